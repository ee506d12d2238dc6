// Stand-in for the Google Mobile Ads SDK's rewarded movie (not served here): plays nothing; when
// shown it reports opened, rewarded and closed.
package com.google.android.gms.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd {

	private RewardedVideoAdListener listener;

	/**
	 * The SDK's RewardedVideoAd is an interface obtained from
	 * MobileAds.getRewardedVideoAdInstance, not constructed.
	 */
	public RewardedVideoAd(Context context) {
	}

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		load();
	}

	@Override
	void onLoaded() {
		listener.onRewardedVideoAdLoaded();
	}

	@Override
	void onShown() {
		listener.onRewardedVideoAdOpened();
		listener.onRewarded();
		listener.onRewardedVideoAdClosed();
	}
}
