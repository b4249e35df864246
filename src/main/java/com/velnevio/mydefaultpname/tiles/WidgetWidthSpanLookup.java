package com.velnevio.mydefaultpname.tiles;

import android.support.v7.widget.GridLayoutManager;

import com.velnevio.mydefaultpname.home.HomeScreenWidget;

import java.util.List;

public final class WidgetWidthSpanLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * The widgets whose widths give the spans.
     */
    private List<HomeScreenWidget> widgets;

    /**
     * An all-args constructor.
     *
     * @param widgetList the list of widgets to check the span for
     */
    public WidgetWidthSpanLookup(final List<HomeScreenWidget> widgetList) {
        this.widgets = widgetList;
    }

    @Override
    public final int getSpanSize(final int position) {
        return (int) widgets.get(position).getWidth();
    }
}
