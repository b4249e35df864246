/*
 * Handles a tap on the bookmark control by flipping the shown poster's bookmark state for the
 * current account and showing or hiding the bookmark icon to match. It then writes the poster back
 * through the activity's DAO, and a SQLException there is only printed.
 */
package com.velnevio.mydefaultpname.posters;

import android.view.View;

import com.velnevio.mydefaultpname.utils.StringUtils;

import java.sql.SQLException;

/**
 * Called on bookmark click.
 */
final class BookmarkClickListener implements View.OnClickListener {
	final PosterShowActivity activity;
	
	BookmarkClickListener(PosterShowActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// The flag is set before anything else, so the activity counts the notes as changed even
		// if the database update fails.
		this.activity.notesChanged = true;
	
		if (StringUtils.isYes(this.activity.poster.getBookmarked())) {
			this.activity.poster.toggleBookmark(this.activity.getAccountDetails(), false);
			this.activity.bookmarkIcon.setVisibility(View.INVISIBLE);
		} else {
			this.activity.poster.toggleBookmark(this.activity.getAccountDetails(), true);
			this.activity.bookmarkIcon.setVisibility(View.VISIBLE);
		}
		try {
			this.activity.posterDao.update(this.activity.poster);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
