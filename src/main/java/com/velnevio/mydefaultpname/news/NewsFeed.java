/*
 * Supplies the news request and its parser to ConferenceSearcher. The request carries the newest
 * uts already stored locally, and the response is handed to NewsXmlHandler, which saves the parsed
 * items. isReady always reports true.
 */
package com.velnevio.mydefaultpname.news;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.conference.ConferenceSearcher;

import org.xml.sax.helpers.DefaultHandler;

public final class NewsFeed extends ConferenceSearcher {

	public NewsFeed(Conference conf) {
		super(conf);
	}

	@Override
	protected final String getQuery() {

		// A short-lived DAO is opened only to read the latest uts and is closed straight after.
		NewsDao newsDao = new NewsDao(EventScribeApplication.getInstance(), conference);
		String latestUts = newsDao.getLatestUts();
		newsDao.close();
		
		String query = "http://www.conference-news.example/app/news/news2014-01.asp?eventID=%s&clientID=%s&AccountID=%s&UTS=%s";
		// The placeholders are filled in order with event ID, client ID, account ID and uts. The
		// uts is "0" when nothing is stored yet.
		return String.format(query,
				getAccountEventId(), getAccountClientId(), conference.getAccount().getAccountID(), latestUts);

	}

	@Override
	protected final DefaultHandler getParseHandler() {
		return new NewsXmlHandler(EventScribeApplication.getInstance(), conference);
	}

	@Override
	public final boolean isReady() {
		return true;
	}
}
