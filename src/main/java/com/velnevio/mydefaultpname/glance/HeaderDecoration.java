/*
 * Draws a single header view over the top of the RecyclerView. Its text comes from labelProvider
 * for the adapter position of the first visible child. The view is inflated and its text measured
 * lazily on the first draw, when the parent's size is known. It is then reused, and each later
 * draw only changes the text.
 */
package com.velnevio.mydefaultpname.glance;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnevio.apic2016.R;

public final class HeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Null until the first onDrawOver; the null check there is what triggers the one-time
     * inflation.
     */
    View headerView;
    TextView headerText;

    private final HeaderTextProvider labelProvider;
    private final int offsetX;
    private final int topGap;
    private final int bottomGap;

    public HeaderDecoration(HeaderTextProvider labelProvider) {
        this.labelProvider = labelProvider;

        // offsetX is applied as the canvas translation, so zero draws the header at the left edge.
        this.offsetX = 0;
        this.topGap = 10;
        this.bottomGap = 0;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The default implementation leaves the offsets empty, so the header is painted over items
        // rather than pushing them down.
        super.getItemOffsets(outRect, view, parent, state);

        parent.getChildAdapterPosition(view);
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (headerView == null) {
            headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.glance_header_decoration, parent, false);
            headerText = (TextView) headerView.findViewById(R.id.glance_header_decoration);

            // Exact specs of the parent's full size are combined with the padding and the text
            // view's layout params, giving the available size less padding.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);

            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(),
                    headerText.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(),
                    headerText.getLayoutParams().height);

            headerText.measure(childWidth, childHeight);
            // Laid out at the origin, so position is controlled only by the canvas translation
            // below.
            headerText.layout(0, 0, headerText.getMeasuredWidth(), headerText.getMeasuredHeight());
        }

        // Only the first child is read, because the loop breaks after one header is drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            // This can be RecyclerView.NO_POSITION for a child being removed, and it is passed to
            // the provider unchanged.
            int pos = parent.getChildAdapterPosition(view);

            headerText.setText(labelProvider.getHeaderText(pos));

            // save and restore keep the translation from affecting later drawing on the same
            // canvas.
            c.save();
            c.translate(offsetX, 0);
            headerView.draw(c);
            c.restore();
            break; //break immediately so we only have 1 header per top grouping
        }
    }
}
