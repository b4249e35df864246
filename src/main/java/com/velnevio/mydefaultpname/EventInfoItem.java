/*
 * Pairs a PageData with the fixed drawable resource id that EventInfoAdapter turns into the row's
 * icon URI.
 */
package com.velnevio.mydefaultpname;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.dataset.PageData;

final class EventInfoItem {
	final EventInfoActivity activity;

	PageData page;
	
	int iconRes;
	
	public EventInfoItem(EventInfoActivity activity, PageData page) {
		this.activity = activity;
		this.page = page;
		this.iconRes = R.drawable.gemmoreinfo;
	}
	
}
