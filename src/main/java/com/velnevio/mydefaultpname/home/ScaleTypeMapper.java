package com.velnevio.mydefaultpname.home;

import android.widget.ImageView.ScaleType;

/**
 * Maps the server types to Android's.
 *
 */
public final class ScaleTypeMapper {

    /**
     * Given an integer matching a type from the server, return the matching
     * android type.
     */
    public static ScaleType toScaleType(int type) {
        ScaleType scaleType;
        switch (type) {
            case 0:
                scaleType = ScaleType.CENTER_CROP;
                break;
            case 1:
                scaleType = ScaleType.FIT_CENTER;
                break;
            case 2:
                scaleType = ScaleType.CENTER_CROP;
                break;
            case 3:
                scaleType = ScaleType.CENTER_INSIDE;
                break;
            case 4:
                scaleType = ScaleType.FIT_XY;
                break;
            default:
                scaleType = ScaleType.FIT_CENTER;
        }
        return scaleType;
    }
}
