/*
 * Opens the maps screen through Navigator, using the tapped view's context.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class FloorplanClickListener implements View.OnClickListener {

    final FloorplanItem menuItem;

    FloorplanClickListener(FloorplanItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        Navigator.openMaps(v.getContext());
    }

}
