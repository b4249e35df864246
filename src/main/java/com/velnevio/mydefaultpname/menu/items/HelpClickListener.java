/*
 * Click listener created for a HelpMenuItem, keeping a reference to that item.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

final class HelpClickListener implements View.OnClickListener {

    final HelpMenuItem menuItem;

    HelpClickListener(HelpMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
    }

}
