/*
 * Lets a tile get a click handler for the widget it shows.
 */
package com.velnevio.mydefaultpname.tiles;

import android.view.View;

import com.velnevio.mydefaultpname.home.HomeScreenWidget;

public interface ClickListenerProvider
{
    View.OnClickListener createClickListener(HomeScreenWidget widget);
}
