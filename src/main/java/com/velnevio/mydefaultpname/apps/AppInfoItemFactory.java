/*
 * Turns each AppInfo passed to createItem into an AppInfoListItem, handing on the flags value
 * inherited from BaseListFactory as the item's type.
 */
package com.velnevio.mydefaultpname.apps;

import com.velnevio.mydefaultpname.listable.BaseListFactory;
import com.velnevio.mydefaultpname.listable.ListItem;

public final class AppInfoItemFactory extends BaseListFactory {

	public AppInfoItemFactory() {
		super(null, 0);
	}

	@Override
	public final ListItem createItem(final Object obj) {
		final AppInfo info = (AppInfo) obj;
		return new AppInfoListItem(info, flags);
	}

}
