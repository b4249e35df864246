/*
 * Menu entry for viewing slides. Its icon depends on whether the presentation has audio, and it is
 * locked below the configured access level.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.utils.AppUtils;

public final class ViewSlidesMenuItem extends MenuItem2 {

	@Override
	protected CharSequence getTitle(Context context) {
		return context.getResources().getString(R.string.view_slides);
	}

	@Override
	public int getIconResId() {
		// When presentation.hasAudio(false) is true the entry gets the slides-with-audio icon;
		// when it is false it gets the plain slides icon.
		return this.presentation.hasAudio(false)
			? R.drawable.menu2iconslidesaudio
			: R.drawable.menu2icongetslides;
	}

	@Override
	public View.OnClickListener createClickListener() {
		return new ViewSlidesClickListener(this);
	}

	@Override
	protected boolean isLocked() {
		return !AppUtils.meetsAccessLevel(appData.getAccount(), appData.getConfig());
	}
}
