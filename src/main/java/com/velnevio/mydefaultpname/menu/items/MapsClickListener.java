/*
 * Listener for the maps menu item; each click calls Navigator.openMaps with the tapped view's
 * context.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class MapsClickListener implements View.OnClickListener {

    final MapsMenuItem menuItem;

    MapsClickListener(MapsMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
         Navigator.openMaps(v.getContext());
    }

}
