/*
 * Makes an image tile whose view comes from an AdTileViewFactory built around this tile. It also
 * keeps the WidgetReportTracker it is given in a package-visible final field. The shared static
 * map lives on the class, so its entries are seen by every AdTile instance and outlast any single
 * tile.
 */
package com.velnevio.mydefaultpname.tiles;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.home.HomeScreenGrid;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.HashMap;
import java.util.Map;

public final class AdTile
    extends ImageTile
{
    static Map<Integer, Integer> chosenAdIds = new HashMap<>();
    ImageLoader loadingOptions = ImageLoaderFactory.getImageLoader(0);
    ImageOptions displayOptions = (new ImageOptionsBuilder().imageScaleType(ImageScaleType.EXACTLY)).build();
    private ViewFactory clickListener;
    final WidgetReportTracker adCallback;

    public AdTile(HomeScreenGrid grid, HomeScreenWidget widget, Conference conference, int columns, ClickListenerProvider clickListenerProvider, WidgetReportTracker callback)
    {
        super(grid, widget, conference, columns, clickListenerProvider);
        // The factory takes this, so it can only be built inside the constructor after super()
        // returns. It must exist before the setViewFactory call below hands it over.
        clickListener = new AdTileViewFactory(this);
        adCallback = callback;
        setViewFactory(clickListener);
    }
}
