/*
 * Click handler for viewing slides; it gates navigation on the account's access level.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.AppUtils;

final class ViewSlidesClickListener implements View.OnClickListener {

	final ViewSlidesMenuItem menuItem;

	ViewSlidesClickListener(ViewSlidesMenuItem menuItem) {
		this.menuItem = menuItem;
	}

	@Override
	public final void onClick(View v) {
		// This is the same access test ViewSlidesMenuItem uses for isLocked. It is rechecked at
		// click time, so a locked item shows a long toast instead of opening slides.
		if (!AppUtils.meetsAccessLevel(menuItem.appData.getAccount(), menuItem.appData.getConfig())) {
			Toast.makeText(
				v.getContext(),
				v.getContext().getResources().getString(R.string.slide_access_level),
				Toast.LENGTH_LONG)
			.show();
		} else {
			Navigator.openSlides(v.getContext(), menuItem.presentation, menuItem.appData, false);
		}
	}
}
