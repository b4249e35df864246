/*
 * Click listener made by DownloadAllPostersMenuItem. A tap hands the tapped view's context to
 * Navigator.downloadAllPosters, which starts the download of all posters.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class DownloadAllPostersClickListener implements View.OnClickListener {

    final DownloadAllPostersMenuItem menuItem;

    DownloadAllPostersClickListener(DownloadAllPostersMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
         Navigator.downloadAllPosters(v.getContext());
    }

}
