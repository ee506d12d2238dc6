// Stand-in for the Google Mobile Ads SDK (not served here): the events that a rewarded movie reports.
package com.google.android.gms.ads;

public interface RewardedVideoAdListener {

	void onRewardedVideoAdLoaded();

	void onRewardedVideoAdOpened();

	/**
	 * The SDK's onRewarded receives a RewardItem; this one takes none.
	 */
	void onRewarded();

	void onRewardedVideoAdClosed();
}
