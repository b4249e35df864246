/*
 * Builds the view for one QR code tile in a table row, reading every setting from the wrapped tile
 * and its widget. It creates a RelativeLayout sized from the tile height and column span, with an
 * optional background colour, a content description and a click listener. It then draws a square
 * QR code bitmap from the account's QR blob and places it at the top left. An optional background
 * image, heading and title are added to the right of that QR image through its view id.
 */
package com.velnevio.mydefaultpname.tiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.BackgroundUtils;
import com.velnevio.mydefaultpname.utils.ui.ColorTouchListener;
import com.velnevio.mydefaultpname.utils.ui.RgbaParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * The view factory that creates a view representing a {@link QrCodeTile} for the main list
 * view.
 *
 */
final class QrCodeTileViewFactory implements ViewFactory {

    /**
     * Delegator.
     */
    final QrCodeTile tile;

    /**
     * An all-args constructor.
     *
     * @param delegator the delegator
     */
    QrCodeTileViewFactory(final QrCodeTile delegator) {
        // All state used by createView is read from this tile at call time, so one factory always
        // reflects the tile's current widget settings.
        this.tile = delegator;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final View createView(final Context context) {
        // Container For Entire Widget
        RelativeLayout containerLayout = new RelativeLayout(context);

        if(StringUtils.hasText(tile.getWidget().getAccessibilityLabel())) {
            containerLayout.setContentDescription(tile.getWidget().getAccessibilityLabel());
        }

        // The cast truncates, so 180.7 becomes 180; this value is both the row height and the
        // requested QR size.
        int height = (int) tile.getTileHeight(context);

        // Width 0 with the column span as weight lets TableRow share the width, so a span of 2
        // gets twice the width of a span of 1 in the same row.
        containerLayout.setLayoutParams(new TableRow.LayoutParams(0, height, tile.getColumnSpan()));

        // Background Color RGBA of Widget
        if(StringUtils.hasText(tile.getWidget().getBgRGBA())) {
            int color = RgbaParser.parseRgba(tile.getWidget().getBgRGBA());
            BackgroundUtils.setBackground(containerLayout, new ColorDrawable(color));
            // The touch listener gets the same colour as eight hex digits, so opaque red
            // 0xFFFF0000 becomes "#FFFF0000".
            containerLayout.setOnTouchListener(new ColorTouchListener(String.format("#%08X", color)));
        }

        // The action is set on the widget before the click listener is created from that widget on
        // the next line.
        tile.getWidget().setAction(13);

        containerLayout.setOnClickListener(tile.clickListenerFactory.createClickListener(tile.getWidget()));

        QRCodeWriter writer = new QRCodeWriter();

        // If encoding throws WriterException, no QR image is added, but the background image,
        // heading and title are still built.
        try {
            String qrValue = String.format(
                    "http://www.attendee-app.example/app/appusers/appusersDisplay.asp?appuser=%s",
                    tile.conference.getAccount().getAccountQrCodeBlob());

            // The width and height are only requested here, so the real size is read back from the
            // returned matrix.
            BitMatrix bitMatrix = writer.encode(qrValue, BarcodeFormat.QR_CODE, height, height);
            int width = bitMatrix.getWidth();
            // Reassigning height from the matrix keeps the pixel loops within the bounds of the
            // returned matrix.
            height = bitMatrix.getHeight();
            // RGB_565 has no alpha channel, which is enough for pure black and white pixels.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    int color = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    bmp.setPixel(x, y, color);
                }
            }

            ImageView qrImage = new ImageView(containerLayout.getContext());
            // Later views use this id in RIGHT_OF rules to sit beside the QR image.
            qrImage.setId(R.id.qrImageId);
            qrImage.setImageBitmap(bmp);
            // Added with default wrap-content params, so the image sits at the top left.
            containerLayout.addView(qrImage);
        } catch (WriterException e) {

        }

        if(StringUtils.hasText(tile.getWidget().getBgImage())) {

            ImageView qrImage2 = new ImageView(containerLayout.getContext());
            qrImage2.setMaxWidth(tile.getPixelWidth(containerLayout.getContext()));

            RelativeLayout.LayoutParams backImageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Fills the space to the right of the QR image, and CENTER_CROP below scales the image
            // to cover that area.
            backImageParams.addRule(RelativeLayout.RIGHT_OF, R.id.qrImageId);
            qrImage2.setLayoutParams(backImageParams);
            qrImage2.setAdjustViewBounds(true);
            qrImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.imageLoader.displayImageWithOptions(qrImage2, tile.getWidget().getBgImage(),tile.imageOptions);
            containerLayout.addView(qrImage2);
        }

        if (StringUtils.hasText(tile.getWidget().getHeading())) {
            TextView heading = new TextView(containerLayout.getContext());
            RelativeLayout.LayoutParams headingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headingParams.addRule(RelativeLayout.RIGHT_OF, R.id.qrImageId);
            // For "top" or any other value, no vertical rule is added, so the heading stays at the
            // top right of the QR image.
            if ("top".equals(tile.getWidget().getHeadingLocation())) {
                // top needs no extra rule
            } else if ("bottom".equals(tile.getWidget().getHeadingLocation())) {
                headingParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                heading.setGravity(Gravity.BOTTOM);
            } else if ("center".equals(tile.getWidget().getHeadingLocation())) {
                heading.setGravity(Gravity.CENTER_VERTICAL);
                headingParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            }

            // setMargins takes pixels, so the 15 pixels on each side are not scaled by screen
            // density.
            headingParams.setMargins(15, 15, 15, 15);
            heading.setLayoutParams(headingParams);
            if (tile.getWidget().isBold()) {
                // Bold text is made by wrapping the heading in a b tag and parsing it as HTML, so
                // any markup in the heading is also interpreted.
                heading.setText(Html.fromHtml("<b>" + tile.getWidget().getHeading() + "</b>"));
            } else {
                heading.setText(tile.getWidget().getHeading());
            }
            // Heading FontSize
            if ("big".equals(tile.getWidget().getFontSize())) {
                // getDimension already returns pixels, so the PX unit applies the resource size
                // without scaling it again.
                heading.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        containerLayout.getContext().getResources().getDimension(R.dimen.nav_icon_text_large));
            } else {
                heading.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        containerLayout.getContext().getResources().getDimension(R.dimen.nav_icon_text));
            }

            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for text it cannot parse.
            heading.setTextColor(Color.parseColor(tile.getWidget().getHeadingColor()));
            containerLayout.addView(heading);
        }

        if (StringUtils.hasText(tile.getWidget().getTitle())) {
            TextView title = new TextView(containerLayout.getContext());
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.setMargins(15, 15, 15, 15);

            titleParams.addRule(RelativeLayout.RIGHT_OF, R.id.qrImageId);
            // Only horizontal centring is applied, with no vertical rule, so the title sits at the
            // top right of the QR image.
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setLayoutParams(titleParams);
            if (tile.getWidget().isTitleBold()) {
                title.setText(Html.fromHtml("<b>" + tile.getWidget().getTitle() + "</b>"));
            } else {
                title.setText(tile.getWidget().getTitle());
            }
            // Title FontSize
            if ("big".equals(tile.getWidget().getTitleFontSize())) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        containerLayout.getContext().getResources().getDimension(R.dimen.nav_icon_text_large));
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        containerLayout.getContext().getResources().getDimension(R.dimen.nav_icon_text));
            }

            title.setTextColor(Color.parseColor(tile.getWidget().getHeadingColor()));
            containerLayout.addView(title);
        }

        return containerLayout;
    }
}
