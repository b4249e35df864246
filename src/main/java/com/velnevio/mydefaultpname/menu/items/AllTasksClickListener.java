/*
 * Click handler that passes the fixed string "75" to the owning item's
 * actionListener.onUrlSelected on every click.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

final class AllTasksClickListener implements View.OnClickListener {

    final AllTasksMenuItem allTasksItem;

    AllTasksClickListener(AllTasksMenuItem item) {
        allTasksItem = item;
    }

    @Override
    public void onClick(View view) {
        allTasksItem.actionListener.onUrlSelected("75");
    }
}
