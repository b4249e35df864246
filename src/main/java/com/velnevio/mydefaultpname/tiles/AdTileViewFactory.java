/*
 * Builds the view for an ad tile by picking one of the widget's ads and rendering it inside a
 * RelativeLayout sized as a TableRow cell. pickAd draws an ad at random, weighted by each ad's
 * chance multiplier and excluding the ad last recorded for this widget in the tile's chosenAdIds
 * map. It then records the new pick so that consecutive views rotate. createView calls pickAd once
 * and adds a rounded image when the ad names one. It then applies the widget's background and
 * copies the ad's link settings onto the widget before attaching a click listener built from that
 * widget.
 */
package com.velnevio.mydefaultpname.tiles;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import com.velnevio.mydefaultpname.adview.AdView;
import com.velnevio.mydefaultpname.home.ScaleTypeMapper;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.BackgroundUtils;
import com.velnevio.mydefaultpname.utils.ui.ColorTouchListener;
import com.velnevio.mydefaultpname.utils.ui.RgbaParser;
import com.velnevio.mydefaultpname.views.rounded.CustomRoundedImageView;
import com.j256.ormlite.dao.ForeignCollection;

import java.util.Iterator;
import java.util.Random;

final class AdTileViewFactory
    implements ViewFactory
{
    /**
     * Supplies the widget, grid, sizing, image loader, callbacks and the chosenAdIds map that
     * persists across views built for this tile.
     */
    final com.velnevio.mydefaultpname.tiles.AdTile tile;

    AdTileViewFactory(com.velnevio.mydefaultpname.tiles.AdTile adTile1)
    {
        tile = adTile1;
    }

    // Weighted random pick by chance multiplier, skipping the ad last shown for this widget
    private AdView pickAd()
    {
        int currentAd = -1;
        ForeignCollection adViewCollection;
        Iterator iterator;
        float totalChance = 0.0F;
        Object ad = null;

        adViewCollection = tile.getWidget().getAdViewCollection();

        // With exactly one ad, the loop leaves that ad in ad, but this path neither records it in
        // chosenAdIds nor reports a view; an empty collection skips both branches and returns
        // null.
        if (adViewCollection.size() == 1)
        {
            iterator = adViewCollection.iterator();
            ad = null;

            while (iterator.hasNext())
            {
                ad = (AdView) iterator.next();
            }
        }
        else if (adViewCollection.size() != 0)
        {
            // currentAd stays -1 when nothing was recorded for this widget, which keeps every ad
            // eligible.
            if (tile.chosenAdIds.containsKey(tile.getWidget().getId()))
            {
                currentAd = (Integer)tile.chosenAdIds.get(tile.getWidget().getId());
            }
            Iterator<AdView> chanceIter;
            chanceIter = adViewCollection.iterator();

            // Sums the weights of the eligible ads; for example, A (mult 1) and B (mult 3) with
            // neither excluded give 4.
            while (chanceIter.hasNext())
            {
                AdView currAd = (AdView) chanceIter.next();
                if (currAd.getId() != currentAd)
                {
                    totalChance += currAd.getChanceMult();
                }
            }

            Random r = new Random();
            float min = 0.0F;
            float max = totalChance;
            // The draw is uniform in [0, totalChance) because nextFloat returns values from 0
            // inclusive to 1 exclusive.
            float chosenAd = (float)(min + r.nextFloat() * (max - min));
            chanceIter = adViewCollection.iterator();
            float prevChance = 0.0F;
            com.velnevio.mydefaultpname.adview.AdView adChosen = null;

            // Walks the cumulative weights and keeps the first ad whose running sum exceeds the
            // draw. With A=1, B=3 and a draw of 2.5, A reaches 1 (no match) and B reaches 4
            // (match), so B wins. If B was shown last, only A counts and the total is 1. When
            // every weight is zero, no ad qualifies and null is returned.
            while (chanceIter.hasNext())
            {
                AdView currAd = (AdView) chanceIter.next();
                if (currAd.getId() != currentAd)
                {
                    prevChance += currAd.getChanceMult();
                    if (chosenAd < prevChance && adChosen == null)
                    {
                        adChosen = currAd;
                    }
                }
            }

            ad = adChosen;
            if (ad != null)
            {
                // The pick is stored under the widget id so the next call excludes it; only ads
                // with positive ids are reported as viewed.
                tile.chosenAdIds.put(tile.getWidget().getId(), ((AdView) (ad)).getId());
                if (((AdView) (ad)).getId() > 0)
                {
                    tile.adCallback.reportAdViewed(((AdView) (ad)));
                }
            }
        }
        return ((AdView) (ad));
    }

    @Override
    public final View createView(Context ctx)
    {
        RelativeLayout outerLayout = new RelativeLayout(ctx);

        if (StringUtils.hasText(tile.getWidget().getAccessibilityLabel()))
        {
            outerLayout.setContentDescription(tile.getWidget().getAccessibilityLabel());
        }

        tile.getWidget().getHeight();
        int pixelHeight = (int) tile.getTileHeight(ctx);
        final float columnSpan = tile.getColumnSpan();

        TableRow.LayoutParams layoutParams;

        // A tile spanning all columns fills the row height, while narrower tiles get the fixed
        // pixel height from getTileHeight. In both cases width 0 with weight columnSpan divides
        // the row in proportion to the spans.
        if (columnSpan == tile.getColumns())
        {
            layoutParams = new TableRow.LayoutParams(0,
                                                     TableRow.LayoutParams.MATCH_PARENT);
        }
        else
        {
            layoutParams = new TableRow.LayoutParams(0, (int)pixelHeight);
        }

        layoutParams.weight = columnSpan;
        outerLayout.setLayoutParams(layoutParams);

        int pixelWidth = tile.getPixelWidth(ctx);

        final com.velnevio.mydefaultpname.adview.AdView thisAd = pickAd();

        // With no ad, the layout is returned empty, with only its layout params and content
        // description set and no click listener.
        if (thisAd != null)
        {
            if (StringUtils.hasText(thisAd.getImageName()))
            {
                CustomRoundedImageView imageView = new CustomRoundedImageView(outerLayout.getContext());
                imageView.setCornerRadius((float) tile.getWidget().getBorderRadius());
                if (StringUtils.hasText(tile.getWidget().getBorderColor()) && tile.getWidget().getBorderWidth() > 0)
                {
                    imageView.setBorderWidth((float) tile.getWidget().getBorderWidth());
                    imageView.setBorderColor(RgbaParser.parseRgba(tile.getWidget().getBorderColor()));
                }
                RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(imageLayoutParams);
                imageView.setMaxWidth(pixelWidth);
                imageView.setCropToPadding(true);
                imageView.setAdjustViewBounds(true);
                // Fit modes 2 and 3 are passed to the rounded image view itself; every other mode
                // is mapped to a standard ScaleType.
                if (thisAd.getFitMode() != 3 && thisAd.getFitMode() != 2)
                {
                    imageView.setScaleType(ScaleTypeMapper.toScaleType(thisAd.getFitMode()));
                }
                else
                {
                    imageView.setFitMode(thisAd.getFitMode());
                }

                // The image URL is the grid's image base URL and the ad's image name joined by a
                // slash.
                tile.loadingOptions.displayImageWithOptions(imageView,
                                                tile.getGrid().getImageBaseUrl() +
                                                "/" + thisAd.getImageName(), tile.displayOptions);
                outerLayout.addView(imageView);
            }

            if (StringUtils.hasText(tile.getWidget().getBgRGBA()))
            {
                int bgColor = RgbaParser.parseRgba(tile.getWidget().getBgRGBA());
                BackgroundUtils.setBackground(outerLayout, new ColorDrawable(bgColor));
                // The touch listener receives the background as an 8-digit #AARRGGBB hex string;
                // for example, opaque white (-1) becomes #FFFFFFFF.
                outerLayout.setOnTouchListener(new ColorTouchListener(String.format("#%08X", bgColor)));
            }

            // The widget's link fields are overwritten with this ad's values before the listener
            // is created, so anything reading the widget afterwards sees the ad chosen for this
            // view.
            int externalLink = (thisAd.isExternalLink())? 1 : 0;
            tile.getWidget().setExternalLink(externalLink);
            tile.getWidget().setWebLink(thisAd.getWebLink());
            outerLayout.setOnClickListener(tile.clickListenerFactory.createClickListener(tile.getWidget()));
        }
        return outerLayout;
    }
}
