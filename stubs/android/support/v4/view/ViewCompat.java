// Stand-in for support-v4's ViewCompat (com.android.support:support-v4 23, not served by any registry). It replaces
// the served com.google.android:support-v4:r7 one, which lacks setImportantForAccessibility (called by
// MaterialDateTimePicker's MonthView), so it also keeps the two members r7's ViewPager calls. On API 35 each call
// goes straight to the framework.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

	public static boolean canScrollHorizontally(View view, int direction) {
		return view.canScrollHorizontally(direction);
	}

	public static int getOverScrollMode(View view) {
		return view.getOverScrollMode();
	}

	/**
	 * A null delegate throws here; support-v4 clears the view's delegate instead.
	 */
	public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
		view.setAccessibilityDelegate((View.AccessibilityDelegate) delegate.getBridge());
	}

	public static void setImportantForAccessibility(View view, int mode) {
		view.setImportantForAccessibility(mode);
	}
}
