// Stand-in for the Google Mobile Ads SDK's pop-up (not served here): shows nothing, reports its events.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd {

	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		// The stand-in serves no real ads, so the unit id picks none.
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Ignores an unset unit id, for which the SDK's loadAd throws.
		load();
	}

	@Override
	void onLoaded() {
		listener.onAdLoaded();
	}

	@Override
	void onShown() {
		listener.onAdOpened();
		listener.onAdClosed();
	}
}
