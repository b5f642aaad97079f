/* Stand-in for an outside cross-promotion app wall (an ad library) that no registry serves.
   It is not rebuilt: it keeps the key that a screen gives and shows a plain placeholder where the
   wall goes. */
package com.mobmatrix.mobmatrixappwall.AppWall;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MobMatrixAppWall {
	String key;

	/** the screens call this as a method, with the wall's key */
	public void MobMatrixAppWall(Activity activity, String key) {
		this.key = key;
	}

	/** a strip that holds the placeholder for the wall */
	public LinearLayout layout_recycle(Activity activity) {
		LinearLayout strip = new LinearLayout(activity);
		TextView wall = new TextView(activity);
		wall.setText("App wall (ad) " + key);
		strip.addView(wall);
		return strip;
	}
}
