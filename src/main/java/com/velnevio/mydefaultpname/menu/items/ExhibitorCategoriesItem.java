/*
 * Menu entry for exhibitor categories: its title and icon come from resources, and taps go to an
 * ExhibitorCategoriesClickListener holding this item.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;

public final class ExhibitorCategoriesItem extends MenuItem2 {

    @Override protected CharSequence getTitle(Context context) {
        return context.getResources().getString(R.string.exhibitor_categories);
    }

    @Override public int getIconResId() {
        return R.drawable.menu2iconboothlist;
    }

    @Override public View.OnClickListener createClickListener() {
        return new ExhibitorCategoriesClickListener(this);
    }

}
