package com.velnevio.mydefaultpname.tiles.sponsors;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class SponsorGestureListener extends GestureDetector.SimpleOnGestureListener {
    
    /**
     * The sponsor screen activity.
     */
    final SponsorScreenActivity activity;

    /**
     * The SponsorScreenImageSet attached to the slide.
     */
    private SponsorScreenImageSet imageSet;

    /**
     * True when this is a flickable sponsor screen which means fling should
     * close the screen.
     */
    private boolean closeOnFling;

    /**
     * Constructor.
     * @param act the SponsorScreenActivity
     * @param isSet the SponsorScreenImageSet that this instance touches on
     * @param coFling boolean which determines whether this is a flickable sponsor screen or not
     */
    public SponsorGestureListener(
            final SponsorScreenActivity act,
            final SponsorScreenImageSet isSet,
            final boolean coFling
        ) {
        this.activity = act;
        this.imageSet = isSet;
        this.closeOnFling = coFling;
    }

    @Override
    public final boolean onDown(final MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onFling(
            final MotionEvent e1,
            final MotionEvent e2,
            final float velocityX,
            final float velocityY
        ) {
        if (closeOnFling) {
            activity.closeScreen();
        }
        return true;
    }
    
    @Override
    public final boolean onSingleTapUp(final MotionEvent e) {
        if (imageSet != null) {
            if (imageSet.isExternalLink()) {
                Navigator.openExternalUrl(activity, imageSet.getWebLink());
            } else {
                Navigator.openUrl(activity, imageSet.getWebLink());
            }
        }
        return true;
    }

}
