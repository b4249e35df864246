package com.velnevio.mydefaultpname.tiles;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.home.HomeScreenGrid;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * A {@code HomeScreenTile} implementation that handles the presentation
 * of a QR code.
 */
public final class QrCodeTile extends HomeScreenTile {

    /**
     * Used to load widget images.
     */
    ImageLoader imageLoader = ImageLoaderFactory.getImageLoader(0);

    /**
     * Display options for the optional background image of this widget.
     */
    ImageOptions imageOptions = new ImageOptionsBuilder()
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    /**
     * Delegate implementation for this class that returns the reference to the
     * view that represents this <code>QrCodeTile</code> in the main listing.
     */
    private ViewFactory viewFactory = new QrCodeTileViewFactory(this);

    /**
     * An all-args constructor. Parameters as for {@link HomeScreenTile}.
     */
    public QrCodeTile(HomeScreenGrid grid, HomeScreenWidget widget,
                      Conference conference, int columnCount,
                      ClickListenerProvider clickListenerFactory) {
        super(grid, widget, conference, columnCount, clickListenerFactory);
        super.setViewFactory(viewFactory);
    }
}
