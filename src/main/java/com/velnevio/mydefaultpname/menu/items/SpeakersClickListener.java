/*
 * Click handler that opens speaker details, either for a presentation or for a poster's presenter.
 */
package com.velnevio.mydefaultpname.menu.items;

import android.view.View;

import com.velnevio.mydefaultpname.navigation.Navigator;

final class SpeakersClickListener implements View.OnClickListener {

	final SpeakersMenuItem menuItem;

	SpeakersClickListener(SpeakersMenuItem menuItem) {
		this.menuItem = menuItem;
	}

	@Override
	public final void onClick(View v) {
		// A presentation takes precedence; the poster's presenter id is used only when
		// presentation is null.
		if (menuItem.presentation != null) {
			Navigator.openPresentationSpeakers(v.getContext(), menuItem.presentation.getId());
		} else {
			Navigator.openPosterPresenter(v.getContext(), menuItem.poster.getHarvPresenterID());
		}
	}
}
