/*
 * Opens a URL fixed at construction when a view is clicked, using the fragment's hosting activity
 * as the first argument to Navigator.
 */
package com.velnevio.mydefaultpname.presenters.ui;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class SpeakerLinkClickListener implements View.OnClickListener {

    final ViewPresentationSpeakerBios$ArrayListFragment fragment;
    final String url;

    SpeakerLinkClickListener(ViewPresentationSpeakerBios$ArrayListFragment fragment, String url) {
        super();
        this.fragment = fragment;
        this.url = url;
    }


    @Override
    public final void onClick(View clicked) {
        // getActivity() is read at click time, so the activity the fragment is attached to at that
        // moment is used, not one stored earlier.
        Navigator.openUrl(this.fragment.getActivity(), this.url);
    }
}
