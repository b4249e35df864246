/*
 * Checks the item's account against its config through AppUtils.meetsAccessLevel. On failure it
 * shows a long toast with the slide_access_level text; otherwise it starts ImageDownloaderActivity
 * with the extra "downloadOption" set to 1.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.ImageDownloaderActivity;
import com.velnevio.mydefaultpname.utils.AppUtils;

/** Downloads the slides of every presentation (ImageDownloaderActivity), if the account may see slides. */
final class DownloadAllClickListener implements View.OnClickListener {

    final DownloadAllMenuItem menuItem;

    DownloadAllClickListener(DownloadAllMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        // Both values come from the Conference that MenuItem2.getView copied from the builder, so
        // that conference must be set before the tap.
        if (!AppUtils.meetsAccessLevel(menuItem.appData.getAccount(), menuItem.appData.getConfig())) {
            Toast.makeText(v.getContext(), v.getContext().getResources().getString(R.string.slide_access_level), Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(v.getContext(), ImageDownloaderActivity.class);
            intent.putExtra("downloadOption", 1);
            v.getContext().startActivity(intent);
        }
    }

}
