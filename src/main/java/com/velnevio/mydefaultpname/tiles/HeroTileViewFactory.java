/*
 * Builds the view for one hero tile: a RelativeLayout sized as a weighted TableRow cell that
 * holds, in this order, an optional background image, an optional icon image, an optional heading
 * and a right-aligned strip of hero images, all read from the tile's widget. Each image is fetched
 * through the tile's image loader from the grid's image base URL joined to the file name with a
 * slash. Children added later draw over earlier ones. The finished layout gets the widget's
 * background color, a touch listener and a click listener from the tile's factory.
 */
package com.velnevio.mydefaultpname.tiles;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.BackgroundUtils;
import com.velnevio.mydefaultpname.utils.ui.ColorTouchListener;
import com.velnevio.mydefaultpname.utils.ui.RgbaParser;
import com.velnevio.mydefaultpname.views.rounded.CustomRoundedImageView;

final class HeroTileViewFactory implements ViewFactory {

    final TileBuilder tile;

    HeroTileViewFactory(TileBuilder tile) {
        this.tile = tile;
    }

    @Override
    public final View createView(Context parent) {
        RelativeLayout rl = new RelativeLayout(parent);
        if (StringUtils.hasText(tile.getWidget().getAccessibilityLabel())) rl
                .setContentDescription(tile.getWidget().getAccessibilityLabel());
        tile.getWidget().getHeight();
        int th = (int) tile.getTileHeight(parent);
        // Width 0 plus a weight lets the TableRow share out its width by column span; for example,
        // a span of 2 in a row whose weights add up to 4 gets half the width, while the height
        // stays fixed at the tile height th.
        TableRow.LayoutParams trLP = new TableRow.LayoutParams(0, th);
        trLP.weight = tile.getColumnSpan();
        rl.setLayoutParams(trLP);

        int pixelWidth = tile.getPixelWidth(parent);

        if (StringUtils.hasText(tile.getWidget().getBgImage())) {
            CustomRoundedImageView bgImage = new CustomRoundedImageView(rl.getContext());
            // A border is applied only when a color is given and the width is positive; the icon
            // below uses the same test.
            if (StringUtils.hasText(tile.getWidget().getBorderColor())
                    && tile.getWidget().getBorderWidth() > 0) {
                bgImage.setBorderWidth((float) tile.getWidget().getBorderWidth());
                bgImage.setBorderColor(RgbaParser.parseRgba(tile.getWidget().getBorderColor()));
            }
            // -1 by -1 is MATCH_PARENT, so the background covers the whole tile, and CENTER_CROP
            // scales it to fill that area, trimming whatever overflows.
            RelativeLayout.LayoutParams bgLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
            bgImage.setLayoutParams(bgLayoutParams);
            bgImage.setMaxWidth(pixelWidth);
            bgImage.setAdjustViewBounds(true);
            bgImage.setCropToPadding(true);
            bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

            tile.imageLoader.displayImageWithOptions(
                    bgImage, tile.getGrid().getImageBaseUrl() + "/"
                            + tile.getWidget().getBgImage(), tile.displayOptions);
            rl.addView(bgImage);
        }

        if (StringUtils.hasText(tile.getWidget().getIconName())) {
            CustomRoundedImageView img = new CustomRoundedImageView(rl.getContext());

            img.setCornerRadius((float) tile.getWidget().getBorderRadius());
            if (StringUtils.hasText(tile.getWidget().getBorderColor())
                    && tile.getWidget().getBorderWidth() > 0) {
                img.setBorderWidth((float) tile.getWidget().getBorderWidth());
                img.setBorderColor(RgbaParser.parseRgba(tile.getWidget().getBorderColor()));
            }

            RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(-1, -1);

            // The islarge boolean resource picks the spacing: without it the icon gets 10 px
            // margins and 30 px padding on every side; with it, 5 px side margins, a 10 px top
            // margin and no padding.
            boolean iphone = !rl.getContext().getResources().getBoolean(R.bool.islarge);

            if (iphone) {
                imgLayoutParams.setMargins(10, 10, 10, 10);
                img.setPadding(30, 30, 30, 30);
            } else {
                imgLayoutParams.setMargins(5, 10, 5, 0);
            }

            img.setLayoutParams(imgLayoutParams);
            img.setMaxWidth(pixelWidth);
            img.setAdjustViewBounds(true);
            img.setCropToPadding(true);

            tile.imageLoader.displayImageWithOptions(img, tile.getGrid().getImageBaseUrl() + "/"
                    + tile.getWidget().getIconName(), tile.displayOptions);

            img.setId(R.id.homeScreenCaptionId);
            rl.addView(img);
        }

        LinearLayout heros = new LinearLayout(parent);

        // The strip is only as wide as its hero images, as tall as the tile and pinned to the
        // right edge; its id is what the heading's LEFT_OF rule points at.
        RelativeLayout.LayoutParams heroIconHolderLP = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, th);
        heroIconHolderLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        heros.setLayoutParams(heroIconHolderLP);
        heros.setOrientation(LinearLayout.HORIZONTAL);
        heros.setId(R.id.heroIconHolderId);

