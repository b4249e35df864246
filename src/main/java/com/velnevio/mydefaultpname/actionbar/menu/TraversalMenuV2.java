/*
 * Variant of TraversalMenu that keeps the parent's behaviour and only supplies the
 * traversal_menu_v2 resource.
 */
package com.velnevio.mydefaultpname.actionbar.menu;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;

public final class TraversalMenuV2 extends TraversalMenu {
	
	protected TraversalMenuV2(final Conference conference) {
		super(conference);
	}

	
	@Override
	public final int getMenuResourceId() {
		return R.menu.traversal_menu_v2;
	}
}
