// Stand-in for the Google Mobile Ads SDK (not served here): the events that an ad reports.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdFailedToLoad, so no failure can be reported.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}
}
