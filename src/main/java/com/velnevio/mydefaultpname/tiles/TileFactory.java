/*
 * Creates click listeners for home tiles. Each listener is a WidgetClickHandler that gets this
 * factory itself, so every handler reads the same context, menu action handler, account and report
 * tracker held in the final fields.
 */
package com.velnevio.mydefaultpname.tiles;

import android.content.Context;
import android.view.View;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;

/**
 * Creates the click listeners of the event home and grab bag tiles.
 */
public final class TileFactory implements ClickListenerProvider {

	final Context context;
	final MenuActionHandler actionHandler;
	final AccountDetails account;
	final WidgetReportTracker reportTracker;

	public TileFactory(Context context, MenuActionHandler actionHandler,
			AccountDetails account, WidgetReportTracker reportTracker) {
		this.context = context;
		this.actionHandler = actionHandler;
		this.account = account;
		this.reportTracker = reportTracker;
	}

	@Override
	public final View.OnClickListener createClickListener(HomeScreenWidget widget) {
		// A new handler is created for each call. The handlers share this factory's fields, not
		// copies of them.
		return new WidgetClickHandler(this, widget);
	}

}
