// Stand-in for support-v4's ExploreByTouchHelper (com.android.support:support-v4 23, not served by any registry;
// the served com.google.android:support-v4:r7 lacks it): the members MaterialDateTimePicker's MonthView calls on its
// touch helper. Accessibility plumbing only: it exposes no virtual views, so none is ever focused.
package android.support.v4.widget;

import android.support.v4.view.AccessibilityDelegateCompat;
import android.view.MotionEvent;
import android.view.View;

public abstract class ExploreByTouchHelper extends AccessibilityDelegateCompat {

	public ExploreByTouchHelper(View forView) {
	}

	public boolean dispatchHoverEvent(MotionEvent event) {
		return false;
	}

	public void invalidateRoot() {
	}

	public boolean sendEventForVirtualView(int virtualViewId, int eventType) {
		return false;
	}

	public int getFocusedVirtualView() {
		return Integer.MIN_VALUE;
	}
}
