package com.velnevio.mydefaultpname.presenters.ui;

import android.support.v4.view.dn;

/**
 * Listens for change to a new page
 */
final class SpeakerPageChangeListener implements dn {
    final ViewPresentationSpeakerBios bios;

    SpeakerPageChangeListener(ViewPresentationSpeakerBios bios) {
        super();
        this.bios = bios;
    }

    @Override
    public final void b(int state) {
    }

    @Override
    public final void a(int position, float offset) {
    }

    /**
     * Updates the subtitle for the selected speaker.
     */
    @Override
    public final void a(int position) {
        bios.setSubtitle((CharSequence) bios.buildPageTitle(position + 1, this.bios.presenters.size()));
    }
}
