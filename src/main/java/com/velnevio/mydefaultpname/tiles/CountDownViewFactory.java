/*
 * Builds a countdown tile as a RelativeLayout sized for a TableRow: an optional background image
 * filling it, an optional heading at the top, and a vertically centered days/hours/minutes line
 * computed from the app's start timestamp. Heading and counter share one color and size. The
 * background color, touch listener and click listener are then set on the whole layout.
 */
package com.velnevio.mydefaultpname.tiles;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.BackgroundUtils;
import com.velnevio.mydefaultpname.utils.ui.ColorTouchListener;
import com.velnevio.mydefaultpname.utils.ui.RgbaParser;

/**
 * Creates the view of a {@link CountDownTile}: a background image, the heading and
 * the days, hours and minutes left until the event starts.
 */
final class CountDownViewFactory implements ViewFactory {

    final CountDownTile tile;

    CountDownViewFactory(CountDownTile tile) {
        this.tile = tile;
    }

    /**
     * @return the time left until the event's start time, or null when it is not known
     */
    private String formatTimeLeft() {
        // The start time is a string of seconds since the epoch, compared with the clock divided
        // by 1000; a blank or non-numeric value returns null and hides the counter.
        String startTime = tile.conference.getApp().getStartUnixTimeStamp();
        if (!StringUtils.hasText(startTime)) {
            return null;
        }
        long start;
        try {
            start = Long.parseLong(startTime.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        // A start in the past clamps to 0. Example: 93,784 seconds left gives 1563 minutes, so
        // 1563/1440 = 1 day, 1563/60 % 24 = 2 hours and 1563 % 60 = 3 minutes, read as "1 days 2
        // hours 3 minutes".
        long minutes = Math.max(0, start - System.currentTimeMillis() / 1000) / 60;
        return (minutes / 1440) + " days " + (minutes / 60 % 24) + " hours " + (minutes % 60) + " minutes";
    }

    @Override
    public final View createView(Context parent) {
        RelativeLayout rl = new RelativeLayout(parent);
        if (StringUtils.hasText(tile.getWidget().getAccessibilityLabel())) {
            rl.setContentDescription(tile.getWidget().getAccessibilityLabel());
        }
        int th = (int) tile.getTileHeight(parent);
        // Width 0 with the column span as weight lets the TableRow share its width among tiles by
        // span.
        TableRow.LayoutParams trLp = new TableRow.LayoutParams(0, th);
        trLp.weight = tile.getColumnSpan();
        rl.setLayoutParams(trLp);

        if (StringUtils.hasText(tile.getWidget().getBgImage())) {
            ImageView bgImage = new ImageView(rl.getContext());
            // -1 is MATCH_PARENT in both directions, so the image covers the tile and CENTER_CROP
            // trims what overflows.
            bgImage.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            bgImage.setMaxWidth(tile.getPixelWidth(parent));
            bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.loadingOptions.displayImageWithOptions(bgImage,
                    tile.getGrid().getImageBaseUrl() + "/" + tile.getWidget().getBgImage(),
                    tile.displayOptions);
            rl.addView(bgImage);
        }

        // Color.parseColor throws IllegalArgumentException on an unknown format; without a heading
        // color the text is black. Font size "big" picks the larger dimension.
        int textColor = StringUtils.hasText(tile.getWidget().getHeadingColor())
                ? Color.parseColor(tile.getWidget().getHeadingColor()) : Color.BLACK;
        float textSize = rl.getContext().getResources().getDimension(
                "big".equals(tile.getWidget().getFontSize())
                        ? R.dimen.nav_icon_text_large : R.dimen.nav_icon_text);

        if (StringUtils.hasText(tile.getWidget().getHeading())) {
            TextView heading = new TextView(rl.getContext());
            RelativeLayout.LayoutParams headingLp = new RelativeLayout.LayoutParams(-1, -2);
            headingLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            headingLp.setMargins(5, 5, 5, 5);
            heading.setLayoutParams(headingLp);
            heading.setGravity(Gravity.CENTER_HORIZONTAL);
            heading.setTextColor(textColor);
            heading.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (tile.getWidget().isBold()) {
                // Only the bold path reads the heading as HTML; the plain path shows any markup as
                // literal text.
                heading.setText(Html.fromHtml("<b>" + tile.getWidget().getHeading() + "</b>"));
            } else {
                heading.setText(tile.getWidget().getHeading());
            }
            rl.addView(heading);
        }

        // The counter text is computed once, when the view is built; nothing in this class
        // refreshes it.
        String timeLeft = formatTimeLeft();
        if (timeLeft != null) {
            TextView counter = new TextView(rl.getContext());
            RelativeLayout.LayoutParams counterLp = new RelativeLayout.LayoutParams(-1, -2);
            counterLp.addRule(RelativeLayout.CENTER_VERTICAL);
            counter.setLayoutParams(counterLp);
            counter.setGravity(Gravity.CENTER_HORIZONTAL);
            counter.setTextColor(textColor);
            counter.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            counter.setText(timeLeft);
            rl.addView(counter);
        }

        if (StringUtils.hasText(tile.getWidget().getBgRGBA())) {
            final int bgColor = RgbaParser.parseRgba(tile.getWidget().getBgRGBA());
            BackgroundUtils.setBackground(rl, new ColorDrawable(bgColor));
            // The touch listener gets the parsed color back as an eight-digit hex string; for
            // example, 0x80FF0000 becomes "#80FF0000".
            rl.setOnTouchListener(new ColorTouchListener(String.format("#%08X", bgColor)));
        }

        rl.setOnClickListener(tile.clickListenerFactory.createClickListener(tile.getWidget()));

        return rl;
    }
}
