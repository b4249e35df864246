/*
 * Routes a tap on a home-screen widget to one of four outcomes: opening its web link, showing
 * buckets, launching the widget's event, or passing its action code to the container's action
 * handler. The context, buckets flag, data helper and action handler all come from the factory
 * given at construction, so they are read at click time, not copied.
 */
package com.velnevio.mydefaultpname.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velnevio.mydefaultpname.apps.AppLauncher;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.UrlUtils;

final class HomeWidgetClickListener
	implements View.OnClickListener {
	
	/** The container listener factory. */
	final ContainerTileListenerFactory container;
	
	/** The widget that was clicked. */
	final HomeScreenWidget widget;
	
	HomeWidgetClickListener(ContainerTileListenerFactory container, HomeScreenWidget widget) {
		this.container = container;
		this.widget = widget;
	}
	
	@Override
	public final void onClick(View v) {
		// A non-empty web link wins over any action code; an external-link value of 1 forces the
		// system browser, otherwise the URL itself decides between browser and in-app webview.
		if (StringUtils.hasText(widget.getWebLink())) {
			if (widget.getExternalLink() == 1) {
				Navigator.openExternalUrl(container.context, widget.getWebLink());
			} else {
				Context context = container.context;
				String webLink = widget.getWebLink();
				if (UrlUtils.isExternalLink(webLink)) {
					Navigator.openExternalUrl(context, webLink);
				} else {
					// Show the link inside the app's own webview
					Intent intent = new Intent(context, ContainerWebviewActivity.class);
					// The key "webviewUrl" is the name the webview activity reads the address
					// under.
					intent.putExtra("webviewUrl", webLink);
					context.startActivity(intent);
				}
			}
		} else if (container.hasBuckets && widget.getAction() == 43) {
			// Action 43 shows buckets only when the container has buckets; without them it matches
			// neither branch here and reaches the action handler below.
			Navigator.showBuckets(container.context);
		} else if (widget.getAction() == 44) {
			launchNextEvent();
		} else {
			// The context is cast to Activity, so this path requires the factory's context to be
			// an Activity.
			container.actionHandler.perform(((Activity) container.context), widget.getAction());
		}
	}
	
	private void launchNextEvent() {
		new AppLauncher(container.context, container.dataHelper, widget.getEventIdToLoad()).launchEvent();
	}
}
