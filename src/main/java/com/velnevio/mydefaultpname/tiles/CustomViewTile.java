package com.velnevio.mydefaultpname.tiles;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.home.HomeScreenGrid;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;

/**
 * A {@code HomeScreenTile} laid out from the widget's rows of subwidgets
 * (labels, images and buttons).
 */
public final class CustomViewTile extends HomeScreenTile {

    /**
     * Used to load the subwidget images.
     */
    ImageLoader imageLoader = ImageLoaderFactory.getImageLoader(0);

    /**
     * An all-args constructor. Parameters as for {@link HomeScreenTile}.
     */
    public CustomViewTile(HomeScreenGrid grid, HomeScreenWidget widget,
                          Conference conference, int columnCount,
                          ClickListenerProvider clickListenerFactory) {
        super(grid, widget, conference, columnCount, clickListenerFactory);
        super.setViewFactory(new CustomViewTileFactory(this));
    }
}
