// Part of the Google Mobile Ads SDK stand-in (the SDK isn't served here): what the pop-up and the
// movie share. A load needs no network; each event reaches the listener through the UI thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

abstract class FullScreenAd {

	private final Handler ui = new Handler(Looper.getMainLooper());
	private boolean loaded;

	void load() {
		ui.post(() -> {
			// Every load succeeds one UI-thread turn later, whereas the SDK's loads can fail.
			loaded = true;
			onLoaded();
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	// Shows a loaded ad once; it reports opened and then closed.
	public void show() {
		if (loaded) {
			loaded = false;
			ui.post(this::onShown);
		}
	}

	abstract void onLoaded();

	abstract void onShown();
}
