/*
 * Click handler for the audience response item that builds a launch url from the item's account,
 * presentation and schedule plus the config's ARS url, then opens it outside the app.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.presentations.PresentationLauncher;

final class ArsClickListener implements View.OnClickListener {

    final AudienceResponseMenuItem arsItem;

    ArsClickListener(AudienceResponseMenuItem item) {
        arsItem = item;
    }

    @Override
    public void onClick(View view) {
        // The launcher is rebuilt on each click, so the ARS url is read from the current config
        // every time rather than fixed when the listener is created.
        final PresentationLauncher launcher = new PresentationLauncher(
                arsItem.accountDetails,
                arsItem.presentation,
                arsItem.schedule,
                "0",
                arsItem.appData.getConfig().getArsUrl());
        Navigator.openExternalUrl(view.getContext(), launcher.buildUrl());
    }
}
