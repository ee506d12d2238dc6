// Stand-in for the Google Mobile Ads SDK's banner (not served here): a plain blue placeholder with
// the word AdMob on it. A load needs no network: it reports the ad loaded through the UI thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	private AdListener listener;

	public AdView(Context context) {
		super(context);
		setText("AdMob");
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF1565C0);
		setGravity(Gravity.CENTER);
	}

	public void setAdSize(AdSize size) {
		float density = getResources().getDisplayMetrics().density;
		setMinWidth((int) (size.width * density));
		setMinHeight((int) (size.height * density));
	}

	public void setAdUnitId(String adUnitId) {
		// The stand-in serves no real ads, so the unit id picks none.
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Posts onAdLoaded without checking size or unit id, both of which the SDK's loadAd
		// requires.
		new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
	}
}
