/*
 * Facebook menu entry that reports itself locked when facebookUrl has no text, so getView draws it
 * at 0.4 alpha; the listener still runs when it is tapped.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.utils.StringUtils;

public final class FacebookItem extends MenuItem2 {

    @Override protected CharSequence getTitle(Context context) {
        return context.getResources().getString(R.string.facebook);
    }

    @Override public int getIconResId() {
        return R.drawable.home;
    }

    @Override public View.OnClickListener createClickListener() {
        return new FacebookClickListener(this);
    }

    @Override public boolean isLocked() {
        return !StringUtils.hasText(facebookUrl);
    }

}
