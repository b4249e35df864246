/*
 * Draws a coloured, labelled block over each visible cell of the glance grid. The decoration view
 * is inflated lazily on the first onDrawOver and then reused. For each child, the shared label is
 * refilled from the GlanceBlockSource and measured again against the RecyclerView. The whole
 * decoration view is then drawn at the child's top-left corner by translating the canvas. Cells
 * the source marks as section starts are drawn only when it calls them clickable, and then without
 * setting the title.
 */
package com.velnevio.mydefaultpname.glance;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.BackgroundUtils;
import com.velnevio.mydefaultpname.utils.ui.ViewSizeUtils;

public final class BlockDecoration extends RecyclerView.ItemDecoration {

    private final GlanceBlockSource source;
    /**
     * Fallback drawable used when a colour string cannot be parsed.
     */
    private ColorDrawable background;

    TextView label;
    View decorationView;

    public BlockDecoration(GlanceBlockSource source) {
        this.source = source;
        this.background = new ColorDrawable(Color.BLACK);
    }

    /**
     * Colours go through Color.parseColor. An unparseable string throws IllegalArgumentException
     * and the view gets the black fallback, while a null or empty string leaves the view's
     * background as it was.
     */
    private void applyBackgroundColor(View view, String color) {
        try {
            if (StringUtils.hasText(color)) {
                BackgroundUtils.setBackground(view, new ColorDrawable(Color.parseColor(color)));
            }
        } catch (IllegalArgumentException e) {
            BackgroundUtils.setBackground(view, background);
        }
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Inflation needs the parent's context, which is first available here, so the view is
        // created on the first draw and laid out once.
        if (decorationView == null) {
            decorationView = LayoutInflater.from(parent.getContext()).inflate(R.layout.glance_block_decoration, parent, false);
            label = (TextView) decorationView.findViewById(R.id.glance_block_decoration_tv);
            measureAndLayout(decorationView, parent);
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            // The source is keyed by adapter position, not child index, because the children are
            // only the currently visible cells.
            int position = parent.getChildAdapterPosition(view);
            if (!source.isSectionStart(position)) {
                label.setText(source.getTitle(position));
                applyBackgroundColor(label, source.getColor(position));
                // The label width is set from the source's getHeight value in pixels and then
                // measured again, so the new width applies before drawing.
                ViewSizeUtils.setWidth(label, source.getHeight(position));
                measureAndLayout(label, parent);
                // save and restore bracket the translate, so each block sits relative to its own
                // cell and the next child starts from the untranslated canvas.
                c.save();
                c.translate(view.getLeft(), view.getTop());
                decorationView.draw(c);
                c.restore();
            } else if (source.isClickable(position)){
                applyBackgroundColor(label, source.getColor(position));
                ViewSizeUtils.setWidth(label, source.getHeight(position));
                measureAndLayout(label, parent);
                c.save();
                c.translate(view.getLeft(), view.getTop());
                decorationView.draw(c);
                c.restore();
            }
        }
    }

    /**
     * Measures the view as a child of parent: width as the layout params allow within the parent
     * width minus horizontal padding, height as the content needs. It is laid out at the origin
     * because placement is done by translating the canvas.
     */
    private static void measureAndLayout(View header, ViewGroup parent) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                header.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                header.getLayoutParams().height);

        header.measure(childWidth, childHeight);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

}
