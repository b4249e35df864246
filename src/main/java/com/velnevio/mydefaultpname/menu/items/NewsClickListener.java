/*
 * Listener for the news menu item; each click calls Navigator.openNews with the context of the
 * tapped view.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class NewsClickListener implements View.OnClickListener {

    final NewsMenuItem menuItem;

    NewsClickListener(NewsMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        Navigator.openNews(v.getContext());
    }

}
