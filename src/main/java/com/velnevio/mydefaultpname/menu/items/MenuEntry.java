/*
 * On a tap, asks for WRITE_CONTACTS through a PermissionRequest tied to the BaseActivity owning
 * the view. The result goes to a ContactPermissionCallback built from this listener and the tapped
 * view.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.Manifest;
import android.view.View;

import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.permission.PermissionRequest;

/**
 * Click listener of the "Add Contact" item: asks for the contacts permission first.
 */
final class MenuEntry implements View.OnClickListener {

    final AddContactMenuItem item;

    MenuEntry(AddContactMenuItem item) {
        this.item = item;
    }

    @Override public void onClick(View v) {
        new PermissionRequest((BaseActivity) v.getContext(),
                new String[] {Manifest.permission.WRITE_CONTACTS},
                new ContactPermissionCallback(this, v)).requestPermission();
    }

}
