// Stand-in for the Adfurikun ad SDK (not served here): a plain orange placeholder with the word
// Adfurikun on it. It needs no network, so there are no ads to fetch or rotate.
package jp.tjkapp.adfurikunsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdfurikunLayout extends TextView {

	public AdfurikunLayout(Context context) {
		super(context);
		setText("Adfurikun");
		setTextColor(Color.BLACK);
		setBackgroundColor(0xFFFFA726);
		setGravity(Gravity.CENTER);
		setPadding(24, 24, 24, 24);
	}

	public void setAdfurikunAppKey(String appKey) {
		// The stand-in serves no real ads, so the app key picks none.
	}

	public void startRotateAd() {
		// The placeholder is the ad: nothing to load.
	}
}
