// Stand-in for support-v4's DrawableCompat (com.android.support:support-v4 23, not served by any registry; the
// served com.google.android:support-v4:r7 lacks it). On API 35 setTint goes straight to the framework.
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableCompat {

	public static void setTint(Drawable drawable, int tint) {
		drawable.setTint(tint);
	}
}
