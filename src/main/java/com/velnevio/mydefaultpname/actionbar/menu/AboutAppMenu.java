/*
 * Action bar menu for the about screen, built on BaseMenu. It inflates the about_app resource,
 * takes its title from the about_es string, and handles the email and website items itself. Every
 * other id is passed on to BaseMenu.
 */
package com.velnevio.mydefaultpname.actionbar.menu;

import android.content.Context;
import android.view.MenuItem;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.ShareUtils;

/**
 * About App menu.
 */
public final class AboutAppMenu extends BaseMenu {

	/**
	 * Default constructor.
	 * @param conference The Conference object.
	 */
	protected AboutAppMenu(Conference conference) {
		super(conference);
	}

	@Override
	public final String getTitle() {
		return EventScribeApplication.getInstance().getString(R.string.about_es);
	}
	
	@Override
	public final int getMenuResourceId() {
		return R.menu.about_app;
	}
	
	@Override
	public final boolean handleItemSelected(Context context, MenuItem item) {
		boolean handled = true;
		
		switch (item.getItemId()) {
			// Shares a fixed feedback subject with no body, using the support address from
			// resources as the only recipient.
			case R.id.email:
				ShareUtils.shareText(context, "EventScribe feedback for Android device",
						null, new String[] { EventScribeApplication.getInstance().getString(R.string.to_support_email) });
				break;
			case R.id.website:
				Navigator.openUrl(EventScribeApplication.getInstance(), "http://www.vendor.example");
				break;
			default:
				// Any other id, such as home or search, is decided by BaseMenu, and BaseMenu's
				// return value becomes the result here.
				handled = super.handleItemSelected(context, item);
				break;
		}
		
		return handled;
	}

	@Override
	public final boolean isPersistent() {
		// Returns true, unlike BaseMenu's default of false.
		return true;
	}

}
