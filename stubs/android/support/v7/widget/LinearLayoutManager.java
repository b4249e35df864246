// Stand-in for recyclerview-v7's LinearLayoutManager (com.android.support:recyclerview-v7, not served by any
// registry): it only holds the orientation, which the stand-in RecyclerView reads to lay its items out.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;

	private final int orientation;

	public LinearLayoutManager(Context context) {
		this(context, VERTICAL, false);
	}

	public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		this.orientation = orientation;
	}

	public int getOrientation() {
		return orientation;
	}
}
