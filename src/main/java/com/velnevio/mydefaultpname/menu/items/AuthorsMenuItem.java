package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;

/**
 * Opens the authors of the schedule item or the presenter of the poster.
 *
 */
public final class AuthorsMenuItem extends MenuItem2 {

    @Override
    protected CharSequence getTitle(Context context) {
        return context.getResources().getString(R.string.authors);
    }

    @Override
    public int getIconResId() {
        return R.drawable.menu2iconauthors;
    }

    @Override
    public View.OnClickListener createClickListener() {
        return new AuthorsClickListener(this);
    }
}
