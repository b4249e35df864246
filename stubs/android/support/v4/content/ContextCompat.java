// Stand-in for support-v4's ContextCompat (com.android.support:support-v4 23, not served by any registry; the
// served com.google.android:support-v4:r7 lacks it). On API 35 the calls go straight to the framework.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

public class ContextCompat {

	public static Drawable getDrawable(Context context, int id) {
		return context.getDrawable(id);
	}

	public static int getColor(Context context, int id) {
		return context.getColor(id);
	}

	public static int checkSelfPermission(Context context, String permission) {
		return context.checkPermission(permission, Process.myPid(), Process.myUid());
	}
}
