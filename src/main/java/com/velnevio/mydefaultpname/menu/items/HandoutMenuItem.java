/*
 * Menu entry for a presentation handout, giving its title and icon and creating a
 * HandoutClickListener.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.utils.AppUtils;

public final class HandoutMenuItem extends MenuItem2 {

    @Override protected CharSequence getTitle(Context context) {
        return context.getResources().getString(R.string.handout);
    }

    @Override public int getIconResId() {
        return R.drawable.menu2iconhandout;
    }

    @Override public View.OnClickListener createClickListener() {
        return new HandoutClickListener(this);
    }

    /**
     * The item shows as locked when the account fails AppUtils.meetsAccessLevel.
     * HandoutClickListener repeats that same test on click, so the lock state and the access toast
     * always agree.
     */
    @Override protected boolean isLocked() {
        return !AppUtils.meetsAccessLevel(appData.getAccount(), appData.getConfig());
    }

}
