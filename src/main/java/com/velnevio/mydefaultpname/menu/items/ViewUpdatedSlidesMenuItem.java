/*
 * Menu entry for updated slides, locked when the account in the app data fails the configured
 * access level.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.utils.AppUtils;

public final class ViewUpdatedSlidesMenuItem extends MenuItem2 {

	@Override
	protected CharSequence getTitle(Context context) {
		return context.getResources().getString(R.string.view_updated_slides);
	}

	@Override
	public int getIconResId() {
		// When presentation.hasMp3Segments(true) is true the entry gets the slides-with-audio
		// icon; otherwise it gets the updated-slides icon.
		return presentation.hasMp3Segments(true)
			? R.drawable.menu2iconslidesaudio
			: R.drawable.menu2iconupdatedslides;
	}

	@Override
	public View.OnClickListener createClickListener() {
		// Uses AccessGatedClickListener rather than ViewSlidesClickListener, which the plain
		// slides entry uses.
		return new AccessGatedClickListener(this);
	}

	@Override
	protected boolean isLocked() {
		return !AppUtils.meetsAccessLevel(appData.getAccount(), appData.getConfig());
	}
}
