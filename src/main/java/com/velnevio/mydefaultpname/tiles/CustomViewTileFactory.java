/*
 * Builds a vertical LinearLayout for a CustomViewTile, adds one horizontal LinearLayout per tile
 * row and fills each row with the views createSubwidgetView makes for its subwidgets. Heights and
 * widths are split by layout weights. The tile gets the widget's background, description and click
 * listener, and button subwidgets get a listener of their own.
 */
package com.velnevio.mydefaultpname.tiles;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.RgbaParser;

/**
 * Builds the view of a {@link CustomViewTile}: one horizontal row per tile row,
 * sized by its scaleHeight, holding its subwidgets sized by their scaleWidth.
 */
final class CustomViewTileFactory implements ViewFactory {

    final CustomViewTile tile;

    CustomViewTileFactory(CustomViewTile tile) {
        this.tile = tile;
    }

    @Override
    public final View createView(Context context) {
        HomeScreenWidget widget = tile.getWidget();
        LinearLayout tileView = new LinearLayout(context);
        tileView.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with the column span as weight sizes the tile inside its TableRow.
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, (int) tile.getTileHeight(context));
        params.weight = tile.getColumnSpan();
        tileView.setLayoutParams(params);
        if (StringUtils.hasText(widget.getBgRGBA())) {
            tileView.setBackgroundColor(RgbaParser.parseRgba(widget.getBgRGBA()));
        }
        if (StringUtils.hasText(widget.getAccessibilityLabel())) {
            tileView.setContentDescription(widget.getAccessibilityLabel());
        }

        // Rows come from getRows, or from getTileRowCollection when that is null; when both are
        // null the tile stays an empty box. Each row's subwidgets are read the same way.
        Iterable<TileRow> rows = widget.getRows() != null ? widget.getRows() : widget.getTileRowCollection();
        if (rows != null) {
            for (TileRow row : rows) {
                LinearLayout rowView = new LinearLayout(context);
                rowView.setOrientation(LinearLayout.HORIZONTAL);
                Iterable<Subwidget> subwidgets = row.getSubwidgets() != null ? row.getSubwidgets() : row.getSubwidgetCollection();
                if (subwidgets != null) {
                    for (Subwidget subwidget : subwidgets) {
                        // Width 0 with weight scaleWidth: subwidgets with scale widths 1 and 2
                        // take a third and two thirds of the row.
                        rowView.addView(createSubwidgetView(context, widget, subwidget),
                                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, subwidget.getScaleWidth()));
                    }
                }
                // Height 0 with weight scaleHeight: rows with scales 1 and 3 take 25% and 75% of
                // the tile height.
                tileView.addView(rowView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, row.getScaleHeight()));
            }
        }
        tileView.setOnClickListener(tile.clickListenerFactory.createClickListener(widget));
        return tileView;
    }

    private View createSubwidgetView(Context context, HomeScreenWidget widget, Subwidget subwidget) {
        View view;
        // Only IMAGE_TYPE gets an ImageView; every other type, buttons included, becomes a
        // TextView label.
        if (subwidget.getType() == Subwidget.IMAGE_TYPE) {
            ImageView image = new ImageView(context);
            if (StringUtils.hasText(subwidget.getImageName())) {
                tile.imageLoader.displayImage(image, tile.getGrid().getImageBaseUrl() + "/" + subwidget.getImageName());
            }
            view = image;
        } else {
            TextView label = new TextView(context);
            label.setText(subwidget.getHeading());
            if (StringUtils.hasText(subwidget.getHeadingColor())) {
                label.setTextColor(Color.parseColor(subwidget.getHeadingColor()));
            }
            // "left" and "right" keep vertical centering; any other justification, null included,
            // centers both ways.
            if ("left".equals(subwidget.getHeadingJustification())) {
                label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else if ("right".equals(subwidget.getHeadingJustification())) {
                label.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            } else {
                label.setGravity(Gravity.CENTER);
            }
            float textSize = context.getResources().getDimension(R.dimen.standard_text);
            // A positive font scale multiplies the standard text size, so 1.5 on 20 px gives 30
            // px; zero or a negative scale keeps the standard size.
            if (subwidget.getFontScale() > 0) {
                textSize *= subwidget.getFontScale();
            }
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (subwidget.isBold()) {
                label.setTypeface(null, Typeface.BOLD);
            }
            view = label;
        }
        // The background color applies to image and label views alike.
        if (StringUtils.hasText(subwidget.getBgRGBA())) {
            view.setBackgroundColor(RgbaParser.parseRgba(subwidget.getBgRGBA()));
        }
        if (subwidget.getType() == Subwidget.BUTTON_TYPE) {
            // a button does its own action, under the access level of its tile
            HomeScreenWidget action = new HomeScreenWidget();
            action.setAction(subwidget.getAction());
            // Only the action, the access level and its error message are copied into this
            // separate widget; its other fields stay at their defaults.
            action.setAccessLevel(widget.getAccessLevel());
            action.setAccessLevelErrMsg(widget.getAccessLevelErrMsg());
            view.setOnClickListener(tile.clickListenerFactory.createClickListener(action));
        }
        return view;
    }
}
