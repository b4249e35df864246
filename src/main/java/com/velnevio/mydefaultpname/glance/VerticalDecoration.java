/*
 * Draws a label view at the left edge beside every visible child, aligned to that child's top. The
 * text comes from labelProvider for the child's adapter position. The view is inflated, measured
 * and laid out once on the first draw, then reused for each later draw.
 */
package com.velnevio.mydefaultpname.glance;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnevio.apic2016.R;

public final class VerticalDecoration extends RecyclerView.ItemDecoration {

    View verticalView;
    TextView verticalLabel;
	private final VerticalLabelProvider labelProvider;
	
	public VerticalDecoration(VerticalLabelProvider labelProvider) {
		this.labelProvider = labelProvider;
	}
	
	@Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		if (verticalView == null) {
			verticalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.glance_vertical_decoration, parent, false);
			verticalLabel = (TextView) verticalView.findViewById(R.id.glance_vertical_decoration);

            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            // Width is exact to the parent, but height is UNSPECIFIED, so the label keeps its own
            // layout height instead of filling the list.
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(),
                    verticalView.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(),
                    verticalView.getLayoutParams().height);

			verticalView.measure(childWidth, childHeight);
			verticalView.layout(0, 0, verticalView.getMeasuredWidth(), verticalView.getMeasuredHeight());
		}

        for (int i = 0; i < parent.getChildCount(); i++) {

            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);

            // There is no label check, so the provider is asked for every child's position,
            // including NO_POSITION for a child being removed.
            verticalLabel.setText(labelProvider.getLabel(pos));

            c.save();
            // y follows each child's top while x stays zero, so labels line up in a column at the
            // left edge.
            c.translate(0, view.getTop());
            verticalView.draw(c);
            c.restore();
        }
	}
}
