/*
 * Draws a label over the top of the list for each visible child whose adapter position has a
 * label, shifted to that child's left edge. The label and header views are inflated on the first
 * draw and measured against the parent, then reused. Each draw only updates the text before
 * painting. Children for which labelProvider reports no label get nothing drawn.
 */
package com.velnevio.mydefaultpname.glance;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnevio.apic2016.R;

public final class HorizontalDecoration extends RecyclerView.ItemDecoration {

    View horizontalView;
    TextView horizontalLabel;

    View headerView;
    TextView headerLabel;

    private final HorizontalLabelProvider labelProvider;

    public HorizontalDecoration(HorizontalLabelProvider labelProvider) {
        this.labelProvider = labelProvider;
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        System.out.println("on draw over called");
        // Inflation waits for the first draw because measuring needs the parent's final width and
        // height.
        if (horizontalView == null) {
            horizontalView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.glance_horizontal_decoration, parent, false);
            horizontalLabel = (TextView) horizontalView.findViewById(R.id.glance_horizontal_decoration);

            headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.glance_header_decoration, parent, false);
            headerLabel = (TextView) headerView.findViewById(R.id.glance_header_decoration);

            measureAndLayout(horizontalView, parent);
            measureAndLayout(headerLabel, parent);
        }

        for (int i = 0; i < parent.getChildCount(); i++) {

            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);

            // hasLabel is checked first, so getLabel is only called for positions that have one.
            if (labelProvider.hasLabel(pos)) {
                horizontalLabel.setText(labelProvider.getLabel(pos));

                c.save();
                // x follows the child's left edge while y stays zero, so every label sits on the
                // top row regardless of where the child is vertically.
                c.translate(view.getLeft(), 0);
                horizontalView.draw(c);
                c.restore();
            }
        }
    }

    /**
     * Measures a view against the parent's exact size minus padding, combined with the view's own
     * layout params. It then lays the view out at the origin, so callers position it only by
     * translating the canvas before drawing.
     */
    private static void measureAndLayout(View view, ViewGroup parent) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);

        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                view.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                view.getLayoutParams().height);

        view.measure(childWidth, childHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
