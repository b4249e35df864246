package com.velnevio.mydefaultpname.whoswho;

import android.text.TextUtils;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A Class to toggle the status of a who data
 */
public final class WhoBookmarkToggler {

	/** The who data to toggle. */
	private WhoData who = null;
	/** The conference the who data is in. */
	private Conference conference = null;
	
	/**
	 * Instantiates a new who data bookmark toggler.
	 *
	 * @param whoData the who data to toggle
	 * @param conference the who data's conference
	 */
	public WhoBookmarkToggler(final WhoData whoData, final Conference conference) {
		this.who = whoData;
		this.conference = conference;
	}

	/**
	 * Toggle the bookmark status.
	 */
	public void toggleBookmark() {
		// Update in database.
		WhoDataStore store = new WhoDataStore(EventScribeApplication.getInstance());
		String favs = StringUtils.isYes(who.getBookmarked()) ? "0" : "1";
		who.setBookmarked(favs);
		store.update2(who);
		store.close();

		// Create a sync entry.
		SyncDataDao dao = new SyncDataDao(EventScribeApplication.getInstance(), conference);
		SyncData data = new SyncData();
		data.setDataId(who.getWhoID());
		data.setDataType("WhoData");
		List<String> postData = new ArrayList<String>();
		postData.add(conference.getAccount().getAppEventID());
		postData.add(conference.getAccount().getAccountID());
		postData.add(conference.getAccount().getAccountKey());
		postData.add(who.getWhoID());
		postData.add(""+ (System.currentTimeMillis() / 1000L));
		postData.add(who.getBookmarked());
		data.setPostData(TextUtils.join("@@@", postData));
		dao.addData(data);
		dao.close();

		Navigator.startSync(EventScribeApplication.getInstance(), data);
	}
}
