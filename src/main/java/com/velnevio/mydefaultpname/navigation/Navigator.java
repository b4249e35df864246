package com.velnevio.mydefaultpname.navigation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.webkit.MimeTypeMap;

import com.velnevio.mydefaultpname.EventInfoActivity;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.HomeActivity;
import com.velnevio.mydefaultpname.BucketListActivity;
import com.velnevio.mydefaultpname.ContainerSearchActivity;
import com.velnevio.mydefaultpname.ImageDownloaderActivity;
import com.velnevio.mydefaultpname.MapTraverseActivity;
import com.velnevio.mydefaultpname.PresentationDisplayActivity;
import com.velnevio.mydefaultpname.SlideShowActivity;
import com.velnevio.mydefaultpname.UniversalSearchActivity;
import com.velnevio.mydefaultpname.WebviewActivity;
import com.velnevio.mydefaultpname.activities.ActivityLauncher;
import com.velnevio.mydefaultpname.activities.ActivityType;
import com.velnevio.mydefaultpname.appusers.AppUser;
import com.velnevio.mydefaultpname.appusers.ui.AppUserSearchActivity;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.attendees.AttendeeDao;
import com.velnevio.mydefaultpname.attendees.AttendeeData;
import com.velnevio.mydefaultpname.attendees.AttendeeProfileActivity;
import com.velnevio.mydefaultpname.attendees.AttendeeSearchActivity;
import com.velnevio.mydefaultpname.attendees.AttendeeView;
import com.velnevio.mydefaultpname.bitly.BitlyData;
import com.velnevio.mydefaultpname.bitly.Shareable;
import com.velnevio.mydefaultpname.booths.BoothData;
import com.velnevio.mydefaultpname.booths.BoothSearchActivity;
import com.velnevio.mydefaultpname.booths.hub.ExhibitorHubActivity;
import com.velnevio.mydefaultpname.booths.notes.ExhibitorNoteTakingActivity;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.config.RetrieveConfigInfoData;
import com.velnevio.mydefaultpname.db.DatabaseHelper;
import com.velnevio.mydefaultpname.grabbag.GrabBagActivity;
import com.velnevio.mydefaultpname.home.BrickWallActivity;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.managecontent.SearchContentActivity;
import com.velnevio.mydefaultpname.managecontent.SearchContentAppsActivity;
import com.velnevio.mydefaultpname.meeting.MyScheduleSearchActivity;
import com.velnevio.mydefaultpname.messages.MessageData;
import com.velnevio.mydefaultpname.messages.MessageSearchActivity;
import com.velnevio.mydefaultpname.messages.MessageView;
import com.velnevio.mydefaultpname.messages.SendMessageActivity;
import com.velnevio.mydefaultpname.news.NewsSearchActivity;
import com.velnevio.mydefaultpname.personal_summary.PersonalSummaryActivity;
import com.velnevio.mydefaultpname.photos.PhotoData;
import com.velnevio.mydefaultpname.photos.PhotoSearchActivity;
import com.velnevio.mydefaultpname.photos.PhotoViewActivity;
import com.velnevio.mydefaultpname.posters.PosterBrowseActivity;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.posters.PosterDisplayActivity;
import com.velnevio.mydefaultpname.posters.PosterSearchActivity;
import com.velnevio.mydefaultpname.posters.PosterShowActivity;
import com.velnevio.mydefaultpname.posters.speakers.ui.BrowsePosterSpeakers;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationSearchActivity;
import com.velnevio.mydefaultpname.presenters.ui.BrowseSpeakers;
import com.velnevio.mydefaultpname.presenters.ui.PresenterView;
import com.velnevio.mydefaultpname.presenters.ui.ViewPresentationSpeakerBios;
import com.velnevio.mydefaultpname.qrcodes.LoginScannerActivity;
import com.velnevio.mydefaultpname.qrcodes.SimpleScannerActivity;
import com.velnevio.mydefaultpname.reporting.ReportingData;
import com.velnevio.mydefaultpname.reporting.ReportingSaveService;
import com.velnevio.mydefaultpname.service.AutoSyncService;
import com.velnevio.mydefaultpname.service.RetrieveData;
import com.velnevio.mydefaultpname.service.RetrieveEventInfo;
import com.velnevio.mydefaultpname.settings.SettingsActivity;
import com.velnevio.mydefaultpname.sessions.SessionDayMenuActivity;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncNowService;
import com.velnevio.mydefaultpname.tasks.TaskSearchActivity;
import com.velnevio.mydefaultpname.tracks.AccountInfoDao;
import com.velnevio.mydefaultpname.utils.FileExtensions;
import com.velnevio.mydefaultpname.utils.ShareUtils;
import com.velnevio.mydefaultpname.utils.ToastUtils;
import com.velnevio.mydefaultpname.whoswho.WhoSearchActivity;
import com.velnevio.mydefaultpname.whoswho.WhoView;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Central router of the app: builds the Intents and starts the screens and services.
 * <p>
 * Callers pass an Activity or an application Context; screens started from a
 * context that is not an Activity get {@link Intent#FLAG_ACTIVITY_NEW_TASK}.
 * </p>
 */
public final class Navigator {

	private Navigator() {
		//prevent instantiation
	}

	// ------------------------------------------------------------------
	// Links and files
	// ------------------------------------------------------------------

	/**
	 * Opens the url in the app's own web view.
	 */
	public static void openUrl(Context context, String url) {
		Intent intent = new Intent(context, WebviewActivity.class);
		intent.putExtra("webviewUrl", url);
		start(context, intent);
	}

	/**
	 * Opens the url outside the app, in the browser (or the app that handles it).
	 */
	public static void openExternalUrl(Context context, String url) {
		start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * Opens a downloaded file (e.g. a PDF) in the app that handles its type.
	 */
	public static void openFile(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileExtensions.getExtension(file.getName()).replace(".", ""));
		intent.setDataAndType(Uri.fromFile(file), type);
		start(context, intent);
	}

	/**
	 * Opens the web site of the app's maker.
	 */
	public static void openAbout(Context context) {
		openUrl(context, "http://www.vendor.example");
	}

	// ------------------------------------------------------------------
	// Event, container and home
	// ------------------------------------------------------------------

	/**
	 * Opens the home screen of the current event: the classic home for
	 * homeScreenVersion 1, the tile home (brick wall) from version 2.
	 */
	public static void openHome(Context context) {
		Class<?> home = EventScribeApplication.getConfigInfo().getHomeScreenVersion() > 1
				? BrickWallActivity.class : HomeActivity.class;
		Intent intent = new Intent(context, home);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		start(context, intent);
	}

	/**
	 * Opens the event picker of the container, to change the event.
	 */
	public static void openEvents(Context context) {
		start(context, new Intent(context, ContainerSearchActivity.class));
	}

	/**
	 * Opens the container's events grouped by bucket.
	 */
	public static void showBuckets(Context context) {
		start(context, new Intent(context, BucketListActivity.class));
	}

	/**
	 * Opens the settings: 0 for the event, 1 for the container.
	 */
	public static void openSettings(Context context, int settingsType) {
		Intent intent = new Intent(context, SettingsActivity.class);
		intent.putExtra("settingsType", settingsType);
		start(context, intent);
	}

	/**
	 * Opens the system settings of the given app package.
	 */
	public static void openAppSettings(Activity activity, String packageName) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
		activity.startActivity(intent);
	}

	/**
	 * Opens the store page of the given app package.
	 */
	public static void openAppStore(Activity activity, String packageName) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	}

	/**
	 * Logs the user out of the current event and goes back to the login.
	 */
	public static void logout(Activity activity) {
		AppInfo appInfo = EventScribeApplication.getAppInfo();
		appInfo.setLoggedIn(false);
		AccountInfoDao dao = new AccountInfoDao(activity);
		dao.update2(appInfo);
		dao.close();

		Intent intent = QueueIntents.createFirstDelegatedIntent(activity);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}

	// ------------------------------------------------------------------
	// Sections and lists
	// ------------------------------------------------------------------

	/**
	 * Opens a numbered section of the event. 12 is the posters, 13 the event info pages, 14 the app users
	 * (Social); the other numbers are the presentation lists (1 titles, 2 numbers, 3 tracks, 5 courses,
	 * 9 a session, 10 a day, 11 times, 15 with notes), filtered by key = value when a key is given.
	 * The other numbers open the universal search.
	 */
	public static void openSection(Context context, int section, String key, String value) {
		Intent intent;
		switch (section) {
			case 12:
				intent = new Intent(context, PosterSearchActivity.class);
				break;
			case 13:
				intent = new Intent(context, EventInfoActivity.class);
				break;
			case 14:
				intent = new Intent(context, AppUserSearchActivity.class);
				break;
			case 1:
			case 2:
			case 3:
			case 5:
			case 9:
			case 10:
			case 11:
			case 15:
				intent = new Intent(context, PresentationSearchActivity.class);
				break;
			default:
				intent = new Intent(context, UniversalSearchActivity.class);
				break;
		}
		intent.putExtra("sectionExtra", section);
		if (key != null) {
			intent.putExtra(key, value);
		}
		start(context, intent);
	}

	/**
	 * Opens the search over presentations, speakers, posters, exhibitors and people.
	 */
	public static void openSearch(Context context) {
		start(context, new Intent(context, UniversalSearchActivity.class));
	}

	/**
	 * Opens the search on a field of the presentations (tile action 45) in the list of its column
	 * (3 trackName, 5 courseName): the field's values when isList is set, a pick listing the presentations
	 * with that value; else the presentations, searched with the search box (over that field too).
	 */
	public static void openFieldSearch(Context context, String field, boolean isList) {
		openSection(context, !isList ? 1 : "courseName".equals(field) ? 5 : 3, null, null);
	}

	/**
	 * Opens the schedule of the event by day.
	 */
	public static void openEventSchedule(Context context) {
		start(context, new Intent(context, SessionDayMenuActivity.class));
	}

	/**
	 * Opens the user's own schedule: bookmarked presentations and meetings.
	 */
	public static void openMySchedule(Context context) {
		MyScheduleSearchActivity.start(context);
	}

	/**
	 * Opens the user's notes: the presentations with slide notes.
	 */
	public static void openNotes(Context context) {
		openSection(context, 15, null, null);
	}

	/**
	 * Opens the personal summary of the user's notes (web page or e-mail).
	 */
	public static void openMyProgramReports(Context context) {
		start(context, new Intent(context, PersonalSummaryActivity.class));
	}

	/**
	 * Opens the note taking of a booth.
	 */
	public static void openBoothNotes(Context context, BoothData booth) {
		Intent intent = new Intent(context, ExhibitorNoteTakingActivity.class);
		intent.putExtra("boothExtra", booth);
		start(context, intent);
	}

	/**
	 * Opens the list of messages.
	 */
	public static void openMessages(Context context) {
		start(context, new Intent(context, MessageSearchActivity.class));
	}

	/**
	 * Opens a message.
	 */
	public static void openMessage(Context context, MessageData message) {
		Intent intent = new Intent(context, MessageView.class);
		intent.putExtra(MessageView.EXTRA_MESSAGE_ID, message.getId());
		start(context, intent);
	}

	/**
	 * Opens the news.
	 */
	public static void openNews(Context context) {
		start(context, new Intent(context, NewsSearchActivity.class));
	}

	/**
	 * Opens the event info ("more info") pages.
	 */
	public static void openMoreInfo(Context context) {
		start(context, new Intent(context, EventInfoActivity.class));
	}

	/**
	 * Opens the maps.
	 */
	public static void openMaps(Context context) {
		start(context, new Intent(context, MapTraverseActivity.class));
	}

	/**
	 * Opens the photos taken at the event.
	 */
	public static void openPhotos(Context context) {
		start(context, new Intent(context, PhotoSearchActivity.class));
	}

	/**
	 * Opens the photo at the position of the list.
	 */
	public static void openPhotoDetail(Context context, ArrayList<PhotoData> photos, int position) {
		Intent intent = new Intent(context, PhotoViewActivity.class);
		intent.putExtra("photos", photos);
		intent.putExtra("position", position);
		start(context, intent);
	}

	/**
	 * Opens the leaderboard of the tasks.
	 */
	public static void openLeaderboard(Context context) {
		Intent intent = new Intent(context, TaskSearchActivity.class);
		intent.putExtra("leaderboardOption", 3);
		start(context, intent);
	}

	/**
	 * Opens the grab bag grid of a home tile.
	 */
	public static void openGrabBag(Context context, HomeScreenWidget widget) {
		Intent intent = new Intent(context, GrabBagActivity.class);
		intent.putExtra("grabBagWidgetIdExtra", "" + widget.getId());
		start(context, intent);
	}

	/**
	 * Starts downloading every poster image.
	 */
	public static void downloadAllPosters(Context context) {
		Intent intent = new Intent(context, ImageDownloaderActivity.class);
		intent.putExtra("downloadOption", 2);
		start(context, intent);
	}

	/**
	 * Opens the generic QR code scanner.
	 */
	public static void openQrScanner(Activity activity) {
		activity.startActivity(new Intent(activity, SimpleScannerActivity.class));
	}

	/**
	 * Opens the QR code scanner that logs in with a badge.
	 */
	public static void openLoginScanner(Activity activity) {
		activity.startActivity(new Intent(activity, LoginScannerActivity.class));
	}

	/**
	 * Opens the content manager of the container's events.
	 */
	public static void openManageContent(Context context) {
		start(context, new Intent(context, SearchContentAppsActivity.class));
	}

	/**
	 * Opens the downloaded content of an event.
	 */
	public static void showManageContent(Activity activity, String eventId) {
		Intent intent = new Intent(activity, SearchContentActivity.class);
		intent.putExtra("eventIdExtra", eventId);
		activity.startActivity(intent);
	}

	// ------------------------------------------------------------------
	// Exhibitors and sponsors
	// ------------------------------------------------------------------

	/**
	 * Opens the list of exhibitors.
	 */
	public static void openEventFinder(Context context) {
		start(context, new Intent(context, BoothSearchActivity.class));
	}

	/**
	 * Opens the exhibitor hub (expo info, hours and menu).
	 */
	public static void openEventFinderV2(Context context) {
		start(context, new Intent(context, ExhibitorHubActivity.class));
	}

	/**
	 * Opens the list of sponsors.
	 */
	public static void openSponsors(Context context) {
		Intent intent = new Intent(context, BoothSearchActivity.class);
		intent.putExtra("isSponsors", true);
		start(context, intent);
	}

	/**
	 * Opens an exhibitor's booth.
	 */
	public static void showBooth(Activity activity, BoothData booth) {
		Bundle extras = new Bundle();
		extras.putString("boothId", booth.getBoothID());
		activity.startActivity(ActivityLauncher.createIntent(activity, ActivityType.EXHIBITOR_HUB, extras));
	}

	// ------------------------------------------------------------------
	// People
	// ------------------------------------------------------------------

	/**
	 * Opens the app users (the people who share their profile); only the bookmarked ones when favorites is set.
	 */
	public static void openAppUsers(Context context, boolean favorites) {
		Intent intent = new Intent(context, AppUserSearchActivity.class);
		intent.putExtra("favorites", favorites);
		start(context, intent);
	}

	/**
	 * Opens a message to the app user.
	 */
	public static void openAppUser(Activity activity, AppUser user) {
		Intent intent = new Intent(activity, SendMessageActivity.class);
		intent.putExtra("appUser", user);
		activity.startActivity(intent);
	}

	/**
	 * Opens the user's own profile.
	 */
	public static void openWebProfile(Context context) {
		start(context, new Intent(context, AttendeeProfileActivity.class));
	}

	/**
	 * Opens the attendees.
	 */
	public static void openAttendees(Context context) {
		start(context, new Intent(context, AttendeeSearchActivity.class));
	}

	/**
	 * Opens an attendee. The lists read only the names of the attendees, so the whole attendee is read first.
	 */
	public static void openAttendee(Activity activity, AttendeeData attendee) {
		AttendeeDao dao = new AttendeeDao(activity);
		Intent intent = new Intent(activity, AttendeeView.class);
		intent.putExtra("attendeeData", dao.getById(attendee.getAttendeeID()));
		dao.close();
		activity.startActivity(intent);
	}

	/**
	 * Opens the who's who.
	 */
	public static void openWhosWho(Context context) {
		start(context, new Intent(context, WhoSearchActivity.class));
	}

	/**
	 * Opens a who's who entry by its id.
	 */
	public static void openWho(Activity activity, String whoId) {
		Intent intent = new Intent(activity, WhoView.class);
		intent.putExtra("whoId", whoId);
		activity.startActivity(intent);
	}

	/**
	 * Opens the speaker list.
	 */
	public static void openSpeakerBios(Context context) {
		start(context, new Intent(context, BrowseSpeakers.class));
	}

	/**
	 * Opens a speaker (presenter) by its id.
	 */
	public static void openPresenter(Context context, String presenterId) {
		Intent intent = new Intent(context, PresenterView.class);
		intent.putExtra("presenterId", presenterId);
		start(context, intent);
	}

	/**
	 * Opens the speakers of a presentation.
	 */
	public static void openPresentationSpeakers(Context context, String presentationId) {
		Intent intent = new Intent(context, ViewPresentationSpeakerBios.class);
		intent.putExtra("presentationId", presentationId);
		start(context, intent);
	}

	/**
	 * Opens the poster presenters.
	 */
	public static void openPosterPresenters(Context context) {
		start(context, new Intent(context, BrowsePosterSpeakers.class));
	}

	/**
	 * Opens a poster presenter. There is no poster presenter screen in this build,
	 * so it opens the posters of that presenter.
	 */
	public static void openPosterPresenter(Context context, String presenterId) {
		Intent intent = new Intent(context, PosterSearchActivity.class);
		intent.putExtra(PosterSearchActivity.searchOptionKey, 4);
		intent.putExtra(PosterSearchActivity.posterPresenterKey, presenterId);
		start(context, intent);
	}

	// ------------------------------------------------------------------
	// Presentations and posters
	// ------------------------------------------------------------------

	/**
	 * Opens a presentation by its id.
	 */
	public static void openPresentation(Context context, String presentationId) {
		Intent intent = new Intent(context, PresentationDisplayActivity.class);
		intent.putExtra("presentationId", presentationId);
		start(context, intent);
	}

	/**
	 * Opens the slides of a presentation; updated selects the updated slides.
	 */
	public static void openSlides(Context context, Presentation presentation, Conference conference, boolean updated) {
		start(context, createSlidesIntent(context, presentation, conference, updated));
	}

	/**
	 * Opens the slides of a presentation at the slide, with the notes shown.
	 */
	public static void openPresentationNotes(Context context, Presentation presentation, int slide,
			Conference conference, boolean updated) {
		Intent intent = createSlidesIntent(context, presentation, conference, updated);
		intent.putExtra("slideNumber", slide);
		intent.putExtra("showNotes", true);
		start(context, intent);
	}

	private static Intent createSlidesIntent(Context context, Presentation presentation, Conference conference,
			boolean updated) {
		Intent intent = new Intent(context, SlideShowActivity.class);
		intent.putExtra("presentationId", presentation.getId());
		intent.putExtra("eventId", conference.getEventId());
		intent.putExtra("updatedSlides", updated);
		return intent;
	}

	/**
	 * Opens a poster's details.
	 */
	public static void openPoster(Context context, PosterData poster) {
		Intent intent = new Intent(context, PosterDisplayActivity.class);
		intent.putExtra("posterData", poster);
		start(context, intent);
	}

	/**
	 * Opens the full poster image. When the image is not cached yet it is downloaded first,
	 * with a progress dialog; a poster without an image only shows a toast.
	 */
	public static void viewPoster(Context context, PosterData poster) {
		String quality = EventScribeApplication.getAccountDetails().getPosterQuality();
		if (!poster.bmpExists()) {
			new Handler(context.getMainLooper()).post(new PosterUnavailableToast(context));
		} else if (poster.posterDownloaded(EventScribeApplication.getConfigInfo(), quality)) {
			Intent intent = new Intent(context, PosterShowActivity.class);
			intent.putExtra("posterData", poster);
			start(context, intent);
		} else {
			ProgressDialog dialog = ProgressDialog.show(context, null, "Loading...", true);
			String url = poster.getFilenameURL(EventScribeApplication.getConfigInfo(), null, quality, false);
			ImageLoaderFactory.getImageLoader(1).preloadWithOptionsAndListener(url,
					new ImageOptionsBuilder().cacheOnDisk().build(),
					new PosterImageListener(dialog, context, poster));
		}
	}

	/**
	 * Opens the poster list of a search type (posters.PosterSearchActivity: 1 titles, 2 numbers,
	 * 4 by presenter, 5 bookmarked, 6 downloaded, 9 happening now), filtered by key = value when a key is given.
	 */
	public static void listPosters(Activity activity, int searchType, String key, String value) {
		Intent intent = new Intent(activity, PosterSearchActivity.class);
		intent.putExtra(PosterSearchActivity.searchOptionKey, searchType);
		if (key != null) {
			intent.putExtra(key, value);
		}
		activity.startActivity(intent);
	}

	/**
	 * Opens the browsing of the posters by date and time (21), day (12), track (11), topic (20)
	 * or session (18): the list of those values, whose pick lists the posters.
	 */
	public static void browsePosters(Activity activity, int browseType, boolean thumbnails) {
		Intent intent = new Intent(activity, PosterBrowseActivity.class);
		intent.putExtra(PosterBrowseActivity.browseTypeKey, browseType);
		activity.startActivity(intent);
	}

	// ------------------------------------------------------------------
	// Sharing
	// ------------------------------------------------------------------

	/**
	 * Shares the item by e-mail or any app that takes text, with its short link when one was made.
	 */
	public static void share(Context context, Shareable shareable) {
		shareable.setBitlyData(findBitlyData(context, shareable));
		File file = shareable.getShareFile();
		if (file != null && context instanceof Activity) {
			ShareUtils.emailJpeg((Activity) context, shareable.getEmailSubject(), shareable.getEmailBody(),
					shareable.getEmailsTo(), file.getAbsolutePath(), file.getName());
		} else {
			ShareUtils.shareText(context, shareable.getEmailSubject(), shareable.getEmailBody(), shareable.getEmailsTo());
		}
	}

	/**
	 * Keeps the link of an item for sharing, replacing the one kept before.
	 * The link is kept as it is: the link shortener is not part of this build.
	 */
	public static void shareLink(Context context, BitlyData data, String link) {
		data.setBitlyUrl(link);
		Dao<BitlyData, Long> dao = DatabaseHelper.getInstance(context).getTableDao(BitlyData.class);
		try {
			DeleteBuilder<BitlyData, Long> old = dao.deleteBuilder();
			old.where().eq("appEventID", data.getAppEventID()).and().eq("dataType", data.getDataType())
					.and().eq("dataId", data.getDataId());
			old.delete();
			dao.create(data);
		} catch (SQLException e) {
			Crashlytics.logException(e);
		}
	}

	private static BitlyData findBitlyData(Context context, Shareable shareable) {
		Dao<BitlyData, Long> dao = DatabaseHelper.getInstance(context).getTableDao(BitlyData.class);
		try {
			List<BitlyData> found = dao.queryBuilder().where().eq("appEventID", shareable.getAppEventId())
					.and().eq("dataType", shareable.getDataType()).and().eq("dataId", shareable.getDataId()).query();
			return found.isEmpty() ? null : found.get(0);
		} catch (SQLException e) {
			Crashlytics.logException(e);
			return null;
		}
	}

	// ------------------------------------------------------------------
	// Sync, downloads and reporting (services)
	// ------------------------------------------------------------------

	/**
	 * Sends one queued sync row now.
	 */
	public static void startSync(Context context, SyncData data) {
		Intent intent = new Intent(context, SyncNowService.class);
		intent.putExtra("syncable", data);
		context.startService(intent);
	}

	/**
	 * Sends one queued sync row now and shows the success or the error message.
	 */
	public static void startSync(Context context, SyncData data, String successMessage, String errorMessage) {
		Intent intent = new Intent(context, SyncNowService.class);
		intent.putExtra("syncable", data);
		intent.putExtra("successMessage", successMessage);
		intent.putExtra("errorMessage", errorMessage);
		context.startService(intent);
	}

	/**
	 * Sends every queued sync row of the event.
	 */
	public static void syncConference(Context context, Conference conference) {
		Intent intent = new Intent(context, AutoSyncService.class);
		intent.putExtra("conference", conference);
		context.startService(intent);
	}

	/**
	 * Downloads all the data of the event (config and every feed).
	 */
	public static void downloadEvent(Context context, Conference conference) {
		Intent intent = new Intent(context, RetrieveEventInfo.class);
		intent.putExtra("conferenceIdExtra", conference.getEventId());
		context.startService(intent);
	}

	/**
	 * Downloads the config of the event again.
	 */
	public static void updateEvent(Context context, String eventId) {
		Intent intent = new Intent(context, RetrieveConfigInfoData.class);
		intent.putExtra("eventId", eventId);
		context.startService(intent);
	}

	/**
	 * Downloads one type of data of the event (types in utils.TypeNames).
	 */
	public static void requestDownload(String eventId, int downloadType) {
		Context context = EventScribeApplication.getInstance();
		Intent intent = new Intent(context, RetrieveData.class);
		intent.putExtra("eventId", eventId);
		intent.putExtra("downloadTypeExtra", downloadType);
		context.startService(intent);
	}

	/**
	 * Saves a usage report.
	 */
	public static void saveReportingData(Context context, ReportingData data) {
		Intent intent = new Intent(context, ReportingSaveService.class);
		intent.putExtra("reportingData", data);
		context.startService(intent);
	}

	// ------------------------------------------------------------------
	// Home tile actions whose screens are not part of this build
	// ------------------------------------------------------------------

	public static void openHotels(Context context) {
		showNotAvailable(context);
	}

	public static void openFlights(Context context) {
		showNotAvailable(context);
	}

	public static void openJanrain(Context context) {
		showNotAvailable(context);
	}

	public static void openWebMenu(Context context) {
		showNotAvailable(context);
	}

	public static void openCustomIconMenu(Context context) {
		showNotAvailable(context);
	}

	public static void openUnlockEvents(Context context) {
		showNotAvailable(context);
	}

	public static void openUnlockedEvent(Context context) {
		showNotAvailable(context);
	}

	private static void showNotAvailable(Context context) {
		ToastUtils.showToast(context, "Not available for Android");
	}

	/**
	 * Starts the screen, in a new task when the context is not an Activity.
	 */
	private static void start(Context context, Intent intent) {
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
