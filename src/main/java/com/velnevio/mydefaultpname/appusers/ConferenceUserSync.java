/*
 * Fetches a conference's app-user list through ConferenceSearcher and parses it with AppUserJson.
 * When the config names a zip, that name is the query. After a search completes, the zip name is
 * saved in preferences under "appUserZip" plus the event id. While that stored name still matches,
 * isReady returns false. Without a zip, the query is the URL template filled with the account's
 * event id, account id and access level, and readiness depends only on whether the config has app
 * users.
 */
package com.velnevio.mydefaultpname.appusers;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.conference.ConferenceSearcher;
import com.velnevio.mydefaultpname.utils.CurrentUserPrefs;
import com.velnevio.mydefaultpname.utils.StringUtils;

import org.xml.sax.helpers.DefaultHandler;

public final class ConferenceUserSync extends ConferenceSearcher {

	private String urlTemplate = "https://www.conference-data.example/app/appusers/appusers2016-01.asp?EventID=%s&AccountID=%s&aal=%s";

	public ConferenceUserSync(final Conference conference) {
		super(conference);
	}

	@Override
	public final boolean isReady() {
		if (StringUtils.hasText(getZipName()) && 
				CurrentUserPrefs.getValue("appUserZip" + conference.getAccount().getAppEventID()).equals(getZipName())) {
			return false;
		} else {
			return conference.getConfig().hasAppUsers();
		}
	}
	
	@Override
	protected final String getQuery() {
		return StringUtils.hasText(getZipName()) ? 
				getZipName() : String.format(urlTemplate, conference.getAccount().getAccountEventID(), conference.getAccount().getAccountID(), conference.getAccount().getAccountAccessLevel());
	}

	@Override
	protected final DefaultHandler getParseHandler() {
		return new AppUserJson(EventScribeApplication.getInstance(), conference);
	}
	
	private String getZipName() {
		return conference.getConfig().getAppUserZip();
	}
	
	@Override
	protected final void onSearchComplete() {
		if (StringUtils.hasText(getZipName())) {
			CurrentUserPrefs.putValue("appUserZip" + conference.getAccount().getAppEventID(), getZipName());
		}
	}
}
