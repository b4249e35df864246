package com.velnevio.mydefaultpname.actionbar.menu;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Web view menu for containers.
 * 
 */
public final class ContainerWebviewMenu extends WebViewMenu {

	/**
	 * Default constructor.
	 * @param conference The Conference object.
	 */
	public ContainerWebviewMenu(Conference conference, String uri) {
		super(conference, uri);
	}
	
	@Override
	public final int getMenuResourceId() {
		return R.menu.container_webview_menu;
	}
	
}
