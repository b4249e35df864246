/*
 * Opens the search screen through Navigator, using the tapped view's context.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class LocalSearchClickListener implements View.OnClickListener {

    final LocalSearchMenuItem menuItem;

    LocalSearchClickListener(LocalSearchMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        Navigator.openSearch(v.getContext());
    }

}
