package com.velnevio.mydefaultpname.menu.items;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.velnevio.mydefaultpname.presentations.PresentationDownloaderService;

final class DownloadAllClickListener implements View.OnClickListener {

    final DownloadAllMenuItem menuItem;

    DownloadAllClickListener(DownloadAllMenuItem item) {
        this.menuItem = item;
    }

    @Override public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), PresentationDownloaderService.class);
        intent.putExtra("eventId", menuItem.appData.getEventId());
        v.getContext().startService(intent);
        Toast.makeText(v.getContext(), "Downloading...", Toast.LENGTH_SHORT).show();
    }

}
