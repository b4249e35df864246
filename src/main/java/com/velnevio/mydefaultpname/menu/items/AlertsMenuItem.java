package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;

/**
 * Alerts menu item: title and icon come from app resources, and each listener request returns a
 * new AlertsClickListener, which opens the messages screen.
 */
public final class AlertsMenuItem extends MenuItem2 {

    @Override
    protected CharSequence getTitle(Context context) {
        return context.getResources().getString(R.string.alerts);
    }

    @Override
    public int getIconResId() {
        return R.drawable.menu2iconalerts;
    }

    @Override
    public View.OnClickListener createClickListener() {
        return new AlertsClickListener(this);
    }
}
