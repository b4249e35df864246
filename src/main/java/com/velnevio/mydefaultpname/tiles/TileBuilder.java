package com.velnevio.mydefaultpname.tiles;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.home.HomeScreenGrid;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * The grab bag tile: a background image, an icon, up to three hero images on the
 * right and a heading.
 */
public final class TileBuilder extends HomeScreenTile {

    ImageLoader imageLoader = ImageLoaderFactory.getImageLoader(0);
	ImageOptions displayOptions = new ImageOptionsBuilder()
        .imageScaleType(ImageScaleType.EXACTLY)
        .build();

	public TileBuilder(HomeScreenGrid gridContext, HomeScreenWidget widgetContext,
	        Conference conferenceContext, int idiom, ClickListenerProvider clickFactory) {
		super(gridContext, widgetContext, conferenceContext, idiom, clickFactory);
		setViewFactory(new HeroTileViewFactory(this));
	}

    /**
     * Creates a square hero image of the tile's height.
     */
    static View createHeroImage(TileBuilder tile, Context context, String imageName, int height) {
        ImageView hero = new ImageView(context);
        hero.setLayoutParams(new LinearLayout.LayoutParams(height, height));
        hero.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tile.imageLoader.displayImageWithOptions(hero,
                tile.getGrid().getImageBaseUrl() + "/" + imageName, tile.displayOptions);
        return hero;
    }

    /**
     * @return true when the tile has hero images, so the heading must stay left of them
     */
    static boolean shouldPlaceHeadingLeftOfHeroes(TileBuilder tile) {
        return StringUtils.hasText(tile.getWidget().getHeroImage1());
    }
}
