// Stand-in for the cocos2d-x engine's activity, which isn't here: no native library, no GL. Its
// content is a plain placeholder view for the game, so the ads can be added over it.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View game = new View(this);
		game.setBackgroundColor(0xFF263238);
		setContentView(game);
	}
}
