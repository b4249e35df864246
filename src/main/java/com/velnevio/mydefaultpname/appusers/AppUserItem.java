/*
 * Adapts an AppUser to the ListableItem row contract. The title is "Last, First", the organization
 * is the subtitle, the initial is the first letter of the last name, and a photo shows only when
 * the event enables app user images. Toggling a bookmark flips the "0"/"1" string, saves the user,
 * and runs an AppUserSyncTask with the conference account to record the change. Each toggle opens
 * and closes its own DAOs.
 */
package com.velnevio.mydefaultpname.appusers;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.listable.ListableItem;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.StringUtils;

public final class AppUserItem extends ListableItem {

	private AppUser appUser = null;

	public AppUserItem(AppUser appUser, Conference conference, int flags) {
		super(conference, flags);

		this.appUser = appUser;
	}

	@Override
	public final String getInitial() {
		// The last name must be non-empty, since its first character becomes the initial.
		return appUser.getLastName().charAt(0) + "";
	}

	@Override
	public final String getTitle() {
		return appUser.getLastName() + ", " + appUser.getFirstName();
	}

	@Override
	public final String getSubtitle() {
		return appUser.getOrganization();
	}

	@Override
	public final boolean isSubtitleVisible() {
		return StringUtils.hasText(appUser.getOrganization());
	}

	// the photo is shown when the config's app user image flag is "1"
	@Override
	public final boolean hasPhoto() {
		return "1".equals(conference.getConfig().getAppUserImageFlag())
				&& StringUtils.hasText(appUser.getPhoto());
	}

	@Override
	public final String getPhotoUrl() {
		return appUser.getPhoto();
	}

	@Override
	public final boolean canBookmark() {
		return true;
	}

	@Override
	public final boolean isBookmarked() {
		// isYes decides which stored strings count as bookmarked, while toggleBookmark writes only
		// "0" or "1".
		return StringUtils.isYes(appUser.getBookmarked());
	}

	@Override
	public final boolean isClickable() {
		return true;
	}

	@Override
	public final void toggleBookmark() {
		if (isBookmarked()) {
			appUser.setBookmarked("0");
		} else {
			appUser.setBookmarked("1");
		}

		// The user is saved before the sync task runs, so the local row already holds the new
		// value.
		AppUserDao dao = new AppUserDao(EventScribeApplication.getInstance(), conference);
		dao.update2(appUser);
		dao.close();

		SyncDataDao sdd = new SyncDataDao(EventScribeApplication.getInstance(), conference);
		new AppUserSyncTask(sdd, appUser, conference.getAccount()).sync();
		sdd.close();
	}
}
