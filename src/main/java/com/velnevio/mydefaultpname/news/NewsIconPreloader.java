package com.velnevio.mydefaultpname.news;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.network.ConferenceDownloadTask;
import com.velnevio.mydefaultpname.network.Download;

import java.util.List;

/**
 * NEWS ICON DOWNLOAD TASK.
 * 
 * Queues downloads for the icons of this conference's news items.
 */
public final class NewsIconPreloader extends ConferenceDownloadTask {

	public NewsIconPreloader(Download download, Conference conference) {
		super(download, conference);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void execute() {
		NewsDao newsDao = new NewsDao(EventScribeApplication.getInstance(), conference);
		
		// Get news items for this conference
		QueryParams qp = new QueryParams();
		qp.addEquals("appEventID", conference.getEventId());
		List<NewsData> newsItems = newsDao.query2(qp);

		// Loop and generate icon URLs for each newsitem
		for (NewsData newsItem : newsItems) {
			String newsIconsString = newsItem.getIcons();
			if (newsIconsString != null) {
				
				// Icons are separated by three @'s in the database
				String[] partialNewsIcons = newsIconsString.split("@@@");
				for (String partialIcon : partialNewsIcons) {
					String url = newsItem.getImageUrl() + partialIcon;
					downloadImage(url);
				}
			}
		}
	}
}
