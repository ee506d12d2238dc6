/*
 * Static entry points that hand ad requests for banners, a movie, a popup, a panel and icons to
 * the activity returned by AppActivity.getActivity(). Each void method logs a debug line, posts
 * one matching activity call to the UI thread with runOnUiThread, and returns without waiting for
 * it. Only the movie-ready check waits, so that it can return the activity's integer result.
 * getActivity must already return a non-null activity whenever any method here is called.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class NativeCodeAst {
	
	/**
	 * Private and empty, so the class is never instantiated; every member is static.
	 */
	private NativeCodeAst() {		
	}
	
	/**
	 * Runnables posted from one thread run on the UI thread in the order they were posted, so an
	 * init request sent before a display request reaches the activity first.
	 */
	public static void INIT_ADMOB_BNR_Jni() {
		Log.d("AST_DEBUG", "[AD_TEST_JAVA]*** JAVA::INIT_ADMOB_BNR_Jni ");
		// The activity is looked up once, on the calling thread, and captured as final for the
		// anonymous runnable, which uses that instance rather than looking it up again when it
		// runs.
		final AppActivity activity = AppActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.init_admob_banner();
			}
		});
	}

	public static void HIDE_ADMOB_BNR_Jni() {
		Log.d("AST_DEBUG", "[AD_TEST_JAVA]*** JAVA::HIDE_ADMOB_BNR_Jni ");
		final AppActivity activity = AppActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.hide_admob_banner();
			}
		});
	}

	public static void DISP_ADMOB_BNR_Jni() {
		Log.d("AST_DEBUG", "[AD_TEST_JAVA]*** JAVA::DISP_ADMOB_BNR_Jni ");
		final AppActivity activity = AppActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.disp_admob_banner();
			}
		});
	}

	public static void INIT_ADMOB_MOVIE_Jni() {
		Log.d("AST_DEBUG", "[AD_TEST_JAVA]*** JAVA::INIT_ADMOB_MOVIE_Jni ");
		final AppActivity activity = AppActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.init_admob_movie();
			}
		});
	}

	public static void PLAY_ADMOB_MOVIE_Jni() {
		Log.d("AST_DEBUG", "[AD_TEST_JAVA]*** JAVA::PLAY_ADMOB_MOVIE_Jni ");
		final AppActivity activity = AppActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.play_admob_movie();
			}
		});
	}
	
	// Runs the check on the UI thread and waits for its result; -2 if that fails.
	public static int CHECK_ADMOB_MOVIE_READY_Jni() {

		Log.d("AST_DEBUG", "[AD_TEST_JAVA]*** JAVA::CHECK_ADMOB_MOVIE_READY_Jni ");
		final AppActivity activity = AppActivity.getActivity();

        // A FutureTask is both a Runnable that runOnUiThread accepts and a Future whose get hands
        // the Callable's result back to this thread.
        FutureTask<Integer> futureResult = new FutureTask<>( new Callable<Integer>()
                                                             {
                                                                 @Override
                                                                 public Integer call() throws Exception{
                                                                     return activity.check_admob_movie_ready();
                                                                 }
                                                             }
        );
        // The -2 survives only when get throws: an InterruptedException while waiting, or an
        // ExecutionException wrapping whatever check_admob_movie_ready threw. The empty catch
        // takes both, so the caller cannot tell these cases apart.
        int returnValue = -2;
        try {
            // If this method is already running on the UI thread, runOnUiThread executes the task
            // at once, so get below returns without blocking; from any other thread the task is
            // queued instead.
            activity.runOnUiThread(futureResult);
            // Blocks the calling thread, with no timeout, until the UI thread has run the check.
            returnValue = futureResult.get();
        } catch (Exception e) {}

        Log.d("AST_DEBUG", "[AD_TEST_JAVA]*** JAVA::CHECK_ADMOB_MOVIE_READY_Jni (2) returnValue=["+returnValue+"]");
        return returnValue;
	}

	public static void INIT_ADFURI_BNR_Jni() {
		Log.d("AST_DEBUG", "[AD_TEST_JAVA]*** JAVA::INIT_ADFURI_BNR_Jni ");
		final AppActivity activity = AppActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.init_adfuri_banner();
			}
		});
	}

	public static void HIDE_ADFURI_BNR_Jni() {
		Log.d("AST_DEBUG", "[AD_TEST_JAVA]*** JAVA::HIDE_ADFURI_BNR_Jni ");
		final AppActivity activity = AppActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.hide_adfuri_banner();
			}
		});
	}

	public static void DISP_ADFURI_BNR_Jni() {
		Log.d("AST_DEBUG", "[AD_TEST_JAVA]*** JAVA::DISP_ADFURI_BNR_Jni ");
		final AppActivity activity = AppActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.disp_adfuri_banner();
			}
		});
	}

	/**
	 * This method and DISP_ADMOB_POP_Jni log without the [AD_TEST_JAVA] marker that the other
	 * methods use, so a log filter on that marker misses them.
	 */
	public static void INIT_ADMOB_POP_Jni() {
		Log.d("AST_DEBUG", "*** JAVA::INIT_ADMOB_POP_Jni ");
		final AppActivity activity = AppActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.init_admob_pop();
			}
		});
	}

	public static void DISP_ADMOB_POP_Jni() {
		Log.d("AST_DEBUG", "*** JAVA::DISP_ADMOB_POP_Jni ");
		final AppActivity activity = AppActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.disp_admob_pop();
			}
		});
	}

	public static void INIT_ADFURI_PNL_Jni() {
		Log.d("AST_DEBUG", "[AD_TEST_JAVA]*** JAVA::INIT_ADFURI_PNL_Jni ");
		final AppActivity activity = AppActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.init_adfuri_pnl();
			}
		});
	}

	public static void HIDE_ADFURI_PNL_Jni() {
		Log.d("AST_DEBUG", "[AD_TEST_JAVA]*** JAVA::HIDE_ADFURI_PNL_Jni ");
		final AppActivity activity = AppActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.hide_adfuri_pnl();
			}
		});
	}

	public static void DISP_ADFURI_PNL_Jni() {
		Log.d("AST_DEBUG", "[AD_TEST_JAVA]*** JAVA::DISP_ADFURI_PNL_Jni ");
		final AppActivity activity = AppActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.disp_adfuri_pnl();
			}
		});
	}

	/**
	 * Forwards to init_asta_icon_main; the matching display and hide calls go to dsp_asta_icon and
	 * hide_asta_icon.
	 */
	public static void INIT_ASTA_SF_Jni() {
		Log.d("AST_DEBUG", "[AD_TEST_JAVA]*** JAVA::INIT_ASTA_SF_Jni ");
		final AppActivity activity = AppActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.init_asta_icon_main();
			}
		});
	}

	public static void DISP_ASTA_SF_Jni() {
		Log.d("AST_DEBUG", "[AD_TEST_JAVA]*** JAVA::DISP_ASTA_SF_Jni ");
		final AppActivity activity = AppActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.dsp_asta_icon();
			}
		});
	}

	public static void HIDE_ASTA_SF_Jni() {
		Log.d("AST_DEBUG", "[AD_TEST_JAVA]*** JAVA::HIDE_ASTA_SF_Jni ");
		final AppActivity activity = AppActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.hide_asta_icon();
			}
		});
	}
}
