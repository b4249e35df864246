// Stand-in for support-v4's SwipeRefreshLayout (com.android.support:support-v4 23, not served by any registry; the
// served com.google.android:support-v4:r7 lacks it). It shows its child like a FrameLayout; there is no pull
// gesture, so a refresh is started by calling the listener's onRefresh.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {

	private OnRefreshListener listener;
	private boolean refreshing;

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	public interface OnRefreshListener {
		void onRefresh();
	}
}
