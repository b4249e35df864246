/*
 * Menu entry for locating a booth: its title and icon come from resources, and taps go to a
 * LocateBoothClickListener holding this item.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;

public final class LocateBoothItem extends MenuItem2 {

    @Override protected CharSequence getTitle(Context context) {
        return context.getResources().getString(R.string.locate_booth);
    }

    @Override public int getIconResId() {
        return R.drawable.menu2iconlocatebooth;
    }

    @Override public View.OnClickListener createClickListener() {
        return new LocateBoothClickListener(this);
    }

}
