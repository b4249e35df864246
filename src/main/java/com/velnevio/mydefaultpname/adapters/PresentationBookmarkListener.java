/*
 * Handles a click on a presentation's star. It swaps the drawable, sets the bookmark to the
 * opposite value and saves the presentation through the adapter's PresentationDao. It then records
 * a SyncData entry for the change in the event's sync store, opening and closing a SyncDataDao for
 * that single insert.
 */
package com.velnevio.mydefaultpname.adapters;

import android.view.View;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;

/**
 * Toggles the bookmark of a PresentationListAdapter row, saves it and queues its sync.
 */
final class PresentationBookmarkListener implements View.OnClickListener {

	final PresentationListAdapter adapter;
	Presentation presentation = null;

	PresentationBookmarkListener(PresentationListAdapter adapter, Presentation presentation) {
		this.adapter = adapter;
		this.presentation = presentation;
	}

	@Override
	public final void onClick(View v) {
		if (presentation.isBookmarked()) {
			adapter.imageLoader.displayImage((ImageView) v, "drawable://2130837711");
			presentation.toggleBookmark(false);
		} else {
			adapter.imageLoader.displayImage((ImageView) v, "drawable://2130837712");
			presentation.toggleBookmark(true);
		}

		// Saved right after the change, so the database matches what the star now shows.
		adapter.presentationManager.updatePresentation(presentation);

		// The entry carries the presentation id, the type tag "PresentationData" and the
		// presentation's sync post data, which is read after the toggle and so reflects the new
		// state.
		SyncDataDao sdd = new SyncDataDao(adapter.getContext(), adapter.conference);
		SyncData s = new SyncData();
		s.setDataId(presentation.getId());
		s.setDataType("PresentationData");
		s.setPostData(presentation.getSyncPostData());
		sdd.addData(s);
		sdd.close();
	}
}
