/*
 * Adapts one BoothData record to the list item contract. Its label, logo and bookmark or visited
 * state come from the booth and from the bit flags passed to the superclass. Each toggle flips a
 * "1"/"0" string on the booth and saves the booth through BoothDao. It then queues a SyncData
 * record of type BoothData with the booth's post data and starts a sync with that record.
 */
package com.velnevio.mydefaultpname.booths;

import android.view.View;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.booths.ui.BoothBookmarkRefreshEvent;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.listable.ListableItem;
import com.velnevio.mydefaultpname.menu.BookmarkToggle;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.StringUtils;

import de.greenrobot.event.EventBus;

public final class BoothItemModel extends ListableItem implements BookmarkToggle {
	
	/**
	 * Constructs a new instance of {@link BoothItemModel}.
	 * @param booth
	 */
	public BoothItemModel(BoothData booth, Conference conference, int bitmask) {
		super(conference, bitmask);
		this.booth = booth;
	}
	
	private BoothData booth = null;

	@Override
	public final String getDisplayName() {		
		String companyName = booth.getCompanyName();
		
		String result = null;
		// Flags are checked in this order, so when 1024 and 2048 are both set only 1024 applies.
		// For example, name X with number 12 gives "X (12)" under 1024 and "(12) X" under 2048;
		// neither branch checks for an empty number.
		if (hasFlag(1024)) {
			result = companyName + " (" + booth.getCompanyBoothNumber()
				+ ")";		
		} else if (hasFlag(2048)) {
			result = "(" +  booth.getCompanyBoothNumber()
	                  + ") " + companyName;	
		} else if (hasFlag(8192))
		{
			// Under flag 8192, a number that StringUtils.isEmpty reports as empty falls back to
			// the plain name instead of "X (Booth )".
			if (!StringUtils.isEmpty(booth.getCompanyBoothNumber()))
			{
				result = String.format("%s (Booth %s)", companyName, booth.getCompanyBoothNumber());
			}
			else
			{
				result = companyName;
			}
		}
		else
		{
			result = companyName;
		}
		return result;
	}
	
	@Override
	public final int getLogoVisibility() {
		return booth.hasLogo() ? View.VISIBLE : View.GONE;
	}

	@Override
	public final String getLogoUrl() {
		return booth.getBitmapURL();
	}

	@Override
	public final boolean hasLogoImage() {
		// Flag 67108864 turns the logo image off even when the booth has a logo.
		return booth.hasLogo() && !hasFlag(67108864);
	}
	@Override
	public final boolean isBookmarked() {
		return StringUtils.isYes(booth.getBookmarked());
	}
	@Override
	public final boolean canBookmark() {
		return true;
	}
	@Override
	public final void toggleBookmark() {
		if (StringUtils.isYes(booth.getBookmarked())) {
			booth.setBookmarked("0");
	    } else {
	    	booth.setBookmarked("1");
	    }
		// The booth is saved locally first. A refresh event then carries it to subscribers before
		// the change is queued for the server.
		final BoothDao boothDao = new BoothDao(EventScribeApplication.getInstance(), conference);
		boothDao.update2(booth);
		EventBus.getDefault().post(new BoothBookmarkRefreshEvent(booth));
		
		final SyncDataDao dao = new SyncDataDao(EventScribeApplication.getInstance(), conference);  
		final SyncData data = new SyncData();
		data.setDataId(booth.getBoothID());
		data.setDataType("BoothData");
		data.setPostData(booth.getSyncPostData(conference.getAccount()));
		dao.addData(data);
		
        dao.close();
        // Both DAOs are closed before the sync starts; the SyncData object is still handed to
        // Navigator.
        boothDao.close();
		Navigator.startSync(EventScribeApplication.getInstance(), data);
	}
	@Override
	public final boolean isVisited() {
		return StringUtils.isYes(booth.getVisited());
	}
	@Override
	public final boolean canVisit() {
		return true;
	}
	@Override
	public final void toggleVisited() {
		if (StringUtils.isYes(booth.getVisited())) {
			booth.setVisited("0");
	    } else {
	    	booth.setVisited("1");
	    }
		// This follows the same save-and-queue path as toggleBookmark, except that no refresh
		// event is posted.
		final BoothDao boothDao = new BoothDao(EventScribeApplication.getInstance(), conference);
		boothDao.update2(booth);
		boothDao.close();
		
		final SyncDataDao dao = new SyncDataDao(EventScribeApplication.getInstance(), conference);  
		final SyncData data = new SyncData();
		data.setDataId(booth.getBoothID());
		data.setDataType("BoothData");
		data.setPostData(booth.getSyncPostData(conference.getAccount()));
		dao.addData(data);
		
		
        dao.close();
		Navigator.startSync(EventScribeApplication.getInstance(), data);
	}
	@Override
	public final boolean usesImageBrowse() {
		// Image browsing is on only when the config value is exactly "2"; BoothListAdapter uses
		// the same test.
		return "2".equals(conference.getConfig().getExpoBrowseByImages());
	}
	@Override
	public final String getExLogo1Url() {
		return booth.getExLogo1();
	}
	
	@Override
	public final String getExLogo2Url() {
		return booth.getExLogo2();
	}
}
