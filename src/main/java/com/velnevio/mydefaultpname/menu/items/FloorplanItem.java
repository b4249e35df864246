/*
 * Menu entry for the floor plan: its title and icon come from resources, and taps go to a
 * FloorplanClickListener holding this item.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;

public final class FloorplanItem extends MenuItem2 {

    @Override protected CharSequence getTitle(Context context) {
        return context.getResources().getString(R.string.floorplan);
    }

    @Override public int getIconResId() {
        return R.drawable.menu2iconmaps;
    }

    @Override public View.OnClickListener createClickListener() {
        return new FloorplanClickListener(this);
    }

}
