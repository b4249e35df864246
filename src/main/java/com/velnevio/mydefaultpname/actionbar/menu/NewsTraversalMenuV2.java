package com.velnevio.mydefaultpname.actionbar.menu;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * News Traversal menu for Home Screen V2.
 */
public final class NewsTraversalMenuV2 extends NewsTraversalMenu {

	/**
	 * Default constructor.
	 * @param conference The Conference object.
	 */
	protected NewsTraversalMenuV2(Conference conference) {
		super(conference);
	}
	
	@Override
	public final int getMenuResourceId() {
		return R.menu.news_traversal_menu_v2;
	}

}
