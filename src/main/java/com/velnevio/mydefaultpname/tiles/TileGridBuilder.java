/*
 * Builds the home screen from a HomeScreenGrid. paintBackground picks the container background,
 * and layoutWidgets turns each widget into a tile view and packs the views into TableRows that
 * share a column weight. Widgets are placed in iteration order, and a new row starts when the
 * current one is full or the next widget would not fit. Layout also puts a touch blocker on the
 * scroll view for full-screen hero images. It reports each widget with a positive id to the
 * tracker, when one was given. The ContextWrapper base supplies the resources used for colors,
 * drawables and column count.
 */
package com.velnevio.mydefaultpname.tiles;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.home.HomeScreenGrid;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.home.HomeScreenWidgetWidths;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.BackgroundUtils;
import com.velnevio.mydefaultpname.utils.ui.RgbaParser;

public final class TileGridBuilder extends ContextWrapper {
    private HomeScreenGrid grid = null;
    private ScrollView scrollView = null;
    private final WidgetReportTracker widgetCallback;

    public TileGridBuilder(Context context, HomeScreenGrid homeScreenGrid, ScrollView scrollView, WidgetReportTracker widgetReportTracker) {
        super(context);

        this.grid = homeScreenGrid;
        this.scrollView = scrollView;
        widgetCallback = widgetReportTracker;
    }

    /**
     * The checks run in a fixed order: canvas drawable first, then the grid's RGBA text, then
     * plain white. A grid with both a canvas and a color shows only the canvas.
     */
    public final void paintBackground(View containerView) {
        if (grid.hasCanvasBackground()) {
            // paint background
            BackgroundUtils.setBackground(containerView, getResources().getDrawable(R.drawable.background_bmp));
        } else if (StringUtils.hasText(grid.getBgRGBA())) {
            int bgColor = RgbaParser.parseRgba(grid.getBgRGBA());
            BackgroundUtils.setBackground(containerView, new ColorDrawable(bgColor));
        } else {
            BackgroundUtils.setBackground(containerView, new ColorDrawable(getResources().getColor(R.color.white)));
        }
    }

    public final void layoutWidgets(TableLayout container, Conference conf, ClickListenerProvider clickListenerProvider) {
        int columns;
        // The column count is each row's weight sum. With phone portrait mode on and the device in
        // portrait, a device not flagged large gets 6 and a large one gets 12. Every other case
        // gets 12.
        boolean useThreeColumns = grid.isPhonePortModeOn() && (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        if (useThreeColumns) {
            columns = getResources().getBoolean(R.bool.islarge) ? 12 : 6;
        } else {
            columns = 12;
        }
        // Half the spacing goes on the container and half on every tile. Two neighbouring tiles
        // therefore end up a full cell spacing apart, and an outer tile is also a full spacing
        // from the container's inner edge.
        int margin = DeviceUtils.dpToPx(grid.getCellSpacing()) / 2;
        ((FrameLayout.LayoutParams) container.getLayoutParams()).setMargins(margin, margin, margin, margin);

        // These params are reused for every later row; the first row gets its own equal set.
        TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        TableRow row = new TableRow(container.getContext());
        row.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        row.setWeightSum(columns);

        ViewProvider tile;
        int rowPosition = 0;
        View v;
        float columnSpan;
        Iterable<HomeScreenWidget> widgetIterator;

        // getWidgets is used when it is not null; otherwise the code falls back to
        // getWidgetsCollection.
        if (grid.getWidgets() == null) {
            widgetIterator = grid.getWidgetsCollection();
        } else {
            widgetIterator = grid.getWidgets();
        }

        for (HomeScreenWidget widget : widgetIterator) {
            boolean isHeroImage = "heroImage".equals(widget.getType()) && widget.isFullScreen();

            if (isHeroImage) {
                // Each full-screen hero image sets a new listener, so with several of them only
                // the last one stays.
                scrollView.setOnTouchListener(new TileTouchBlocker(this));
            }
            columnSpan = HomeScreenWidgetWidths.clampWidth(widget, columns);

            // Example: with 12 columns, rowPosition 8 and a span of 6, 8+6=14 is more than 12. The
            // current row is added to the container, and the widget starts a new row at 0.
            if (rowPosition >= columns || rowPosition + columnSpan > columns) {
                container.addView(row);
                row = new TableRow(container.getContext());
                row.setWeightSum(columns);
                row.setLayoutParams(rowParams);
                rowPosition = 0;
            }
            // A switch on a String throws NullPointerException if the type is null. Unknown types
            // fall through to ErrorWidgetTile, and both imageView and heroImage become ImageTile.
            // Only adView gets the tracker.
            switch (widget.getType()) {
                case "qrView":
                    tile = new QrCodeTile(grid, widget, conf, columns, clickListenerProvider);
                    break;
                case "iconView":
                    tile = new GradientTile(grid, widget, conf, columns, clickListenerProvider);
                    break;
                case "imageView":
                    tile = new ImageTile(grid, widget, conf, columns, clickListenerProvider);
                    break;
                case "messageView":
                    tile = new HomeMessageTile(grid, widget, conf, columns, clickListenerProvider);
                    break;
                case "grabBag":
                    tile = new TileBuilder(grid, widget, conf, columns, clickListenerProvider);
                    break;
                case "customView":
                    tile = new CustomViewTile(grid, widget, conf, columns, clickListenerProvider);
                    break;
                case "heroImage":
                    tile = new ImageTile(grid, widget, conf, columns, clickListenerProvider);
                    break;
                case "countDown":
                    tile = new CountDownTile(grid, widget, conf, columns, clickListenerProvider);
                    break;
                case "adView":
                    tile = new AdTile(grid, widget, conf, columns, clickListenerProvider, widgetCallback);
                    break;
                default:
                    tile = new ErrorWidgetTile(grid, widget, conf, columns, clickListenerProvider);
                    break;
            }

            // The cast that follows needs createView to return a view whose layout params are
            // TableRow.LayoutParams.
            v = tile.createView(container.getContext());
            ((TableRow.LayoutParams) v.getLayoutParams()).setMargins(margin, margin, margin, margin);

            // The report happens before the height check, so a zero-height widget is still
            // reported even though its view is never added.
            if (widget.getId() > 0 && widgetCallback != null) {
                widgetCallback.reportWidgetViewed(widget);
            }
            // A widget with no height is left out of the row but still moves rowPosition forward,
            // so it keeps its columns.
            if (widget.getHeight() > 0) {
                row.addView(v);
            }
            // A compound add to an int truncates the float span. For example, rowPosition 0 plus a
            // span of 4.5 gives 4.
            rowPosition += columnSpan;
        }
        // The last row is always added, even when there were no widgets and the row is empty.
        container.addView(row);
    }
}
