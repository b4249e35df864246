/*
 * Completed tasks menu item: title and icon come from app resources, and each listener request
 * returns a new CompletedTasksClickListener for this item.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;

/**
 * Shows the completed tasks.
 *
 */
public final class CompletedTasksMenuItem extends MenuItem2 {

    @Override
    protected CharSequence getTitle(Context context) {
        return context.getResources().getString(R.string.completed_tasks);
    }

    @Override
    public int getIconResId() {
        return R.drawable.menu2iconcomplete;
    }

    @Override
    public View.OnClickListener createClickListener() {
        return new CompletedTasksClickListener(this);
    }
}
