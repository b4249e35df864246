/*
 * Builds the view for one image tile: a RelativeLayout sized as a TableRow cell, holding an
 * optional rounded image chosen by orientation, plus the widget's background color, a touch
 * listener and a click listener. The image's maximum height is the current screen height minus a
 * scaled bar allowance, two dimension resources and the status bar. Its scaling follows the
 * widget's fit mode.
 */
package com.velnevio.mydefaultpname.tiles;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.home.ScaleTypeMapper;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.BackgroundUtils;
import com.velnevio.mydefaultpname.utils.ui.ColorTouchListener;
import com.velnevio.mydefaultpname.utils.ui.RgbaParser;
import com.velnevio.mydefaultpname.views.rounded.CustomRoundedImageView;

final class ImageTileViewFactory implements ViewFactory {

    final ImageTile tile;

    ImageTileViewFactory(ImageTile tile) {
        this.tile = tile;
    }

    @Override
    public final View createView(Context parent) {
        RelativeLayout rl = new RelativeLayout(parent);
        if (StringUtils.hasText(tile.getWidget().getAccessibilityLabel()))
            rl.setContentDescription(tile.getWidget().getAccessibilityLabel());

        // A full-screen tile fills the row in both directions and spans all of the grid's columns.
        if (tile.getWidget().isFullScreen()) {
            TableRow.LayoutParams trLp = new TableRow.LayoutParams(-1, -1);
            trLp.span = tile.getColumns();
            rl.setLayoutParams(trLp);
        } else {
            tile.getWidget().getHeight();
            int th = (int) tile.getTileHeight(parent);
            float weight = tile.getColumnSpan();
            TableRow.LayoutParams trLp;
            // A tile spanning every column takes the full row height (-1 is MATCH_PARENT), while a
            // narrower one is fixed at th. The weight shares out the width, so a span of 1 gets a
            // third when the row's weights add up to 3.
            if (weight == tile.getColumns()) {
                trLp = new TableRow.LayoutParams(0, -1);
            } else {
                trLp = new TableRow.LayoutParams(0, th);
            }
            trLp.weight = weight;
            rl.setLayoutParams(trLp);
        }

        // add the imageview
        if (StringUtils.hasText(tile.getWidget().getLandImage())
                || StringUtils.hasText(tile.getWidget().getPortImage())) {
            CustomRoundedImageView img = new CustomRoundedImageView(rl.getContext());

            // handle the image rounding and border color
            img.setCornerRadius((float) tile.getWidget().getBorderRadius());
            if (StringUtils.hasText(tile.getWidget().getBorderColor())
                    && tile.getWidget().getBorderWidth() > 0) {
                img.setBorderWidth((float) tile.getWidget().getBorderWidth());
                img.setBorderColor(RgbaParser.parseRgba(tile.getWidget().getBorderColor()));
            }

            // handle layout
            RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(-1,-1);
            img.setLayoutParams(imgLayoutParams);
            // Max width is the screen's longer side in landscape and its shorter side otherwise,
            // which is the current screen width.
            img.setMaxWidth(ImageTile.isLandscape(rl.getContext()) ?
                    DeviceUtils.getLargerScreenDimension() : DeviceUtils.getSmallerScreenDimension());

            Resources r = rl.getContext().getResources();

            // notabarwidths is the current screen height. devicescale divides by 2048 in landscape
            // and by 1536 in portrait; for example, a 768 px shorter side in portrait gives 0.5,
            // so tabbarwidths is 89 and a 1024 px height leaves 935 before the menu, header and
            // status bar heights are taken off.
            int notabarwidths = ImageTile.isLandscape(rl.getContext()) ?
                    DeviceUtils.getSmallerScreenDimension() : DeviceUtils.getLargerScreenDimension();
            float devicescale = r.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                    DeviceUtils.getLargerScreenDimension() / 2048.0f :
                    DeviceUtils.getSmallerScreenDimension() / 1536.0f;
            int tabbarwidths = (int) (devicescale * 180.0f) - 1;

            int maxheight = notabarwidths - tabbarwidths;
            // The float dimensions are subtracted by compound assignment, which truncates the
            // result back to int.
            maxheight -= r.getDimension(R.dimen.json_secondary_menu_height);
            maxheight -= r.getDimension(R.dimen.header_bar_height);

            // getIdentifier returns 0 when the platform has no such dimen, and then no status bar
            // height is subtracted.
            final int resourceId = r.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) maxheight -= r.getDimensionPixelSize(resourceId);

            img.setMaxHeight(maxheight);

            img.setCropToPadding(true);
            img.setAdjustViewBounds(true);

            // Fit modes 2 and 3 go to the view's own setFitMode; every other value is mapped to a
            // standard ScaleType by ScaleTypeMapper.
            if (tile.getWidget().getFitMode() == 3
                    || tile.getWidget().getFitMode() == 2) {
                img.setFitMode(tile.getWidget().getFitMode());
            } else {
                img.setScaleType(ScaleTypeMapper.toScaleType(tile.getWidget().getFitMode()));
            }

            // determine image for orientation
            String imageUrl = ImageTile.isLandscape(img.getContext()) ?
                    tile.getWidget().getLandImage() : tile.getWidget().getPortImage();

            tile.imageLoader.displayImageWithOptions(
                    img,
                    tile.getGrid().getImageBaseUrl() + "/" + imageUrl,
                    tile.displayOptions);

            rl.addView(img);
        }
        if (StringUtils.hasText(tile.getWidget().getBgRGBA())) {
            final int bgColor = RgbaParser.parseRgba(tile.getWidget().getBgRGBA());
            BackgroundUtils.setBackground(rl, new ColorDrawable(bgColor));
            // %08X pads to eight hex digits, so 0x0000FF00 becomes "#0000FF00".
            rl.setOnTouchListener(new ColorTouchListener(String.format("#%08X", bgColor)));
        }

        rl.setOnClickListener(tile.clickListenerFactory
                .createClickListener(tile.getWidget()));
        
        return rl;
    }
}
