/*
 * Makes a home-screen tile whose view comes from a CountDownViewFactory built around this tile.
 * The constructor also prepares an image loader and display options that scale images exactly, and
 * keeps them in package-visible fields.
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

public final class CountDownTile
    extends HomeScreenTile
{
    ImageLoader loadingOptions;
    ImageOptions displayOptions;
    private ViewFactory countDownHandler;

    public CountDownTile(HomeScreenGrid grid, HomeScreenWidget widget, Conference conference, int columns, ClickListenerProvider clickListenerProvider)
    {
        super(grid, widget, conference, columns, clickListenerProvider);
        // The loader and options are assigned before the factory is built from this, so both are
        // already set when the factory first sees the tile.
        loadingOptions = ImageLoaderFactory.getImageLoader(0);
        displayOptions = (new ImageOptionsBuilder().imageScaleType(ImageScaleType.EXACTLY)).build();
        countDownHandler = new CountDownViewFactory(this);
        setViewFactory(countDownHandler);
    }
}
