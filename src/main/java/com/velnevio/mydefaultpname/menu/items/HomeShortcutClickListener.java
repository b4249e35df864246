/*
 * Listener for the home shortcut item. It acts like HomeClickListener, calling Navigator.openHome
 * with the tapped view's context.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class HomeShortcutClickListener implements View.OnClickListener {

    final HomeShortcutMenuItem menuItem;

    HomeShortcutClickListener(HomeShortcutMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        Navigator.openHome(v.getContext());
    }

}
