/*
 * Same as WebViewMenu, including the stored URL and open_browser handling, but it inflates the
 * webview_menu_v2 resource.
 */
package com.velnevio.mydefaultpname.actionbar.menu;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;

public final class WebViewMenuV2 extends WebViewMenu {
	public WebViewMenuV2(final Conference conference, final String url) {
		super(conference, url);
	}
	
	@Override
	public final int getMenuResourceId() {
		return R.menu.webview_menu_v2;
	}
}
