/*
 * Builds the view of one gradient tile inside a table row. The view is a RelativeLayout holding an
 * optional rounded background image, an optional gradient, an optional icon and an optional
 * heading, with an optional background colour and a click listener. Every part reads the tile's
 * widget settings and uses the tile's shared image loader, display options, grid image base URL
 * and click listener factory. The children are added in a fixed order, and a RelativeLayout draws
 * its children in that order. So the background image sits at the bottom, then the gradient, then
 * the icon, and the heading is drawn on top.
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
import com.velnevio.mydefaultpname.views.rounded.CustomRoundedImageView;

/**
 * Creates the view of a {@link GradientTile} (widget type "iconView"): a background
 * image, an icon and a heading; a heading at the bottom gets a gradient behind it.
 */
final class GradientTileViewFactory implements ViewFactory {

    /**
     * The tile supplies both the widget settings and the shared loading helpers for every view
     * this factory creates.
     */
    final GradientTile tile;

    GradientTileViewFactory(GradientTile tile) {
        this.tile = tile;
    }

    @Override
    public final View createView(Context parent) {
        RelativeLayout rl = new RelativeLayout(parent);
        // The content description is set only when the accessibility label has text, so an empty
        // label leaves the layout without one.
        if (StringUtils.hasText(tile.getWidget().getAccessibilityLabel())) {
            rl.setContentDescription(tile.getWidget().getAccessibilityLabel());
        }
        int th = (int) tile.getTileHeight(parent);
        // With width 0, the TableRow shares its width out by weight. For example, a column span of
        // 2 in a row whose weights total 3 gets two thirds of the row.
        TableRow.LayoutParams trLp = new TableRow.LayoutParams(0, th);
        trLp.weight = tile.getColumnSpan();
        rl.setLayoutParams(trLp);

        // This width only caps the background image.
        int pixelWidth = tile.getPixelWidth(parent);

        if (StringUtils.hasText(tile.getWidget().getBgImage())) {
            CustomRoundedImageView bgImage = new CustomRoundedImageView(rl.getContext());
            bgImage.setCornerRadius((float) tile.getWidget().getBorderRadius());
            // A border is drawn only when it has both a colour and a positive width. Either one
            // alone is ignored.
            if (StringUtils.hasText(tile.getWidget().getBorderColor())
                    && tile.getWidget().getBorderWidth() > 0) {
                bgImage.setBorderWidth((float) tile.getWidget().getBorderWidth());
                bgImage.setBorderColor(RgbaParser.parseRgba(tile.getWidget().getBorderColor()));
            }
            // -1 is MATCH_PARENT, so the background image fills the whole tile.
            bgImage.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            bgImage.setMaxWidth(pixelWidth);
            bgImage.setAdjustViewBounds(true);
            bgImage.setCropToPadding(true);
            bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image URL is the grid's base URL, a "/" and the image name.
            tile.imageLoader.displayImageWithOptions(bgImage,
                    tile.getGrid().getImageBaseUrl() + "/" + tile.getWidget().getBgImage(),
                    tile.displayOptions);
            rl.addView(bgImage);
        }

        boolean hasHeading = StringUtils.hasText(tile.getWidget().getHeading());
        // A location of "bottom" pins the heading to the bottom and "center" centres it
        // vertically. Any other value gets no vertical rule, which leaves the heading at the top.
        boolean headingAtBottom = "bottom".equals(tile.getWidget().getHeadingLocation());
        // a full-width tile on a phone in portrait puts the icon left of the heading
        boolean iconLeft = GradientTile.isFullWidthPhonePortrait(tile, parent);

        // The gradient is added after the background image and before the icon and the heading, so
        // it is drawn over the image but under the text.
        if (hasHeading && headingAtBottom) {
            GradientTile.addBottomGradient(tile, rl);
        }

        if (StringUtils.hasText(tile.getWidget().getIconName())) {
            ImageView icon = new ImageView(rl.getContext());
            RelativeLayout.LayoutParams iconLp;
            // An icon on the left is a square of the tile's height at the left edge. Otherwise it
            // fills the tile and FIT_CENTER scales it to fit.
            if (iconLeft) {
                iconLp = new RelativeLayout.LayoutParams(th, th);
                iconLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                iconLp.addRule(RelativeLayout.CENTER_VERTICAL);
            } else {
                iconLp = new RelativeLayout.LayoutParams(-1, -1);
            }
            // setMargins takes raw pixels, so these margins do not scale with screen density.
            iconLp.setMargins(10, 10, 10, 10);
            icon.setLayoutParams(iconLp);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The caption's RIGHT_OF rule finds the icon by this id.
            icon.setId(R.id.homeScreenCaptionId);
            tile.imageLoader.displayImageWithOptions(icon,
                    tile.getGrid().getImageBaseUrl() + "/" + tile.getWidget().getIconName(),
                    tile.displayOptions);
            rl.addView(icon);
        }

        if (hasHeading) {
            TextView caption = new TextView(rl.getContext());
            if (StringUtils.hasText(tile.getWidget().getHeadingColor())) {
                caption.setTextColor(Color.parseColor(tile.getWidget().getHeadingColor()));
            }
            RelativeLayout.LayoutParams labelLp = new RelativeLayout.LayoutParams(-1, -2);
            labelLp.setMargins(5, 5, 5, 5);

            // A missing or unrecognised justification falls back to centred.
            int justification = Gravity.CENTER_HORIZONTAL;
            if ("left".equals(tile.getWidget().getHeadingJustification())) {
                justification = Gravity.LEFT;
            } else if ("right".equals(tile.getWidget().getHeadingJustification())) {
                justification = Gravity.RIGHT;
            }
            if (headingAtBottom) {
                labelLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            } else if ("center".equals(tile.getWidget().getHeadingLocation())) {
                labelLp.addRule(RelativeLayout.CENTER_VERTICAL);
            }
            // RIGHT_OF is added only when an icon was actually added, because otherwise no view
            // carries the id.
            if (iconLeft && StringUtils.hasText(tile.getWidget().getIconName())) {
                labelLp.addRule(RelativeLayout.RIGHT_OF, R.id.homeScreenCaptionId);
            }
            caption.setGravity(justification);
            caption.setLayoutParams(labelLp);

            if (tile.getWidget().isBold()) {
                // A bold heading is passed through Html.fromHtml, so any markup inside the heading
                // is also interpreted. A plain heading is shown as literal text.
                caption.setText(Html.fromHtml("<b>" + tile.getWidget().getHeading() + "</b>"));
            } else {
                caption.setText(tile.getWidget().getHeading());
            }
            if ("big".equals(tile.getWidget().getFontSize())) {
                // getDimension already returns pixels, which is why the unit is COMPLEX_UNIT_PX.
                caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, rl.getContext().getResources()
                        .getDimension(R.dimen.nav_icon_text_large));
            } else {
                caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, rl.getContext().getResources()
                        .getDimension(R.dimen.nav_icon_text));
            }
            rl.addView(caption);
        }

        if (StringUtils.hasText(tile.getWidget().getBgRGBA())) {
            final int bgColor = RgbaParser.parseRgba(tile.getWidget().getBgRGBA());
            BackgroundUtils.setBackground(rl, new ColorDrawable(bgColor));
            // The touch listener gets the colour as an eight-digit "#AARRGGBB" string. %08X prints
            // a negative int as unsigned, so 0x80FF0000 becomes "#80FF0000".
            rl.setOnTouchListener(new ColorTouchListener(String.format("#%08X", bgColor)));
        }

        // The click listener is attached whether or not any other part was shown.
        rl.setOnClickListener(tile.clickListenerFactory.createClickListener(tile.getWidget()));

        return rl;
    }
}
