package com.velnevio.mydefaultpname.booths;

import android.view.View;

/** Switches the booth list to one of its footer tabs. */
final class BoothTabClickListener implements View.OnClickListener {
	final BoothSearchActivity activity;
	final int tabNumber;

	BoothTabClickListener(BoothSearchActivity activity, int tabNumber) {
		this.activity = activity;
		this.tabNumber = tabNumber;
	}

	@Override
	public final void onClick(View v) {
		activity.selectTab(tabNumber);
	}
}
