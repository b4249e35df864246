/*
 * Passes the fixed string "77" to the item's UrlCallback; with no callback set, this throws
 * NullPointerException.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

final class CompletedTasksClickListener implements View.OnClickListener {

    final CompletedTasksMenuItem menuItem;

    CompletedTasksClickListener(CompletedTasksMenuItem item) {
        this.menuItem = item;
    }

    @Override
    public void onClick(View view) {
        menuItem.actionListener.onUrlSelected("77");
    }
}
