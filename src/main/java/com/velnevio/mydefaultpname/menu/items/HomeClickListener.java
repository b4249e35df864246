/*
 * Listener for the home menu item; a click calls Navigator.openHome with the tapped view's
 * context.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class HomeClickListener implements View.OnClickListener {

    final HomeMenuItem menuItem;

    HomeClickListener(HomeMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        Navigator.openHome(v.getContext());
    }

}
