/*
 * Messages listener. When the item has an actionListener, the click goes to it as
 * onUrlSelected("19"); otherwise Navigator.openMessages is called directly.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class MessagesClickListener implements View.OnClickListener {

    final MessagesMenuItem menuItem;

    MessagesClickListener(MessagesMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        // This branch matches MessagesMenuItem.isLocked, which can lock the item only when an
        // actionListener is set.
        if (menuItem.actionListener != null) {
            menuItem.actionListener.onUrlSelected("19");
        } else {
            Navigator.openMessages(v.getContext());
        }
    }

}
