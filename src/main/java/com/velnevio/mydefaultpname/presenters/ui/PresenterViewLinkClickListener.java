/*
 * Click listener that opens one URL, fixed at construction, through Navigator, with the owning
 * PresenterView passed as the first argument.
 */
package com.velnevio.mydefaultpname.presenters.ui;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class PresenterViewLinkClickListener implements View.OnClickListener {

    final PresenterView view;
    final String url;

    PresenterViewLinkClickListener(PresenterView presenterView, String url) {
        this.view = presenterView;
        this.url = url;
    }


    @Override
    public final void onClick(View clicked) {
        // The clicked view is ignored, so every click opens the same url.
        Navigator.openUrl(this.view, this.url);
    }
}
