/*
 * Lets the app run from the command line without the native game, and gives the tests the same
 * launch and inspection helpers. launch resolves and starts the launcher activity under
 * Robolectric, and idle drains the UI thread's queue. overGame lists what has been added after the
 * game's view. run chains these for each name in -Dcalls, printing each result and the visibility
 * of every added view.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the part of the native game, which isn't here: launches the app as Android does, then calls
 * the NativeCodeAst entry points named in -Dcalls (comma-separated, without _Jni), in that order.
 * mvn -q test -Dtest=NativeGame -Dcalls=INIT_ADMOB_BNR,DISP_ADMOB_BNR
 */
@RunWith(RobolectricTestRunner.class)
public class NativeGame {

	// Launches the activity that the package manager resolves for the app's launcher intent.
	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Loads the class named in the resolved intent. asSubclass throws ClassCastException if it
		// is not an Activity, and a package with no launcher leaves intent null and fails here.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup takes the activity through create, start and resume to visible, so its content
		// view exists when this returns.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	// Runs what has been posted to the UI thread.
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ViewGroup content(Activity activity) {
		return activity.findViewById(android.R.id.content);
	}

	// The views added over the game's view, which is the content's first child.
	static List<View> overGame(Activity activity) {
		List<View> views = new ArrayList<>();
		// Starts at 1 to skip the game's view; an activity with nothing added gives an empty list.
		for (int i = 1; i < content(activity).getChildCount(); i++) {
			views.add(content(activity).getChildAt(i));
		}
		return views;
	}

	@Test
	public void run() throws Exception {
		// Sends Log output, the AST_DEBUG event lines included, to standard output.
		ShadowLog.stream = System.out;
		Activity activity = launch();
		System.out.println("launched " + activity.getClass().getName() + " over the game's view, shown="
				+ content(activity).getChildAt(0).isShown());
		// With no -Dcalls, the default empty string splits into one blank entry, which is skipped,
		// so only the launch line prints.
		for (String call : System.getProperty("calls", "").split(",")) {
			if (call.isBlank()) {
				continue;
			}
			// Each name gets _Jni appended and is looked up as a no-argument static method; an
			// unknown name throws NoSuchMethodException. For example, CHECK_ADMOB_MOVIE_READY
			// prints returned 1 once loaded, while a void call gives null and prints only its
			// name.
			Object result = NativeCodeAst.class.getMethod(call.trim() + "_Jni").invoke(null);
			// Idles after each call so its posted events and loads have run before the views are
			// printed.
			idle();
			System.out.println(call.trim() + (result == null ? "" : " returned " + result));
			for (View view : overGame(activity)) {
				System.out.println("  " + view.getClass().getName() + " shown=" + view.isShown());
			}
		}
	}
}
