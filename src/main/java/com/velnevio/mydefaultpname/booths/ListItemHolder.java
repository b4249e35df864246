/*
 * Holds one list row's title text and icon; only a package-level byte constructor is exposed.
 */
package com.velnevio.mydefaultpname.booths;

import android.widget.ImageView;
import android.widget.TextView;

final class ListItemHolder {
    public TextView title;
    public ImageView icon;

    private ListItemHolder() {}

    ListItemHolder(byte b) {
        this();
    }
}
