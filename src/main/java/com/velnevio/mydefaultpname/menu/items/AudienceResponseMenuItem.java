/*
 * Audience response menu item: title and icon come from app resources, and each listener request
 * returns a new ArsClickListener that opens the response url.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;

public final class AudienceResponseMenuItem extends MenuItem2 {

    @Override
    protected CharSequence getTitle(Context context) {
        return context.getResources().getString(R.string.audience_response_system);
    }

    @Override
    public int getIconResId() {
        return R.drawable.menu2ars;
    }

    @Override
    public View.OnClickListener createClickListener() {
        return new ArsClickListener(this);
    }
}
