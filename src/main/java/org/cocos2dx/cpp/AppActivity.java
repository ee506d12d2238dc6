/*
 * Places AdMob, Adfurikun and Asta ads over the game's view and lets the native game drive each
 * one through paired init, disp and hide calls. Each init creates one ad and keeps it in a field.
 * A view ad is added hidden with its own gravity through addHidden, and disp and hide then only
 * flip its visibility through show. The movie and the pop-up load in the background, log each
 * event through their listeners, and load again when closed, so a later play or disp finds a fresh
 * ad. A call made before its init does nothing, except check_admob_movie_ready.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.RewardedVideoAd;
import com.google.android.gms.ads.RewardedVideoAdListener;
import com.talnerix.pganin04.R;

import org.cocos2dx.lib.Cocos2dxActivity;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

/**
 * The game's activity. NativeCodeAst forwards each entry point to one of its methods, on the UI
 * thread; they add the ads over the game's view, hidden, and show, hide or play them.
 */
public class AppActivity extends Cocos2dxActivity {

	// Google's published test ad units, and placeholder Adfurikun app ids.
	static final String ADMOB_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
	static final String ADMOB_MOVIE_ID = "ca-app-pub-3940256099942544/5224354917";
	static final String ADMOB_POP_ID = "ca-app-pub-3940256099942544/1033173712";
	static final String ADFURI_BANNER_APP_ID = "adfurikun-banner-app-id";
	static final String ADFURI_PANEL_APP_ID = "adfurikun-panel-app-id";

	/**
	 * Set to the newest instance in onCreate; getActivity returns null until then.
	 */
	private static AppActivity activity;

