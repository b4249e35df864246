/*
 * Sorts AppInfo objects by their order strings, ignoring case, with larger strings first.
 */
package com.velnevio.mydefaultpname;

import com.velnevio.mydefaultpname.apps.AppInfo;

import java.util.Comparator;

/**
 * A comparator object for app info sorting.
 */
public final class AppInfoOrderComparator implements Comparator {

	@Override
	public final int compare(Object object1, Object object2) {
		AppInfo app1 = (AppInfo)object1;
		AppInfo app2 = (AppInfo)object2;
		// The arguments are swapped to reverse the order, so an item with order "b" sorts before
		// one with "a".
		return app2.getOrder().compareToIgnoreCase(app1.getOrder());
	}

	
}
