/*
 * Builds the home message tile view: a RelativeLayout that takes its share of a TableRow. It may
 * hold a heading pinned to the top and a footer pinned to the bottom, and a vertical LinearLayout
 * sits between them. The LinearLayout starts empty and is filled later by a posted
 * MessageListPopulator, once it has a real height. Optional background colours on the footer and
 * the tile get touch feedback through ColorTouchListener.
 */
package com.velnevio.mydefaultpname.tiles;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.BackgroundUtils;
import com.velnevio.mydefaultpname.utils.ui.ColorTouchListener;
import com.velnevio.mydefaultpname.utils.ui.RgbaParser;

final class MessageTileFactory
    implements ViewFactory
{
    final HomeMessageTile tile;

    MessageTileFactory(HomeMessageTile homemessagetile)
    {
        tile = homemessagetile;
    }

    @Override
    public final View createView(Context context)
    {
        RelativeLayout relativelayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutparams;
        Object obj;
        LinearLayout linearlayout;
        if(StringUtils.hasText(tile.getWidget().getAccessibilityLabel()))
        {
            relativelayout.setContentDescription(tile.getWidget().getAccessibilityLabel());
        }
        // the widget height is read but not used
        tile.getWidget().getHeight();
        // Width 0 with weight equal to the column span makes the TableRow split its width by span;
        // the height is the tile height cast to int pixels.
        int i = (int)tile.getTileHeight(context);
        float f = tile.getColumnSpan();
        obj = new TableRow.LayoutParams(0, i);
        ((TableRow.LayoutParams) (obj)).weight = f;
        relativelayout.setLayoutParams(((android.view.ViewGroup.LayoutParams) (obj)));
        if(StringUtils.hasText(tile.getWidget().getHeading()))
        {
            obj = new TextView(relativelayout.getContext());
            ((TextView) (obj)).setTextColor(Color.parseColor(tile.getWidget().getHeadingColor()));
            layoutparams = new android.widget.RelativeLayout.LayoutParams(-1, -2);
            layoutparams.setMargins(5, 5, 5, 15);
            int j;
            // The Gravity constants LEFT (3) and RIGHT (5) apply for "left" and "right"; any other
            // value, including null, gives CENTER_HORIZONTAL (1).
            if("left".equals(tile.getWidget().getHeadingJustification()))
            {
                j = 3;
            } else
            if("right".equals(tile.getWidget().getHeadingJustification()))
            {
                j = 5;
            } else
            {
                j = 1;
            }
            ((TextView) (obj)).setGravity(j);
            ((TextView) (obj)).setLayoutParams(layoutparams);
            ((TextView) (obj)).setId(R.id.homeScreenMessageHeaderId);
            if(tile.getWidget().isHeadingIsBold())
            {
                ((TextView) (obj)).setText(Html.fromHtml((new StringBuilder()).append("<b>").append(tile.getWidget().getHeading()).append("</b>").toString()));
            } else
            {
                ((TextView) (obj)).setText(tile.getWidget().getHeading());
            }
            // Unit 0 is COMPLEX_UNIT_PX, which fits because getDimension already returns pixels.
            if("big".equals(tile.getWidget().getHeadingFontSize()))
            {
                ((TextView) (obj)).setTextSize(0, relativelayout.getContext().getResources().getDimension(R.dimen.standard_text_large));
            } else
            {
                ((TextView) (obj)).setTextSize(0, relativelayout.getContext().getResources().getDimension(R.dimen.standard_text));
            }
            relativelayout.addView(((android.view.View) (obj)));
        }
        if(StringUtils.hasText(tile.getWidget().getFooter()))
        {
            obj = new TextView(relativelayout.getContext());
            ((TextView) (obj)).setTextColor(Color.parseColor(tile.getWidget().getFooterColor()));
            // The footer is MATCH_PARENT wide and 80 px high. Rule 12 (ALIGN_PARENT_BOTTOM) pins
            // it to the bottom, and gravity 17 centres its text.
            layoutparams = new android.widget.RelativeLayout.LayoutParams(-1, 80);
            layoutparams.setMargins(5, 5, 5, 5);
            layoutparams.addRule(12);
            ((TextView) (obj)).setGravity(17);
            ((TextView) (obj)).setLayoutParams(layoutparams);
            ((TextView) (obj)).setId(R.id.homeScreenMessageFooterId);
            if(tile.getWidget().isFooterIsBold())
            {
                ((TextView) (obj)).setText(Html.fromHtml((new StringBuilder()).append("<b>").append(tile.getWidget().getFooter()).append("</b>").toString()));
            } else
            {
                ((TextView) (obj)).setText(tile.getWidget().getFooter());
            }
            if(StringUtils.hasText(tile.getWidget().getFooterBgColor()))
            {
                // Reuses i, whose tile height was already applied above. "%08X" renders the ARGB
                // int as eight hex digits, so opaque red 0xFFFF0000 gives "#FFFF0000".
                i = Color.parseColor(tile.getWidget().getFooterBgColor());
                BackgroundUtils.setBackground(((View) (obj)), new ColorDrawable(i));
                ((TextView) (obj)).setOnTouchListener(new ColorTouchListener(String.format("#%08X", new Object[] {
                    Integer.valueOf(i)
                })));
            }
            ((TextView) (obj)).setTextSize(0, relativelayout.getContext().getResources().getDimension(R.dimen.standard_text));
            // Sets action 8 on the widget before the listener is created from it. Only a tile with
            // a footer gets a click listener on the whole tile.
            tile.getWidget().setAction(8);
            relativelayout.setOnClickListener(tile.clickListenerFactory.createClickListener(tile.getWidget()));
            relativelayout.addView(((android.view.View) (obj)));
        }
        // The list fills the parent, minus the heading (rule 3, BELOW) and the footer (rule 2,
        // ABOVE) when present.
        boolean hasHeading = StringUtils.hasText(tile.getWidget().getHeading());
        boolean hasFooter = StringUtils.hasText(tile.getWidget().getFooter());
        layoutparams = new android.widget.RelativeLayout.LayoutParams(-1, -1);
        if(hasHeading)
        {
            layoutparams.addRule(3, R.id.homeScreenMessageHeaderId);
        }
        if(hasFooter)
        {
            layoutparams.addRule(2, R.id.homeScreenMessageFooterId);
        }
        layoutparams.setMargins(15, 5, 15, 5);
        obj = relativelayout.getContext();
        linearlayout = new LinearLayout(((Context) (obj)));
        // Gravity 80 (BOTTOM) with vertical orientation stacks the message rows against the bottom
        // of the free space.
        linearlayout.setGravity(80);
        linearlayout.setOrientation(1);
        linearlayout.setLayoutParams(layoutparams);
        // Queued on the UI thread instead of run now; before layout, getHeight returns 0 and the
        // populator would add no rows.
        linearlayout.post(new MessageListPopulator(tile, linearlayout));
        relativelayout.addView(linearlayout);
        // The tile background comes only from a non-empty RGBA string, and ColorTouchListener gets
        // the same colour as an "#AARRGGBB" string.
        if(StringUtils.hasText(tile.getWidget().getBgRGBA()))
        {
            i = RgbaParser.parseRgba(tile.getWidget().getBgRGBA());
            BackgroundUtils.setBackground(relativelayout, new ColorDrawable(i));
            relativelayout.setOnTouchListener(new ColorTouchListener(String.format("#%08X", new Object[] {
                Integer.valueOf(i)
            })));
        }
        return relativelayout;
    }
}
