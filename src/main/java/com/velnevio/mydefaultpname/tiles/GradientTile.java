/*
 * A home-screen tile that hands view building to a GradientTileViewFactory made in its constructor
 * and registered with the superclass. It also keeps a package-visible image loader and exact-scale
 * display options. Two package-visible static helpers take the tile as an argument: one lays a
 * rounded bottom gradient over a RelativeLayout, and the other tests for a full-width tile on a
 * phone held in portrait.
 */
package com.velnevio.mydefaultpname.tiles;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.home.HomeScreenGrid;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.views.rounded.CustomRoundedImageView;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class GradientTile extends HomeScreenTile {

    /**
     * EXACTLY tells the image library to scale decoded images to the exact target size.
     */
    ImageLoader imageLoader = ImageLoaderFactory.getImageLoader(0);
	ImageOptions displayOptions = new ImageOptionsBuilder()
        .imageScaleType(ImageScaleType.EXACTLY)
        .build();

    private ViewFactory viewFactory;

    /**
     * Adds a gradient image aligned to the bottom of the given layout.
     */
    static void addBottomGradient(GradientTile tile, RelativeLayout rl) {
        CustomRoundedImageView gradient = new CustomRoundedImageView(rl.getContext());
        // The gradient takes the widget's border radius, so its corners follow the tile's rounded
        // outline.
        gradient.setCornerRadius((float) tile.getWidget().getBorderRadius());
        // Here -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the gradient spans the full width at
        // its drawable's natural height.
        RelativeLayout.LayoutParams gradientLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        gradientLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        gradient.setLayoutParams(gradientLayoutParams);
        gradient.setImageDrawable(rl.getContext().getResources().getDrawable(R.drawable.bottom_gradient));
        // FIT_XY stretches the drawable to the view's bounds without keeping its aspect ratio.
        gradient.setScaleType(ImageView.ScaleType.FIT_XY);
        // Children draw in the order they are added, so the gradient covers only views that were
        // added before this call.
        rl.addView(gradient);
    }

    /**
     * Whether the tile spans the full 12 columns on a small device in portrait mode.
     */
    static boolean isFullWidthPhonePortrait(GradientTile tile, Context context) {
        // All three checks must pass, and the width must equal exactly 12. A width of 6, a true
        // islarge resource or landscape orientation each gives false.
        return tile.getWidget().getWidth() == 12.0f
                && !context.getResources().getBoolean(R.bool.islarge)
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public GradientTile(HomeScreenGrid gridContext, HomeScreenWidget widgetContext,
                        Conference conferenceContext, int idiom,
                        ClickListenerProvider clickFactory) {
        super(gridContext, widgetContext, conferenceContext, idiom, clickFactory);
        // Field initializers run once the superclass constructor returns, so the loader and
        // options are set before the factory gets this tile.
        viewFactory = new GradientTileViewFactory(this);
        setViewFactory(viewFactory);
    }
}
