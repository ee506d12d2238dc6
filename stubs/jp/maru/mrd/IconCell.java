// Stand-in for the Asta icon ad SDK (not served here): a plain purple placeholder with the word
// Asta on it, which the layout icon holds.
package jp.maru.mrd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class IconCell extends TextView {

	public IconCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Asta");
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF6A1B9A);
		setGravity(Gravity.CENTER);
		setPadding(24, 24, 24, 24);
	}
}
