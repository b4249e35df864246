/*
 * Keeps the speaker screen's subtitle in step with the pager. On each page selection it rebuilds
 * the one-based "n/total" title through the activity and sets it as the subtitle.
 */
package com.velnevio.mydefaultpname.presenters.ui;

import android.support.v4.view.ViewPager;

/**
 * Listens for change to a new page
 */
final class SpeakerPageChangeListener implements ViewPager.OnPageChangeListener {
    final ViewPresentationSpeakerBios bios;

    SpeakerPageChangeListener(ViewPresentationSpeakerBios bios) {
        super();
        this.bios = bios;
    }

    /**
     * Scroll and scroll-state events need no handling, because only the final selection changes
     * the subtitle.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    /**
     * Updates the subtitle for the selected speaker.
     */
    @Override
    public final void onPageSelected(int position) {
        // The position is zero-based, so selecting the third of five pages passes 3 and 5, and the
        // title ends in "3/5".
        bios.setSubtitle((CharSequence) bios.buildPageTitle(position + 1, this.bios.presenters.size()));
    }
}
