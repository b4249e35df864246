/*
 * Handles taps on the handout menu item. It checks access first. If the presentation's PDF is
 * already saved in the public Downloads folder, it opens that file; otherwise it opens the PDF URL
 * so it can be fetched.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.network.ConnectivityUtils;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.velnevio.mydefaultpname.utils.UrlUtils;

import java.io.File;

final class HandoutClickListener implements View.OnClickListener {

    final HandoutMenuItem menuItem;

    HandoutClickListener(HandoutMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        // Users below the configured access level see only a long toast, and nothing is opened.
        if (!AppUtils.meetsAccessLevel(menuItem.appData.getAccount(), menuItem.appData.getConfig())) {
            Toast.makeText(v.getContext(), v.getContext().getResources().getString(R.string.handout_access_level), Toast.LENGTH_LONG).show();
        } else {

            File path = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS);
            // The local file name is taken from the PDF URL, so a copy downloaded earlier is found
            // under that same name.
            File f = new File(path,
                    UrlUtils.fileNameFromUrl(menuItem.presentation.getPDFUrl()));

            if (f.exists()) {
                Navigator.openFile(v.getContext(), f);
            } else if (menuItem.appData.getSettings().isWifiOnly() && !ConnectivityUtils.isConnected2(
                    v.getContext())) {
                // Reached only when the settings ask for Wi-Fi-only downloads and
                // ConnectivityUtils.isConnected2 returns false; an existing local copy is opened
                // whatever this setting says.
                Toast.makeText(v.getContext(), "Cannot download if wifi is not connected.", Toast.LENGTH_LONG).show();
            } else {
                Navigator.openUrl(v.getContext(), menuItem.presentation.getPDFUrl());
            }
        }
    }

}
