/*
 * A home-screen tile that hands view building to an ImageTileViewFactory made in its constructor
 * and registered with the superclass. It also keeps a package-visible image loader and display
 * options that scale images exactly.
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

public class ImageTile extends HomeScreenTile {

    ImageLoader imageLoader = ImageLoaderFactory.getImageLoader(0);
	ImageOptions displayOptions = new ImageOptionsBuilder()
        .imageScaleType(ImageScaleType.EXACTLY)
        .build();

    private ViewFactory viewFactory;

	public ImageTile(HomeScreenGrid gridContext, HomeScreenWidget widgetContext,
	        Conference conferenceContext, int idiom, ClickListenerProvider clickFactory) {
		super(gridContext, widgetContext, conferenceContext, idiom, clickFactory);
		// The loader and options fields are set after the superclass constructor returns but
		// before this line, so the factory sees them filled in.
		viewFactory = new ImageTileViewFactory(this);
		setViewFactory(viewFactory);
	}
}
