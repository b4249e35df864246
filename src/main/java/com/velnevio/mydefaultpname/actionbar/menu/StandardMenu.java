/*
 * A persistent menu backed by R.menu.standard_menu that keeps BaseMenu's item handling. Subclasses
 * may swap the resource.
 */
package com.velnevio.mydefaultpname.actionbar.menu;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;

public class StandardMenu extends BaseMenu {
	
	protected StandardMenu(final Conference conference) {
		super(conference);
	}
	
	@Override
	public final boolean isPersistent() {
		return true;
	}

	@Override
	public int getMenuResourceId() {
		return R.menu.standard_menu;
	}
}
