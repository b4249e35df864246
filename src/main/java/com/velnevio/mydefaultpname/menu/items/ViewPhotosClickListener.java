/*
 * Listener for the photos menu item; each click calls Navigator.openPhotos with the context of the
 * view that was tapped.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class ViewPhotosClickListener implements View.OnClickListener {

    final ViewPhotosMenuItem menuItem;

    ViewPhotosClickListener(ViewPhotosMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
         Navigator.openPhotos(v.getContext());
    }

}
