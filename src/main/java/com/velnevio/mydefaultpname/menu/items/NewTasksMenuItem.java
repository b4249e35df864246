/*
 * Menu entry for new tasks, giving its title and icon. createClickListener binds a
 * NewTasksClickListener, which needs this item's actionListener to be non-null when the item is
 * clicked.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;

public final class NewTasksMenuItem extends MenuItem2 {

    @Override protected CharSequence getTitle(Context context) {
        return context.getResources().getString(R.string.new_tasks);
    }

    @Override public int getIconResId() {
        return R.drawable.menu2iconnew;
    }

    @Override public View.OnClickListener createClickListener() {
        return new NewTasksClickListener(this);
    }

}
