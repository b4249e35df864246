// Stand-in for recyclerview-v7's GridLayoutManager (com.android.support:recyclerview-v7, not served by any
// registry): only its nested SpanSizeLookup is used by the app.
package android.support.v7.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {

	public abstract static class SpanSizeLookup {

		public abstract int getSpanSize(int position);
	}
}
