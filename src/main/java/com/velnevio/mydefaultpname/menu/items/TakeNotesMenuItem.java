/*
 * Menu entry for taking notes. It gives its title string and icon, and each createClickListener
 * call returns a new TakeNotesClickListener bound to this item.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;

public final class TakeNotesMenuItem extends MenuItem2 {

	@Override
	protected CharSequence getTitle(Context context) {
		return context.getResources().getString(R.string.take_notes);
	}

	@Override
	public int getIconResId() {
		return R.drawable.menu2icontakenotes;
	}

	@Override
	public View.OnClickListener createClickListener() {
		return new TakeNotesClickListener(this);
	}
}
