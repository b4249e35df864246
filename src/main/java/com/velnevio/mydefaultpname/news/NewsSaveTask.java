package com.velnevio.mydefaultpname.news;

import java.util.Iterator;
import java.util.concurrent.Callable;

/**
 * NEWS SAVE CALLABLE TASK.
 * 
 * A callable batched task for saving news items to the database.
 */
final class NewsSaveTask implements Callable {

	final NewsDao newsDao;
	final Iterable items;
	
	NewsSaveTask(NewsDao newsDao, Iterable items) {
		this.newsDao = newsDao;
		this.items = items;
	}
	
	@Override
	public final Object call() throws Exception {
		Iterator<NewsData> iter = items.iterator();
		
		// Loop news items
		while (iter.hasNext()) {
			NewsData newsData = iter.next();
			newsData.setAppClientID(newsDao.getConference().getClientId());
			newsData.setAppEventID(newsDao.getConference().getEventId());
			
			newsDao.dao.createOrUpdate(newsData);
		}
		
		return null;
	}
}
