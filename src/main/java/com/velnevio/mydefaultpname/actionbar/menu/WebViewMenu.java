/*
 * A persistent menu for a web page that stores the URL given at construction. Picking open_browser
 * opens that URL through Navigator and consumes the selection. Every other item is passed on to
 * BaseMenu.
 */
package com.velnevio.mydefaultpname.actionbar.menu;

import android.content.Context;
import android.view.MenuItem;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.navigation.Navigator;

public class WebViewMenu extends BaseMenu {
	
	private String url = null;
	
	public WebViewMenu(final Conference conference, final String url) {
		super(conference);
		this.url = url;
	}

	@Override
	public final boolean isPersistent() {
		return true;
	}
	
	@Override
	public int getMenuResourceId() {
		return R.menu.webview_menu;
	}
	
	@Override
	public final boolean handleItemSelected(final Context context, final MenuItem item) {
		switch (item.getItemId()) {
			case R.id.open_browser:
				// Uses the URL fixed at construction, not the page currently shown.
				Navigator.openExternalUrl(context, url);
				return true;
			default:
				return super.handleItemSelected(context, item);
		}
	}
}
