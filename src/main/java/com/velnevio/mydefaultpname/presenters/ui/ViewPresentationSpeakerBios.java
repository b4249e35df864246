/*
 * Activity that pages through the speakers of one presentation, whose id comes from the launching
 * intent's "presentationId" extra. onCreate restores the saved page index, loads the presenters
 * from a PresenterDao, and attaches a SpeakerPagerAdapter and a SpeakerPageChangeListener to the
 * pager. That listener calls buildPageTitle to refresh the subtitle on each page change, while
 * getSubtitle builds the title from the restored index.
 */
package com.velnevio.mydefaultpname.presenters.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.presentations.PresentationDao;
import com.velnevio.mydefaultpname.presenters.PresenterDao;
import com.velnevio.mydefaultpname.presenters.PresenterList;
import com.velnevio.mydefaultpname.utils.ToastUtils;

/**
 * Displays speaker's biography for the selected presentation.
 *
 */
public class ViewPresentationSpeakerBios extends BaseActivity {
	
	private ViewPager pager;
	private ViewPresentationSpeakerBios$SpeakerPagerAdapter pagerAdapter;
	/**
	 * Static, so every instance shares it and each onCreate replaces it.
	 */
	protected static PresentationDao presentationDao = null;
	private StringRecord labels = null;
    PresenterList presenters = null;

	/**
	 * Zero-based page index. It is set only from the saved state in onCreate, so it stays 0 on a
	 * fresh start.
	 */
	private int currentItem = 0;
	
	/**
	 * Creates biography page view.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A null bundle means a fresh start, so the default index 0 is kept.
		if (savedInstanceState != null) {
			currentItem = savedInstanceState.getInt("savedItem", 0);
		}
		
		// Created before super.onCreate, so it already exists when the base class's onCreate runs.
		presentationDao = new PresentationDao(getApplicationContext(), getConference());
		
		super.onCreate(savedInstanceState);
		
		labels = new StringRecord(EventScribeApplication.getConfigInfo().getLabels());
		
		setContentView(R.layout.speaker_bios);
		
		try {
            PresenterDao presenterDao = new PresenterDao(getApplicationContext(), getConference()); 
            presenters = presenterDao.getPresentersForSession(getIntent().getStringExtra("presentationId"));
    
            // With no presenters, a toast naming label field 1 is shown and the activity finishes.
            // finish() does not end this method, so the DAO is still closed and the pager is still
            // given an adapter with zero pages.
            if (presenters.size() == 0) {
                ToastUtils.showToast(this, String.format("No %s available for this presentation.", labels.getField(1)));
                this.finish();
            }
            presenterDao.close();
			
			pagerAdapter = new ViewPresentationSpeakerBios$SpeakerPagerAdapter(getSupportFragmentManager(), presenters);
		
			pager = (ViewPager)findViewById(R.id.pager);
			pager.setAdapter(pagerAdapter);
			pager.setOnPageChangeListener(new SpeakerPageChangeListener(this));
    		
		} catch (Exception e) {
			// Any exception from loading or wiring is only printed, and the activity stays open.
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the pager's zero-based position under the same "savedItem" key that onCreate
        // reads back.
        outState.putInt("savedItem", pager.getCurrentItem());
	}

	/**
     * Returns a String to be the title for the custom subtitle.
     * @param currentItem	one-based position of the shown speaker
     * @param totalSpeakers	number of speakers
     * @return	page title for speaker
     */
    String buildPageTitle(int currentItem, int totalSpeakers) {
        // Example: if label fields 1 and 24 are A and B, buildPageTitle(2, 4) returns "A B 2/4".
        return labels.getField(1) + " " + labels.getField(24) + " " + currentItem + "/" + totalSpeakers;
    }

	/**
     * Returns page title for speaker.
     * @return	Subtitle
     */
    @Override
	protected final CharSequence getSubtitle() {
    	// Converts the zero-based currentItem to one-based, so a restored index of 2 among five
    	// speakers gives "3/5".
    	return buildPageTitle(currentItem + 1, presenters.size());
	}

    /**
     * Sets up the banner for this screen.
     */
	@Override
	protected final void setupActionBar() {
		BannerFactory bannerFact = new BannerFactory(getContainer(), getAppInfo(), imageLoader, getTracker());
		setBanner(bannerFact.createBanner("People"));
	}
}
