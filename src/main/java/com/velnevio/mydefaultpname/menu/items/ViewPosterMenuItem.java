/*
 * Menu entry for viewing a poster: it gives its icon, title and click handler.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;

public final class ViewPosterMenuItem extends MenuItem2 {

	@Override
	public int getIconResId() {
		return R.drawable.menu2iconviewposter;
	}

	@Override
	public View.OnClickListener createClickListener() {
		return new ViewPosterClickListener(this);
	}

	@Override
	protected CharSequence getTitle(Context context) {
		return context.getResources().getString(R.string.view_poster);
	}

	/**
	 * Locked whenever the poster's bmpExists check returns false, so a poster without a bitmap
	 * shows as locked.
	 */
	@Override
	public boolean isLocked() {
		return !poster.bmpExists();
	}
}
