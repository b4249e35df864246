/*
 * Container webview screen that differs from WebviewActivity only in its action bar menu, built
 * from the conference and the loaded url.
 */
package com.velnevio.mydefaultpname.container;

import com.velnevio.mydefaultpname.WebviewActivity;
import com.velnevio.mydefaultpname.actionbar.menu.ContainerWebviewMenu;

public class ContainerWebviewActivity extends WebviewActivity {

	@Override
	protected final void setupActionBar() {
		actionBarMenu = new ContainerWebviewMenu(getConference(), url);
	}

}
