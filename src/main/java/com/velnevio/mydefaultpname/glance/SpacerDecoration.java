/*
 * Paints one inflated spacer view at the top-left of the list on every draw, regardless of which
 * children are visible. The view is inflated, measured and laid out once on the first draw, then
 * reused on each later draw.
 */
package com.velnevio.mydefaultpname.glance;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnevio.apic2016.R;

public final class SpacerDecoration extends RecyclerView.ItemDecoration {

    View spacerView;

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (spacerView == null) {
            spacerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.glance_horizontal_spacer, parent, false);

            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            // Height is measured UNSPECIFIED, so a fixed or wrap_content spacer height is not
            // limited to the list's height, while width stays exact.
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(),
                    spacerView.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(),
                    spacerView.getLayoutParams().height);

            spacerView.measure(childWidth, childHeight);
            // Laid out at the origin, so it is drawn at the canvas's current top-left.
            spacerView.layout(0, 0, spacerView.getMeasuredWidth(), spacerView.getMeasuredHeight());
        }

        // save and restore isolate this drawing from any later canvas changes.
        c.save();
        c.translate(0, 0);
        spacerView.draw(c);
        c.restore();
    }
}
