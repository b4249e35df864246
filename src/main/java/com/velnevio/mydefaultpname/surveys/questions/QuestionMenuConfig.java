/*
 * Action bar menu configuration for the question screen: it supplies the null_menu resource and
 * reports itself as persistent to BaseMenu.
 */
package com.velnevio.mydefaultpname.surveys.questions;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.BaseMenu;
import com.velnevio.mydefaultpname.conference.Conference;

public final class QuestionMenuConfig extends BaseMenu {

	public QuestionMenuConfig(Conference conf) {
		super(conf);
	}

	@Override
	public final int getMenuResourceId() {
		return R.menu.null_menu;
	}

	@Override
	public final boolean isPersistent() {
		return true;
	}
}
