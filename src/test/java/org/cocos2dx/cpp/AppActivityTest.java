/*
 * Launches the app the way Android would and drives every ad through the NativeCodeAst entry
 * points. Each test checks the result on the views added over the game and in the AST_DEBUG log.
 * NativeGame supplies the launch, the running of posted UI work and the list of added views. Each
 * test starts from a newly launched activity, so its view count begins at zero.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import jp.maru.mrd.IconCell;
import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

// Each job through NativeCodeAst, as the native game calls it, on the launched AppActivity.
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private Activity activity;

	@Before
	public void launch() throws Exception {
		activity = NativeGame.launch();
	}

	private static long logged(String event) {
		// Counts AST_DEBUG lines that end in the event, so ADMOB_POP onAdLoaded matches the logged
		// text after its prefix.
		return ShadowLog.getLogsForTag("AST_DEBUG").stream().filter(log -> log.msg.endsWith(event)).count();
	}

	// Init adds one hidden view over the game; disp shows it and hide hides it again.
	private View togglesOneView(Runnable init, Runnable disp, Runnable hide) {
		init.run();
		// Runs work posted to the UI thread, such as the banner's loaded callback, before anything
		// is checked.
		NativeGame.idle();
		// Exactly one, because the test's init is the only one this activity has had.
		assertEquals(1, NativeGame.overGame(activity).size());
		View ad = NativeGame.overGame(activity).get(0);
		assertFalse(ad.isShown());
		disp.run();
		NativeGame.idle();
		assertTrue(ad.isShown());
		hide.run();
		NativeGame.idle();
		assertFalse(ad.isShown());
		return ad;
	}

	@Test
	public void launchesAppActivityOverTheGame() {
		assertSame(activity, AppActivity.getActivity());
		// The game's view stays at index 0 and visible; the ads come after it.
		assertTrue(NativeGame.content(activity).getChildAt(0).isShown());
	}

	@Test
	public void admobBanner() {
		View ad = togglesOneView(NativeCodeAst::INIT_ADMOB_BNR_Jni, NativeCodeAst::DISP_ADMOB_BNR_Jni, NativeCodeAst::HIDE_ADMOB_BNR_Jni);
		assertTrue(ad instanceof AdView);
		// One onAdLoaded, posted by the load in init and run by the first idle.
		assertEquals(1, logged("ADMOB_BNR onAdLoaded"));
	}

	@Test
	public void admobMovieIsReadyUntilPlayedAndThenLoadsTheNext() {
		NativeCodeAst.INIT_ADMOB_MOVIE_Jni();
		// 0 right after init, because the load is posted to the UI thread and has not run yet.
		assertEquals(0, NativeCodeAst.CHECK_ADMOB_MOVIE_READY_Jni());
		NativeGame.idle();
		assertEquals(1, NativeCodeAst.CHECK_ADMOB_MOVIE_READY_Jni());
		NativeCodeAst.PLAY_ADMOB_MOVIE_Jni();
		// show clears the loaded flag at once, before the posted events run.
		assertEquals(0, NativeCodeAst.CHECK_ADMOB_MOVIE_READY_Jni());
		// This one idle runs opened, rewarded and closed, and also the reload that closed posts,
		// so the movie is ready again.
		NativeGame.idle();
		assertEquals(1, logged("ADMOB_MOVIE onRewarded"));
		assertEquals(1, logged("ADMOB_MOVIE onRewardedVideoAdClosed"));
		assertEquals(1, NativeCodeAst.CHECK_ADMOB_MOVIE_READY_Jni());
	}

	@Test
	public void admobPopShowsOnceLoadedAndThenLoadsTheNext() {
		NativeCodeAst.INIT_ADMOB_POP_Jni();
		// Shown before the load has run, so the call is dropped and no open is logged.
		NativeCodeAst.DISP_ADMOB_POP_Jni();
		NativeGame.idle();
		assertEquals(0, logged("ADMOB_POP onAdOpened"));
		NativeCodeAst.DISP_ADMOB_POP_Jni();
		NativeGame.idle();
		assertEquals(1, logged("ADMOB_POP onAdOpened"));
		assertEquals(1, logged("ADMOB_POP onAdClosed"));
		// Two loads: the first from init, the second from the reload after close.
		assertEquals(2, logged("ADMOB_POP onAdLoaded"));
	}

	@Test
	public void adfurikunBanner() {
		View ad = togglesOneView(NativeCodeAst::INIT_ADFURI_BNR_Jni, NativeCodeAst::DISP_ADFURI_BNR_Jni, NativeCodeAst::HIDE_ADFURI_BNR_Jni);
		assertTrue(ad instanceof AdfurikunLayout);
	}

	@Test
	public void adfurikunPanel() {
		View ad = togglesOneView(NativeCodeAst::INIT_ADFURI_PNL_Jni, NativeCodeAst::DISP_ADFURI_PNL_Jni, NativeCodeAst::HIDE_ADFURI_PNL_Jni);
		assertTrue(ad instanceof AdfurikunLayout);
	}

	@Test
	public void astaIcons() {
		View ad = togglesOneView(NativeCodeAst::INIT_ASTA_SF_Jni, NativeCodeAst::DISP_ASTA_SF_Jni, NativeCodeAst::HIDE_ASTA_SF_Jni);
		// The inflated icon layout is a group whose first child is the IconCell.
		assertTrue(((ViewGroup) ad).getChildAt(0) instanceof IconCell);
	}

	@Test
	public void callsBeforeInitDoNothing() {
		NativeCodeAst.DISP_ADMOB_BNR_Jni();
		NativeCodeAst.HIDE_ADMOB_BNR_Jni();
		NativeCodeAst.PLAY_ADMOB_MOVIE_Jni();
		NativeCodeAst.DISP_ADMOB_POP_Jni();
		NativeCodeAst.DISP_ADFURI_BNR_Jni();
		NativeCodeAst.HIDE_ADFURI_BNR_Jni();
		NativeCodeAst.DISP_ADFURI_PNL_Jni();
		NativeCodeAst.HIDE_ADFURI_PNL_Jni();
		NativeCodeAst.DISP_ASTA_SF_Jni();
		NativeCodeAst.HIDE_ASTA_SF_Jni();
		NativeGame.idle();
		// Nothing was added, since every disp and hide before init found a null field.
		assertTrue(NativeGame.overGame(activity).isEmpty());
		assertEquals(-2, NativeCodeAst.CHECK_ADMOB_MOVIE_READY_Jni());
	}
}
