/*
 * Shows one attendee's profile, passed in the intent as a serialized AttendeeData under
 * "attendeeData", and lets the user toggle its bookmark. onCreate fills each text view through
 * TextViewUtils with GONE as the fallback visibility, then opens an AttendeeDao. toggleBookmark
 * writes through that DAO, and onDestroy closes it.
 */
package com.velnevio.mydefaultpname.attendees;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.TextJoiner;
import com.velnevio.mydefaultpname.utils.ui.TextViewUtils;

public class AttendeeView extends BaseActivity {

	ImageView bookmarkImage = null;
	
	AttendeeData attendee = null;
	
	AttendeeDao attendeeDao = null;
		

    @Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        
	     setContentView(R.layout.attendee_view);
        
	     // getSerializableExtra returns null if the extra is absent, and the calls below would
	     // then throw, so callers must always supply it.
	     attendee = (AttendeeData) getIntent().getSerializableExtra("attendeeData");

	    ((TextView) findViewById(R.id.name_txt)).setText(attendee.getFirstName() + " " + attendee.getLastName());

	    TextView position = (TextView) findViewById(R.id.position_tv);
	    String positionStr = attendee.getPosition();
	    TextViewUtils.setTextOrHide(position, positionStr, positionStr, View.GONE);
	    
	    TextView bio_tv = (TextView) findViewById(R.id.bio_txt);
	    String bio = attendee.getBiography();
	    TextViewUtils.setTextOrHide(bio_tv, bio, bio, View.GONE);
	    
	    TextView company = (TextView) findViewById(R.id.org_txt);
	    String companyStr = attendee.getCompany();
	    TextViewUtils.setTextOrHide(company, companyStr, companyStr, View.GONE);
	    
	    TextView cityAndState_tv = (TextView) findViewById(R.id.city_state_txt);
	    String cityAndState = TextJoiner.joinNonEmpty(attendee.getCity(), attendee.getState());
	    TextViewUtils.setTextOrHide(cityAndState_tv, cityAndState, cityAndState, View.GONE);
	    
	    // Country is shown only when it is set and is not "United States"; otherwise the country
	    // view is left as the layout defines it.
	    if (StringUtils.hasText(attendee.getCountry()) && !attendee.getCountry().equals("United States")) {
		    TextView country_tv = (TextView) findViewById(R.id.country_txt);
		    String country = attendee.getCountry();
		    TextViewUtils.setTextOrHide(country_tv, country, country, View.GONE);
	    }
	    TextView expertize = (TextView) findViewById(R.id.expertize_txt);
	    String expertizeHtml = attendee.getExpertizeArea();
	    TextViewUtils.setSpannedOrHide(expertize, expertizeHtml, Html.fromHtml(expertizeHtml));
	    
	    
	    // Opened here and closed in onDestroy; toggleBookmark relies on it being open.
	    attendeeDao = new AttendeeDao(this.getApplicationContext());
	    
	    bookmarkImage = (ImageView) findViewById(R.id.bookmark_iv);
	    if (StringUtils.isYes(attendee.getBookmarked())) {
	    	showBookmarkedIcon();
	    } else {
	    	showUnbookmarkedIcon();
	    }
	}
    
    @Override
	public void onDestroy() {
		super.onDestroy();
		
		attendeeDao.close();
	}
    
	/**
	 * Bookmarked is stored as "1" or "0"; any value StringUtils.isYes rejects counts as not
	 * bookmarked, so the first tap sets "1". The icon is switched before update2 persists the
	 * change.
	 */
	public void toggleBookmark(View v) {	
		if (StringUtils.isYes(attendee.getBookmarked())) {
			attendee.setBookmarked("0");
			showUnbookmarkedIcon();
		} else {
			attendee.setBookmarked("1");
			showBookmarkedIcon();
		}
    	
    	attendeeDao.update2(attendee);
    }
    
    private void showBookmarkedIcon() {
    	imageLoader.displayImage(bookmarkImage, "drawable://2130837712");
    }
    
    private void showUnbookmarkedIcon() {
    	imageLoader.displayImage(bookmarkImage, "drawable://2130837711");
    }
	
	@Override
	protected final void setupActionBar() {
		// Builds the action bar menu from MenuFactory for the current conference and sets a banner
		// created for "People".
		actionBarMenu = MenuFactory.createMenu(16, getConference());
		setBanner(new BannerFactory(getContainer(), getAppInfo(), imageLoader, getTracker()).createBanner("People"));
	}
}
