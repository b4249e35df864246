package com.velnevio.mydefaultpname;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Shows the home image, hidden while it loaded, once the screen is laid out again.
 */
final class HomePreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final HomeImageListener owner;
	final View view;

	HomePreDrawListener(HomeImageListener owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public final boolean onPreDraw() {
		owner.activity.contentView.getViewTreeObserver().removeOnPreDrawListener(this);
		view.setVisibility(View.VISIBLE);
		return true;
	}
}
