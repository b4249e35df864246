// Stand-in for recyclerview-v7's RecyclerView (com.android.support:recyclerview-v7, not served by any registry),
// with the nested types and members the app calls. It is a plain ViewGroup: on every data change it makes and
// binds one view holder per adapter position and lays their views out in a column (or in a row for a horizontal
// LinearLayoutManager), spaced by the decorations' item offsets. There is no recycling and no scrolling beyond
// scrollTo.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

	public static final int NO_POSITION = -1;
	public static final long NO_ID = -1;

	private final List<ItemDecoration> decorations = new ArrayList<>();
	private final State state = new State();
	private final AdapterDataObserver observer = new AdapterDataObserver() {
		@Override
		public void onChanged() {
			populate();
		}
	};
	private Adapter adapter;
	private LayoutManager layoutManager;

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The flag is ignored in this stub, unlike the library, where it tells the view that adapter
	 * content changes do not alter its size.
	 */
	public void setHasFixedSize(boolean hasFixedSize) {
	}

	public void setLayoutManager(LayoutManager layout) {
		layoutManager = layout;
		requestLayout();
	}

	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			this.adapter.observers.remove(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerAdapterDataObserver(observer);
		}
		populate();
	}

	public void addItemDecoration(ItemDecoration decor) {
		decorations.add(decor);
		requestLayout();
	}

	public void scrollToPosition(int position) {
		View child = getChildAt(position);
		if (child != null) {
			scrollTo(child.getLeft() - getPaddingLeft(), child.getTop() - getPaddingTop());
		}
	}

	/**
	 * The child index stands in for the position, since populate adds one view per position in
	 * order. The library reads the position from the child's view holder instead.
	 */
	public int getChildAdapterPosition(View child) {
		return indexOfChild(child);
	}

	@SuppressWarnings("unchecked")
	private void populate() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		for (int position = 0, count = adapter.getItemCount(); position < count; position++) {
			ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
			holder.position = position;
			holder.itemId = adapter.getItemId(position);
			adapter.onBindViewHolder(holder, position);
			addView(holder.itemView);
		}
	}

	private boolean isHorizontal() {
		return layoutManager instanceof LinearLayoutManager
				&& ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL;
	}

	private Rect itemOffsets(View child) {
		Rect offsets = new Rect();
		Rect decorOffsets = new Rect();
		for (ItemDecoration decor : decorations) {
			decorOffsets.setEmpty();
			decor.getItemOffsets(decorOffsets, child, this, state);
			offsets.left += decorOffsets.left;
			offsets.top += decorOffsets.top;
			offsets.right += decorOffsets.right;
			offsets.bottom += decorOffsets.bottom;
		}
		return offsets;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		boolean horizontal = isHorizontal();
		int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int width = 0;
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			Rect offsets = itemOffsets(child);
			measureChildWithMargins(child, horizontal ? unspecified : widthSpec, offsets.left + offsets.right,
					horizontal ? heightSpec : unspecified, offsets.top + offsets.bottom);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + offsets.left + offsets.right;
			int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + offsets.top + offsets.bottom;
			if (horizontal) {
				width += w;
				height = Math.max(height, h);
			} else {
				width = Math.max(width, w);
				height += h;
			}
		}
		setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthSpec),
				resolveSize(height + getPaddingTop() + getPaddingBottom(), heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		boolean horizontal = isHorizontal();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			Rect offsets = itemOffsets(child);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int left = x + offsets.left + lp.leftMargin;
			int top = y + offsets.top + lp.topMargin;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			if (horizontal) {
				x = child.getRight() + lp.rightMargin + offsets.right;
			} else {
				y = child.getBottom() + lp.bottomMargin + offsets.bottom;
			}
		}
	}

	@Override
	public void draw(Canvas c) {
		super.draw(c);
		for (ItemDecoration decor : decorations) {
			decor.onDrawOver(c, this, state);
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
	}

	public abstract static class Adapter<VH extends ViewHolder> {

		final List<AdapterDataObserver> observers = new ArrayList<>();

		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public abstract int getItemCount();

		public int getItemViewType(int position) {
			return 0;
		}

		public long getItemId(int position) {
			return NO_ID;
		}

		/**
		 * The stub adds a duplicate observer again, and accepts null. The library's observable
		 * throws IllegalStateException on a duplicate and IllegalArgumentException on null.
		 */
		public void registerAdapterDataObserver(AdapterDataObserver observer) {
			observers.add(observer);
		}

		public final void notifyDataSetChanged() {
			for (int i = observers.size() - 1; i >= 0; i--) {
				observers.get(i).onChanged();
			}
		}
	}

	public abstract static class ViewHolder {

		public final View itemView;
		int position = NO_POSITION;
		long itemId = NO_ID;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}

		public final int getAdapterPosition() {
			return position;
		}

		public final long getItemId() {
			return itemId;
		}
	}

	public abstract static class AdapterDataObserver {

		public void onChanged() {
		}
	}

	public abstract static class ItemDecoration {

		public void onDrawOver(Canvas c, RecyclerView parent, State state) {
		}

		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
			outRect.set(0, 0, 0, 0);
		}
	}

	public abstract static class LayoutManager {
	}

	public static class State {
	}

	public static class LayoutParams extends MarginLayoutParams {

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(MarginLayoutParams source) {
			super(source);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}
	}
}
