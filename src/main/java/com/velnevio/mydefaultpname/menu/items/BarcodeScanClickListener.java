/*
 * Starts a QR permission request for the screen that owns the tapped view; that context must be a
 * BaseActivity, or the cast throws ClassCastException.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.permission.QrPermissionRequest;

final class BarcodeScanClickListener implements View.OnClickListener {

    final BarcodeScanMenuItem menuItem;

    BarcodeScanClickListener(BarcodeScanMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        new QrPermissionRequest((BaseActivity) v.getContext()).requestPermission();
    }

}
