/*
 * Maps a numeric download type to a ready-built Download for one Conference. Some types get a
 * single task. Others nest tasks, where each outer task takes the inner one as its wrapped
 * download, so by the method doc the innermost runs first. Every task in a chain receives the same
 * conference. A code with no case fails at once with IllegalArgumentException, so callers never
 * get a null download.
 */
package com.velnevio.mydefaultpname.network;

import com.velnevio.mydefaultpname.appusers.AppUserImagePrefetcher;
import com.velnevio.mydefaultpname.appusers.ConferenceUserSync;
import com.velnevio.mydefaultpname.attendees.AttendeeSyncTask;
import com.velnevio.mydefaultpname.booths.BoothImagePreloadTask;
import com.velnevio.mydefaultpname.booths.BoothMapLoader;
import com.velnevio.mydefaultpname.booths.ExhibitorZipTask;
import com.velnevio.mydefaultpname.booths.notes.ExhibitorNotesFetcher;
import com.velnevio.mydefaultpname.config.EventInfoLoader;
import com.velnevio.mydefaultpname.config.FaqDownloadHelper;
import com.velnevio.mydefaultpname.config.SponsorLinksLoader;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.grabbag.GrabBagImagePrefetcher;
import com.velnevio.mydefaultpname.grabbag.GrabBagSyncTask;
import com.velnevio.mydefaultpname.home.HomeScreenDownloadTask;
import com.velnevio.mydefaultpname.home.HomeScreenImagePrefetcher;
import com.velnevio.mydefaultpname.maps.MapImageLoader;
import com.velnevio.mydefaultpname.menu.ConfigImagePreloader;
import com.velnevio.mydefaultpname.meeting.UserScheduleTask;
import com.velnevio.mydefaultpname.messages.MessageSyncTask;
import com.velnevio.mydefaultpname.news.NewsFeed;
import com.velnevio.mydefaultpname.news.NewsIconPreloader;
import com.velnevio.mydefaultpname.pages.PageImageDownloadTask;
import com.velnevio.mydefaultpname.posters.PosterDockingSync;
import com.velnevio.mydefaultpname.posters.PosterThumbnailTask;
import com.velnevio.mydefaultpname.posters.notes.PosterNotesLoader;
import com.velnevio.mydefaultpname.presentations.PresentationThumbnailLoader;
import com.velnevio.mydefaultpname.presentations.PresentationZipDownloader;
import com.velnevio.mydefaultpname.presentations.notes.NotesDocking;
import com.velnevio.mydefaultpname.presenters.PresenterIconDownloader;
import com.velnevio.mydefaultpname.presenters.SpeakerScheduleLoader;
import com.velnevio.mydefaultpname.schedules.ScheduleImportTask;
import com.velnevio.mydefaultpname.sponsors.SponsorImporter;
import com.velnevio.mydefaultpname.surveys.SurveyLoader;
import com.velnevio.mydefaultpname.tasks.TaskLogoDownloadTask;
import com.velnevio.mydefaultpname.tasks.TaskXmlLoader;
import com.velnevio.mydefaultpname.tasks.achievements.AchievementDownloader;
import com.velnevio.mydefaultpname.tasks.players.PlayerFeedLoader;
import com.velnevio.mydefaultpname.tasks.players.PlayerPhotoCacheTask;
import com.velnevio.mydefaultpname.whoswho.WhoDataLoader;
import com.velnevio.mydefaultpname.whoswho.WhoPhotoDownloader;

/**
 * Class for managing building various type of downloads.
 */
public final class DownloadFactory {

	/**
	 * Builds the appropriate type of Download object.
	 *
	 * Wrapping downloads run the download they wrap first.
	 *
	 * @param type the download type
	 * @param conference the Conference to download for
	 * @return the download object
	 */
	public static Download create(int type, Conference conference) {
		Download download;
		
		// Mapped codes run from 1 to 26, but 7, 10, 11 and 13 have no case, so they reach default
		// and throw like any other unmapped value.
		switch (type) {
		case 1:
			// Example: type 1 builds SponsorImporter around PresentationZipDownloader, so the zip
			// download runs before the import step.
			download =
			new SponsorImporter(new PresentationZipDownloader(conference),
					conference);
			break;
		case 2:
			download =
			new PosterThumbnailTask(new PosterDockingSync(conference),
					conference);
			break;
		case 3:
			download =
			new AppUserImagePrefetcher(new ConferenceUserSync(conference),
					conference);
			break;
		case 4:
			// A single task with nothing wrapped, so it runs alone.
			download = new AttendeeSyncTask(conference);
			break;
		case 5:
			download =
			new BoothMapLoader(new BoothImagePreloadTask(new ExhibitorZipTask(conference), conference), conference);
			break;
		case 6:
			download =
			new PresenterIconDownloader(new SpeakerScheduleLoader(conference),
					conference);
			break;
		case 8:
			download =
			new PageImageDownloadTask(new SponsorLinksLoader(new MapImageLoader(new ConfigImagePreloader(conference,
					new EventInfoLoader(conference)), conference), conference), conference);
			break;
		case 9:
			download =
			new NewsIconPreloader(new NewsFeed(conference),
					conference);
			break;
		case 12:
			download =
			new PresentationThumbnailLoader(new ScheduleImportTask(conference),
					conference);
			break;
		case 14:
			// Types 14, 15, 16, 18, 19, 22, 25 and 26 each build one task with nothing wrapped.
			download = new MessageSyncTask(conference);
			break;
		case 15:
			download = new NotesDocking(conference);
			break;
		case 16:
			download = new ExhibitorNotesFetcher(conference);
			break;
		case 17:
			download =
			new TaskLogoDownloadTask(new TaskXmlLoader(conference),
					conference);
			break;
		case 18:
			download = new SurveyLoader(conference);
			break;
		case 19:
			download = new AchievementDownloader(conference);
			break;
		case 20:
			download =
			new WhoPhotoDownloader(new WhoDataLoader(conference),
					conference);
			break;
		case 21:
			download =
			new PlayerPhotoCacheTask(new PlayerFeedLoader(conference),
					conference);
			break;
		case 22:
			download = new PosterNotesLoader(conference);
			break;
		case 23:
			download =
			new HomeScreenImagePrefetcher(new HomeScreenDownloadTask(conference),
					conference);
			break;
		case 24:
			download =
			new GrabBagImagePrefetcher(new GrabBagSyncTask(conference),
					conference);
			break;
		case 25:
			download = new FaqDownloadHelper(conference);
			break;
		case 26:
			download = new UserScheduleTask(conference);
			break;
		default:
			// The message carries the rejected code. For example, type 7 ends the message with ":
			// 7".
			throw new IllegalArgumentException("Invalid download option for download factory: " + type);
		}
		
		return download;
	}

	
}