	/**
	 * Each of these stays null until its init runs, and the null checks in show, play_admob_movie
	 * and disp_admob_pop rely on that.
	 */
	private AdView admobBanner;
	private RewardedVideoAd admobMovie;
	private InterstitialAd admobPop;
	private AdfurikunLayout adfuriBanner;
	private AdfurikunLayout adfuriPanel;
	private View astaIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
	}

	public static AppActivity getActivity() {
		return activity;
	}

	public void init_admob_banner() {
		// Pinned to the bottom centre. Each call adds another view, and only the newest one stays
		// reachable through this field.
		admobBanner = addHidden(new AdView(this), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		admobBanner.setAdSize(AdSize.BANNER);
		admobBanner.setAdUnitId(ADMOB_BANNER_ID);
		admobBanner.setAdListener(new LoggingAdListener("ADMOB_BNR"));
		// Size and unit id are set first because the SDK needs both before loadAd.
		admobBanner.loadAd(new AdRequest.Builder().build());
	}

	public void disp_admob_banner() {
		show(admobBanner, true);
	}

	public void hide_admob_banner() {
		show(admobBanner, false);
	}

	public void init_admob_movie() {
		admobMovie = new RewardedVideoAd(this);
		admobMovie.setRewardedVideoAdListener(new RewardedVideoAdListener() {
			@Override
			public void onRewardedVideoAdLoaded() {
				log("ADMOB_MOVIE onRewardedVideoAdLoaded");
			}

			@Override
			public void onRewardedVideoAdOpened() {
				log("ADMOB_MOVIE onRewardedVideoAdOpened");
			}

			@Override
			public void onRewarded() {
				log("ADMOB_MOVIE onRewarded");
			}

			@Override
			public void onRewardedVideoAdClosed() {
				log("ADMOB_MOVIE onRewardedVideoAdClosed");
				// Loads the next movie as soon as one closes, so check_admob_movie_ready goes back
				// to 1 after a play.
				admobMovie.loadAd(ADMOB_MOVIE_ID, new AdRequest.Builder().build());
			}
		});
		admobMovie.loadAd(ADMOB_MOVIE_ID, new AdRequest.Builder().build());
	}

	// Throws before init_admob_movie, so that NativeCodeAst returns -2.
	public int check_admob_movie_ready() {
		// 1 while a loaded movie waits to be played, otherwise 0.
		return admobMovie.isLoaded() ? 1 : 0;
	}

	public void play_admob_movie() {
		// A play before init, or before the load completes, is dropped and not queued.
		if (admobMovie != null && admobMovie.isLoaded()) {
			admobMovie.show();
		}
	}

	public void init_admob_pop() {
		admobPop = new InterstitialAd(this);
		admobPop.setAdUnitId(ADMOB_POP_ID);
		admobPop.setAdListener(new LoggingAdListener("ADMOB_POP") {
			@Override
			public void onAdClosed() {
				// super keeps the close logged before the reload starts.
				super.onAdClosed();
				// Reloads so the next disp_admob_pop has an ad; a disp made before that load
				// finishes does nothing.
				admobPop.loadAd(new AdRequest.Builder().build());
			}
		});
		admobPop.loadAd(new AdRequest.Builder().build());
	}

	public void disp_admob_pop() {
		if (admobPop != null && admobPop.isLoaded()) {
			admobPop.show();
		}
	}

	public void init_adfuri_banner() {
		// Top centre, so it sits apart from the AdMob banner at the bottom.
		adfuriBanner = addAdfurikun(ADFURI_BANNER_APP_ID, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
	}

	public void disp_adfuri_banner() {
		show(adfuriBanner, true);
	}

	public void hide_adfuri_banner() {
		show(adfuriBanner, false);
	}

	public void init_adfuri_pnl() {
		adfuriPanel = addAdfurikun(ADFURI_PANEL_APP_ID, Gravity.CENTER);
	}

	public void disp_adfuri_pnl() {
		show(adfuriPanel, true);
	}

	public void hide_adfuri_pnl() {
		show(adfuriPanel, false);
	}

	public void init_asta_icon_main() {
		// Inflated with no parent, so the layout root's own layout params are dropped and
		// addHidden's wrap-sized, left-middle params apply instead.
		astaIcon = addHidden(getLayoutInflater().inflate(R.layout.icon, null), Gravity.LEFT | Gravity.CENTER_VERTICAL);
	}

	public void dsp_asta_icon() {
		show(astaIcon, true);
	}

	public void hide_asta_icon() {
		show(astaIcon, false);
	}

	private AdfurikunLayout addAdfurikun(String appId, int gravity) {
		AdfurikunLayout ad = addHidden(new AdfurikunLayout(this), gravity);
		ad.setAdfurikunAppKey(appId);
		// Rotation starts at init, not at disp, and hide does not stop it.
		ad.startRotateAd();
		return ad;
	}

	// Adds an ad over the game's view, hidden until it is shown.
	private <T extends View> T addHidden(T ad, int gravity) {
		// GONE rather than INVISIBLE, so a hidden ad takes no space in layout.
		ad.setVisibility(View.GONE);
		// addContentView puts the view above the game's view in the content frame, wrap-sized and
		// placed by gravity; later inits stack above earlier ones.
		addContentView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
		return ad;
	}

	// Does nothing for an ad whose init has not run.
	private static void show(View ad, boolean shown) {
		if (ad != null) {
			ad.setVisibility(shown ? View.VISIBLE : View.GONE);
		}
	}

	private static void log(String event) {
		// Tests look these messages up by the AST_DEBUG tag and by the event at the end of the
		// text.
		Log.d("AST_DEBUG", "[AD_TEST_JAVA]*** JAVA::" + event);
	}

	// Logs each event that an AdMob banner or pop-up reports.
	private static class LoggingAdListener extends AdListener {

		/**
		 * Prefix naming the ad in each logged line, such as ADMOB_BNR.
		 */
		private final String ad;

		LoggingAdListener(String ad) {
			this.ad = ad;
		}

		@Override
		public void onAdLoaded() {
			log(ad + " onAdLoaded");
		}

		@Override
		public void onAdOpened() {
			log(ad + " onAdOpened");
		}

		@Override
		public void onAdClosed() {
			log(ad + " onAdClosed");
		}
	}
}
