package com.velnevio.mydefaultpname.tiles;

import android.content.Context;
import android.view.View;

/**
 * Creates the view that a {@link com.velnevio.mydefaultpname.tiles.HomeScreenTile}
 * implementation provides to the main view list container on the welcome
 * screen.
 *
 */
public interface ViewFactory {

    /**
     * Using the configured widget and click listener factory, generate a view for the welcome
     * screen main view list.
     *
     * @param context the context used by android to create views
     *
     * @return the view for this <code>ViewProvider</code>
     */
    View createView(Context context);
}
