/*
 * Adapts the booth list adapter for search results. It fixes the row layout to the exhibitor
 * search row and passes true for one of the base constructor's flags. It also replaces the visited
 * and bookmark click listeners with ones bound to this adapter. The account details fetched at
 * construction are later read by the visited listener.
 */
package com.velnevio.mydefaultpname.booths.ui;

import android.content.Context;
import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.booths.BoothData;
import com.velnevio.mydefaultpname.booths.BoothDao;
import com.velnevio.mydefaultpname.booths.BoothListAdapter;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.image.ImageLoader;

import java.util.List;

public final class BoothSearchAdapter extends BoothListAdapter {

	AccountDetails accountDetails = null;

	public BoothSearchAdapter(Context context, List<BoothData> data,
			BoothDao boothDao, int type,
			ImageLoader imageLoader, boolean includeCatName, boolean noFav, Conference conference) {
		super(context, R.layout.exhibitor_search_row, data, boothDao, type, true,
				imageLoader, includeCatName, noFav, conference);
		// Read once per adapter; VisitedClickListener uses this value to build each sync record's
		// post data.
		accountDetails = EventScribeApplication.getAccountDetails();
	}

	@Override
	protected final View.OnClickListener createVisitedClickListener(
			BoothData data) {
		// Each row gets its own listener, holding both this adapter and that row's booth.
		return new VisitedClickListener(this, data);
	}

	@Override
	protected final View.OnClickListener createBookmarkClickListener(
			BoothData data) {
		return new BookmarkClickListener(this, data);
	}

}
