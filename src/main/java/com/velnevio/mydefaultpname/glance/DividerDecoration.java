/*
 * Draws a divider drawable under each visible RecyclerView child and adds vertical padding around
 * every item. The constructor reads the two insets, the divider drawable and a threshold height
 * from resources once. getItemOffsets reserves a gap above and below each item. onDrawOver then
 * paints the dividers into that gap, after the children are drawn.
 */
package com.velnevio.mydefaultpname.glance;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnevio.apic2016.R;

public final class DividerDecoration extends RecyclerView.ItemDecoration {

    private int horizontalInset;
    private int verticalInset;
    private int decorationHeight;
    private Drawable divider;

    public DividerDecoration(Context context) {
        verticalInset = context.getResources().getDimensionPixelSize(R.dimen.glance_vertical_inset);
        horizontalInset = context.getResources().getDimensionPixelSize(R.dimen.glance_horizontal_inset);
        divider = ContextCompat.getDrawable(context, R.drawable.glance_divider);
        decorationHeight = context.getResources().getDimensionPixelSize(R.dimen.glance_horizontal_decoration_height);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Every item gets verticalInset above and below and no horizontal offset, so each gap
        // between rows is twice the inset.
        outRect.set(0, verticalInset, 0, verticalInset);
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Every divider starts at the parent's left padding, not at the child's left edge.
        int left = parent.getPaddingLeft();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider's top sits one inset below the child's bottom margin, inside the gap
            // reserved above. For example, a child whose bottom is 100 with margin 0 and inset 8
            // gets top 108.
            int top = child.getBottom() + params.bottomMargin +
                    verticalInset;
            // Dividers whose top is at or above decorationHeight are skipped. With
            // decorationHeight 40, a child ending at 20 with inset 8 gives top 28, and nothing is
            // drawn.
            if (top > decorationHeight) {
                int bottom = top + divider.getIntrinsicHeight();
                // The divider reaches past the child's right edge by its right margin plus one
                // horizontal inset.
                int right = child.getRight() + params.rightMargin + horizontalInset;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
