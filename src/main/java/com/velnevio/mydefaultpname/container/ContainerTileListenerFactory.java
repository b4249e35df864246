/*
 * Supplies the tile grid with click listeners: each widget gets a new HomeWidgetClickListener
 * holding this factory and that widget. The context, action handler, account DAO and bucket flag
 * are kept here in package-visible fields for classes in this package.
 */
package com.velnevio.mydefaultpname.container;

import android.content.Context;
import android.view.View;

import com.velnevio.mydefaultpname.tracks.AccountInfoDao;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.tiles.ActivityAction;
import com.velnevio.mydefaultpname.tiles.ClickListenerProvider;

public final class ContainerTileListenerFactory implements ClickListenerProvider {

	final AccountInfoDao dataHelper;
	Context context;
	ActivityAction actionHandler;
	/**
	 * Comes from ContainerTileWallActivity's hasBuckets intent extra.
	 */
	boolean hasBuckets;
	

	public ContainerTileListenerFactory(Context context,
			ActivityAction actionHandler, AccountInfoDao dataHelper, boolean hasBuckets) {
		this.context = context;
		this.actionHandler = actionHandler;
		this.hasBuckets = hasBuckets;
		this.dataHelper = dataHelper;
	}

	@Override
	public final View.OnClickListener createClickListener(HomeScreenWidget data) {
		return new HomeWidgetClickListener(this, data);
	}
	
}
