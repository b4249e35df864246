/*
 * Menu entry for downloading all posters. It supplies a localised title string and an icon
 * drawable, and each call to createClickListener returns a new DownloadAllPostersClickListener
 * bound to this item.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;

public final class DownloadAllPostersMenuItem extends MenuItem2 {

    @Override protected CharSequence getTitle(Context context) {
        return context.getResources().getString(R.string.download_all_posters);
    }

    @Override public int getIconResId() {
        return R.drawable.menu2icondlposters;
    }

    @Override public View.OnClickListener createClickListener() {
        return new DownloadAllPostersClickListener(this);
    }

}
