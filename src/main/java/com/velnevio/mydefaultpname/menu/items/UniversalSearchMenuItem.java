/*
 * Menu entry for universal search. It returns its title string and icon resource, and each
 * createClickListener call pairs it with a new UniversalSearchClickListener.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;

public final class UniversalSearchMenuItem extends MenuItem2 {

	@Override
	protected CharSequence getTitle(Context context) {
		return context.getResources().getString(R.string.universal_search);
	}

	@Override
	public int getIconResId() {
		return R.drawable.menu2iconuniversalsearch;
	}

	@Override
	public View.OnClickListener createClickListener() {
		return new UniversalSearchClickListener(this);
	}
}