        if (StringUtils.hasText(tile.getWidget().getHeroImage1())) {
            heros.addView(TileBuilder.createHeroImage(tile, parent, tile.getWidget().getHeroImage1(), th));
        }

        // if we're an iPhone in portrait mode, we only have room to know
        // about the first hero image
        boolean isIPad = parent.getResources().getBoolean(R.bool.islarge);
        boolean isPortrait = parent.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // isLP is true only for a device without islarge in portrait; a large device in portrait,
        // or any device in landscape, gets all three hero slots.
        boolean isLP = !isIPad && isPortrait;

        if (!isLP) {
            if (StringUtils.hasText(tile.getWidget().getHeroImage2())) {
                heros.addView(TileBuilder.createHeroImage(tile, parent, tile.getWidget().getHeroImage2(), th));
            }

            if (StringUtils.hasText(tile.getWidget().getHeroImage3())) {
                heros.addView(TileBuilder.createHeroImage(tile, parent, tile.getWidget().getHeroImage3(), th));
            }

        }

        if (StringUtils.hasText(tile.getWidget().getHeading())) {
            final TextView caption = new TextView(rl.getContext());
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
            // heading needs a valid heading color.
            caption.setTextColor(Color.parseColor(tile.getWidget().getHeadingColor()));

            RelativeLayout.LayoutParams labelLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
            labelLayoutParams.setMargins(5, 5, 5, 30);

            // Any justification other than "left" or "right", null included, centers the text
            // horizontally.
            int justification = Gravity.CENTER_HORIZONTAL;
            if ("left".equals(tile.getWidget().getHeadingJustification())) {
                justification = Gravity.LEFT;
            } else if ("right".equals(tile.getWidget().getHeadingJustification())) {
                justification = Gravity.RIGHT;
            }

            // "top" and any unrecognized location add no vertical rule, so the caption stays at
            // the top, where RelativeLayout puts unconstrained children.
            if (!"top".equals(tile.getWidget().getHeadingLocation())) {
                if ("bottom".equals(tile.getWidget().getHeadingLocation())) {
                    labelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                } else if ("center".equals(tile.getWidget().getHeadingLocation())) {
                    labelLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                }
            }

            caption.setGravity(justification);
            caption.setLayoutParams(labelLayoutParams);
            caption.setId(R.id.homeScreenCaptionId);

            // Only the bold path passes the heading through Html.fromHtml, so markup in the
            // heading is interpreted there and shown as plain characters otherwise.
            if (tile.getWidget().isBold()) caption.setText(Html.fromHtml("<b>" + tile.getWidget().getHeading() + "</b>"));
            else caption.setText(tile.getWidget().getHeading());

            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled a second time.
            if ("big".equals(tile.getWidget().getFontSize())) {
                caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, rl.getContext().getResources()
                        .getDimension(R.dimen.nav_icon_text_large));
            } else {
                caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, rl.getContext().getResources()
                        .getDimension(R.dimen.nav_icon_text));
            }
            if (TileBuilder.shouldPlaceHeadingLeftOfHeroes(tile)) {
                ((RelativeLayout.LayoutParams) caption.getLayoutParams()).addRule(
                        RelativeLayout.LEFT_OF, heros.getId());
            }
            rl.addView(caption);
        }

        // The strip is added after the heading, so it draws over the heading wherever the two
        // overlap.
        rl.addView(heros);

        if (StringUtils.hasText(tile.getWidget().getIconName())
                && StringUtils.hasText(tile.getWidget().getHeading())) {
            RelativeLayout.LayoutParams labelLayoutParams = (RelativeLayout.LayoutParams) rl
                    .findViewById(R.id.homeScreenCaptionId).getLayoutParams();
            labelLayoutParams.addRule(RelativeLayout.ABOVE, R.id.homeScreenCaptionId);
        }

        if (StringUtils.hasText(tile.getWidget().getBgRGBA())) {
            final int bgColor = RgbaParser.parseRgba(tile.getWidget().getBgRGBA());
            BackgroundUtils.setBackground(rl, new ColorDrawable(bgColor));
            // The color goes back to the touch listener as an eight-digit hex string; %X prints a
            // negative int as unsigned, so 0xFF112233 becomes "#FF112233".
            rl.setOnTouchListener(new ColorTouchListener(String.format("#%08X", bgColor)));
        }

        // Every hero tile gets a click listener built from its widget, whether or not a background
        // color was set.
        rl.setOnClickListener(tile.clickListenerFactory.createClickListener(tile.getWidget()));

        return rl;
    }
}
