/*
 * Click handler that opens the poster viewer for the menu item's poster, using the clicked view's
 * context.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.posters.PosterData;

final class ViewPosterClickListener implements View.OnClickListener {

	final ViewPosterMenuItem menuItem;

	ViewPosterClickListener(ViewPosterMenuItem menuItem) {
		this.menuItem = menuItem;
	}

	@Override
	public final void onClick(View v) {
		Context context = v.getContext();
		PosterData posterData = menuItem.poster;
		// The application's account-details getter is called before navigation takes place.
		EventScribeApplication.getAccountDetails();
		Navigator.viewPoster(context, posterData);
	}
}
