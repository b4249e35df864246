package com.velnevio.mydefaultpname.tiles;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch so the scroll view does not scroll
final class TileTouchBlocker implements View.OnTouchListener
{
    TileTouchBlocker(TileGridBuilder tileGridBuilder)
    {}

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        return true;
    }
}
