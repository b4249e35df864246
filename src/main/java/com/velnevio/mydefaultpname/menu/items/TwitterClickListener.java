/*
 * Twitter click handler that reads the item's handle and the app config, and either navigates or
 * shows a short message.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ToastUtils;

final class TwitterClickListener implements View.OnClickListener {

	final TwitterMenuItem menuItem;

	TwitterClickListener(TwitterMenuItem menuItem) {
		this.menuItem = menuItem;
	}

	@Override
	public final void onClick(View v) {
		// Opens the configured Twitter URL only when a handle is present
		if (StringUtils.hasText(menuItem.twitterHandle)) {
			// The handle only gates the action; the address opened is the single Twitter URL from
			// the app config, not one built from the handle.
			Navigator.openUrl(v.getContext(), menuItem.appData.getConfig().getTwitterURL());
		} else {
			// Shown when the handle lacks text, using the no_twitter_for_person string.
			ToastUtils.showToast(
				v.getContext(),
				v.getContext().getString(R.string.no_twitter_for_person)
			);
		}
	}
}
