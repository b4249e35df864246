/*
 * Opens the About screen through Navigator, using the context of the tapped view.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class AboutAppClickListener implements View.OnClickListener {

    final AboutAppItem menuItem;

    AboutAppClickListener(AboutAppItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        Navigator.openAbout(v.getContext());
    }

}
