/*
 * Menu entry for slides with audio. It supplies its title string and icon, creates its click
 * handler, and reports itself locked when the account in its app data fails the configured access
 * level.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.utils.AppUtils;

public final class SlidesAudioMenuItem extends MenuItem2 {

	@Override
	protected CharSequence getTitle(Context context) {
		return context.getResources().getString(R.string.slides_with_audio);
	}

	@Override
	public int getIconResId() {
		return R.drawable.menu2iconslidesaudio;
	}

	@Override
	public View.OnClickListener createClickListener() {
		return new SlidesAudioClickListener(this);
	}

	@Override
	protected boolean isLocked() {
		return !AppUtils.meetsAccessLevel(appData.getAccount(), appData.getConfig());
	}
}
