/*
 * Wraps one PresentationData record and its Conference, and derives slide, thumbnail, audio and
 * PDF file names and URLs from them. initPresentationValues copies slide counts, size and audio
 * flags from a lazily loaded ScheduleData into the record, and syncs the owning session.
 * getSlidesCount reads those copied fields and yields 0 when they are blank. Filenames depend on
 * the conference's slide format, and getFilenameURL joins them to the slide base URL; that URL is
 * the key for ImageFileCache and SlideFiles lookups. toggleBookmark flips the bookmark string,
 * adds or removes calendar events and starts slide and PDF downloads. Most other methods pass
 * PresentationData fields through.
 */
package com.velnevio.mydefaultpname.presentations;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.tracks.ScheduleDao;
import com.velnevio.mydefaultpname.dataset.ScheduleData;
import com.velnevio.mydefaultpname.executor.TaskExecutor;
import com.velnevio.mydefaultpname.exceptions.SlideNotDownloadedException;
import com.velnevio.mydefaultpname.image.ImageFileCache;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.SlideFiles;
import com.velnevio.mydefaultpname.interfaces.AlphaNumbered;
import com.velnevio.mydefaultpname.network.ConnectivityUtils;
import com.velnevio.mydefaultpname.permission.CalendarPermissionChecker;
import com.velnevio.mydefaultpname.reporting.ReportingException;
import com.velnevio.mydefaultpname.schedules.ScheduleFileKey;
import com.velnevio.mydefaultpname.service.QueueService;
import com.velnevio.mydefaultpname.sessions.Session;
import com.velnevio.mydefaultpname.sessions.SessionDataStore;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.velnevio.mydefaultpname.utils.CalendarHelper;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Presentation implements AlphaNumbered, Serializable {

	/**
	 * Codes compared with PresentationData.getPdf(): hasPdf accepts either one, and getPDFUrl uses
	 * a fixed handouts host for "2" and the slide base URL otherwise.
	 */
	public static final String CADMIUM_SERVER_PDF = "2";
	public static final String RACKSPACE_SERVER_PDF = "1";
	public static final String SCHEDULE_CODE_G = "G";
	public static final String SCHEDULE_CODE_P = "P";
	/**
	 * Backing record that nearly every method dereferences, so an instance built with the
	 * Conference-only constructor needs setPresentationData before any other call.
	 */
	protected PresentationData presentation = null;
	protected Conference conference = null;

	public Presentation(Conference conference) {
		this.conference = conference;
	}

	public Presentation(PresentationData presentationData,
			Conference conference) {
		this.presentation = presentationData;
		this.conference = conference;
	}

	/**
	 * Resolves the conference from the event ID through Conference.getConference instead of taking
	 * it directly.
	 */
	public Presentation(PresentationData presentationData, String eventID) {
		this.presentation = presentationData;
		this.conference = Conference.getConference(eventID);
	}

	public void setPresentationData(PresentationData presentationData) {
		this.presentation = presentationData;
	}

	public PresentationData getPresentationData() {
		return this.presentation;
	}

	// Populates the presentation's slide, audio and PDF values from its
	// schedule
	public void initPresentationValues() {
		// The schedule is loaded lazily; a null lookup result leaves the field null, so a later
		// call tries the query again.
		if (schedule == null) {
			loadSchedule();
		}

		if (schedule != null) {
			// Values are copied as strings; getSlidesCount later parses the two slide counts with
			// Integer.parseInt.
			presentation.setSlideCount(schedule.getPresentationSlidesCount());
			presentation.setUpdatedSlideCount(schedule.getPscu());
			presentation.setSize(schedule.getPresentation2xSize());
			presentation.setUpdatedSize(schedule.getP2xu());
			presentation
					.setMp3Segs(schedule.getPresentationAudioMP3Segments());
			presentation.setUpdatedMp3Segs(schedule.getPamsu());
			presentation.setPdf(schedule.getPresentationPdf());
			// The session is synced only when the presentation has a session ID, and the store is
			// closed whether or not the session is found.
			if (StringUtils.hasText(getSessionId())) {
				SessionDataStore sds = new SessionDataStore(
						EventScribeApplication.getInstance(), conference);
				Session s = sds.findSession(getSessionId());
				if (s != null) {
					// Super-session label and order are copied only when the conference config
					// enables super sessions.
					if (conference.getConfig().hasSuperSessions()) {
						s.setSuperSessionLabel(schedule.getSsLabel());
						s.setSuperSessionOrder(schedule.getSsOrder());
					}
					// The session takes this presentation's date, so its date follows whichever
					// presentation was initialised last for it.
					s.setDate(presentation.getDate());
					sds.update2(s.getSessionData());
				}
				sds.close();
			}
		}

	}

	/**
	 * Cached schedule row shared by initPresentationValues and toggleBookmark, and filled by
	 * loadSchedule.
	 */
	protected ScheduleData schedule = null;

	/**
	 * Queries by presentation ID and closes the DAO right after, so the presentation record must
	 * already be set.
	 */
	private void loadSchedule() {
		ScheduleDao dao = new ScheduleDao(
				EventScribeApplication.getInstance(), conference);
		schedule = dao.getScheduleForPresentation(presentation.getId());
		dao.close();
	}

	public Bitmap getSlideBitmap(int slideNum, boolean shouldBeUpdated,
			ImageOptions opts) throws SlideNotDownloadedException {
		// With no slides, the bundled no-slides image is returned instead of throwing.
		if (this.getSlidesCount(shouldBeUpdated) == 0) {
			return BitmapFactory.decodeResource(EventScribeApplication
					.getInstance().getResources(), R.drawable.noslides_big);
		} else {
			// The cache is keyed by the full slide URL from getFilenameURL, not by the bare
			// filename.
			File f = ImageFileCache.getCachedFile(getFilenameURL(String
					.valueOf(slideNum), shouldBeUpdated));
			if (f != null && f.exists()) {
				return ImageFileCache.loadBitmap(
						getFilenameURL(String.valueOf(slideNum),
								shouldBeUpdated), opts);
			}
		}
		// Reached only when slides exist but the cached file is null or absent on disk.
		throw new SlideNotDownloadedException("Downloaded Slide does not exist");
	}

	/**
	 * Returns the number of slides
	 */
	public int getSlidesCount(boolean shouldBeUpdated) {
		// A blank or null count string gives 0, and a non-numeric one makes parseInt throw
		// NumberFormatException. Example: updated count "12" with shouldBeUpdated true returns 12
		// whatever the regular count is.
		int count = 0;
		if (shouldBeUpdated) {
			if (StringUtils.hasText(presentation.getUpdatedSlideCount())) {
				count = Integer.parseInt(presentation.getUpdatedSlideCount());
			}
		} else {
			if (StringUtils.hasText(presentation.getSlideCount())) {
				count = Integer.parseInt(presentation.getSlideCount());
			}
		}
		return count;
	}

	public String getFilenameURL(String slideNum, boolean shouldBeUpdated) {
		// The 2x filename is chosen only when the conference setting asks for retina slides and
		// the presentation's size flag is yes.
		if (conference.getSettings().isRetinaSlidesWhenAvailable()
				&& StringUtils.isYes(presentation.getSize())) {
			return getSlideBaseURL() + "/"
					+ getFilename2x(slideNum, shouldBeUpdated);
		} else {
			return getSlideBaseURL() + "/"
					+ getFilename(slideNum, shouldBeUpdated);
		}

	}

	private String getSlideBaseURL() {
		// Normalises the configured base URL to end with a slash.
		return conference.getConfig().getSlideURL().endsWith("/") ? conference
				.getConfig().getSlideURL()
				: conference.getConfig().getSlideURL() + "/";
	}

	public String getThumbnailURL() {
		return getSlideBaseURL() + "/" + getThumbnailFilename();
	}

	/**
	 * Gets the dimensions of a slide
	 * 
	 * @param slideNumber
	 *            The slide number
	 * @return The bitmap options containing the width and height
	 * @throws SlideNotDownloadedException
	 *             Throws an exception if we can't find the file on the users
	 *             device
	 */
	public BitmapFactory.Options getSlideDims(int slideNumber,
			boolean shouldBeUpdated) throws SlideNotDownloadedException {
		// Looks the file up through SlideFiles, unlike getSlideBitmap, which goes through
		// ImageFileCache.
		File f = SlideFiles.getFile(getFilenameURL(String
				.valueOf(slideNumber), shouldBeUpdated));
		if (f != null && f.exists()) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// inJustDecodeBounds decodes only the image header, so outWidth and outHeight are
			// filled without allocating pixels, and decodeFile returns null here.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(f.getAbsolutePath(), options);
			return options;

		} else {
			throw new SlideNotDownloadedException("Downloaded Slide does not exist");
		}
	}

	public boolean slidesDownloaded(boolean shouldBeUpdated) {
		int count = getSlidesCount(shouldBeUpdated);
		// Checks slides 2 through count, so a count of 0 or 1 returns true without looking at any
		// file. Only a null lookup counts as missing; existence on disk is not checked.
		for (int i = 2; i <= count; i++) {
			File f = SlideFiles.getFile(getFilenameURL(String.valueOf(i),
					shouldBeUpdated));
			if (f == null) {
				return false;
			}
		}
		return true;
	}

	public boolean hasDownloadedFiles(boolean shouldBeUpdated) {
		int count = getSlidesCount(shouldBeUpdated);
		// Returns true at the first slide found from 2 upward; a count of 0 or 1 gives false.
		for (int i = 2; i <= count; i++) {
			File f = SlideFiles.getFile(getFilenameURL(String.valueOf(i),
					shouldBeUpdated));
			if (f != null) {
				return true;
			}
		}
		return false;
	}

	public String getFilename(String slideNum, boolean shouldBeUpdated) {
		// Using old file naming (Client, Event, Presentation)
		if (conference.getConfig().getSlideFmt().equals("1")) {
			return String.format("%s-%s-%s-%03d.PNG",
					presentation.getAppClientID(),
					presentation.getAppEventID(), presentation.getId(),
					Integer.valueOf(slideNum));
			// Using new file naming, two possible files (Regular and Updated)
		} else {
			return shouldBeUpdated ? String.format("U-%s-%s-%03d.jpg",
					presentation.getAppEventID(), presentation.getHarvPID(),
					Integer.valueOf(slideNum)) : String.format(
					"%s-%s-%03d.jpg", presentation.getAppEventID(),
					presentation.getHarvPID(), Integer.valueOf(slideNum));
		}
	}

	/**
	 * Returns the 2x filename for the slide. If shouldBeUpdated is true, returns the updated filename
	 * @param slideNum The slide number
	 * @param shouldBeUpdated - If true, returns the updated slide's filename
	 * @return The filename
	 */
	public String getFilename2x(String slideNum, boolean shouldBeUpdated) {
		// Using old file naming (Client, Event, Presentation)
		if (conference.getConfig().getSlideFmt().equals("1")) {
			return String.format("%s-%s-%s-%03d@2x.PNG",
					presentation.getAppClientID(),
					presentation.getAppEventID(), presentation.getId(),
					Integer.valueOf(slideNum));
			// Using new file naming, two possible files (Regular and Updated)
		} else {
			return shouldBeUpdated ? String.format("U-%s-%s-%03d.PNG",
					presentation.getAppEventID(), presentation.getHarvPID(),
					Integer.valueOf(slideNum)) : String.format(
					"%s-%s-%03d.PNG", presentation.getAppEventID(),
					presentation.getHarvPID(), Integer.valueOf(slideNum));
		}
	}

	/**
	 * Returns the filename for the thumbnail. If there are updated slides,
	 * returns the updated filename
	 * 
	 * @return The filename
	 */
	public String getThumbnailFilename() {
		// Old file structure?
		if (conference.getConfig().getSlideFmt().equals("1")) {
			return String.format("%s-%s-%s-%03d.jpg",
					presentation.getAppClientID(),
					presentation.getAppEventID(), presentation.getId(),
					Integer.valueOf(1));
			// Updated slide count greater than 0?
		} else if (getSlidesCount(true) > 0) {
			return String.format("U-%s-%s-%03d.jpg",
					presentation.getAppEventID(), presentation.getHarvPID(),
					Integer.valueOf(1));
			// Old Conference
		} else {
			return String.format("%s-%s-%03d.jpg",
					presentation.getAppEventID(), presentation.getHarvPID(),
					Integer.valueOf(1));
		}
	}

	public String getAudioFileURL(int slideNum, boolean shouldBeUpdated) {
		// Joins the slide base URL and the audio filename into the remote audio URL.
		return getSlideBaseURL().endsWith("/") ? getSlideBaseURL()
				+ getAudioFilename(slideNum, shouldBeUpdated)
				: getSlideBaseURL() + "/"
						+ getAudioFilename(slideNum, shouldBeUpdated);
	}

	public String getAudioFilename(int slideNum, boolean shouldBeUpdated) {
		// Audio names include client, event and harvester ID and an unpadded slide number.
		// Example: client C1, event E1, harvester H9, slide 3 gives "C1-E1-H9-3.mp3", or
		// "U-C1-E1-H9-3.mp3" when updated.
		return String.format(shouldBeUpdated ? "U-%s-%s-%s-%s.mp3"
				: "%s-%s-%s-%s.mp3", presentation.getAppClientID(),
				presentation.getAppEventID(), presentation.getHarvPID(), String
						.valueOf(slideNum));
	}

	public String getSlideAudioURI(int slideNum, boolean shouldBeUpdated) {
		File file = new File(EventScribeApplication.getInstance().getFilesDir() + "/"
				+ getAudioFilename(slideNum, shouldBeUpdated));
		if (file.exists()) {
			return "file://" + file.getAbsolutePath();
		}
		return getAudioFileURL(slideNum, shouldBeUpdated);
	}

	/**
	 * Downloads the slides for this presentation
	 */
	public void downloadSlides(boolean shouldBeUpdated) {
		// Does nothing at all when the account's access level does not meet the config's
		// requirement.
		if (AppUtils.meetsAccessLevel(conference.getAccount(),
				conference.getConfig())) {
			ArrayList<String> toDownload = new ArrayList<String>(
					this.getSlidesCount(shouldBeUpdated));
			// Download the slides if they aren't already
			for (int i = 1; i <= this.getSlidesCount(shouldBeUpdated); i++) {
				String filename = getFilenameURL(String.valueOf(i),
						shouldBeUpdated);
				if (ImageFileCache.getCachedFile(filename) == null) {
					toDownload.add(filename);
				}
			}
			Intent serviceI = new Intent(EventScribeApplication.getInstance(),
					QueueService.class);
			// QueueService reads these extras by their key strings, so renaming a key changes what
			// the service receives.
			serviceI.putExtra("serviceableExtra", 1);
			serviceI.putExtra("wifiOnly",
					conference.getSettings().isWifiOnly());
			serviceI.putExtra("imageUris", toDownload);
			serviceI
					.putExtra("updatedSlides", shouldBeUpdated);
			EventScribeApplication.getInstance().startService(serviceI);
		}
	}

	/**
	 * Having audio means that the account's access level is allowed for the
	 * presentation and audio segments exist.
	 * 
	 * @return True if all the above conditions are met
	 */
	public boolean hasAudio(boolean isUpdated) {
		try {
			// The allowed-levels string must contain the account's level as a substring, and
			// either the regular or the updated mp3 flag must be yes. Example: aal "1,2,3" with
			// account level "2" passes.
			return StringUtils.hasText(presentation.getAal())
					&& StringUtils.hasText(conference.getAccount().getAccountAccessLevel())
					&& presentation.getAal().contains(
							conference.getAccount().getAccountAccessLevel())
					&& (StringUtils.isYes(presentation.getMp3Segs()) || StringUtils
							.isYes(presentation.getUpdatedMp3Segs()));
		} catch (NullPointerException e) {
			Crashlytics.log("account is null: "
					+ (conference.getAccount() == null));
			if (conference.getAccount() != null) {
				Crashlytics.log("account access level: "
						+ conference.getAccount().getAccountAccessLevel());
			}

			try {
				Crashlytics.logException(new ReportingException(
						"presentation has audio blew up"));
			} catch (Exception e2) {

			}
			return false;
		}
	}

	public void toggleBookmark() {
		// The bookmark is stored as "0" or "1", and "0" means not yet bookmarked, so this call
		// bookmarks it. A null bookmarked value throws here.
		toggleBookmark(presentation.getBookmarked().equals("0"));
	}

	public void toggleBookmark(boolean bookmarked) {
		if (bookmarked) {
			presentation.setBookmarked("1");
			if (CalendarPermissionChecker.hasCalendarPermission()) {
				// A calendar event is added only with calendar permission, a nonzero favourites
				// option, sync not suppressed, start and end times present and no stored calendar
				// ID, which keeps one event per presentation.
				if (conference.getSettings().getCalendarFavsOption() != 0
						&& !conference.getConfig().suppressCalSync()
						&& StringUtils.isEmpty(presentation.getEventCalendarID())
						&& StringUtils.hasText(presentation.getStartUNIX())
						&& StringUtils.hasText(presentation.getEndUNIX())) {
					CalendarHelper.addEventToCalendar(this,
							conference.getAccount(), conference.getSettings(),
							conference.getApp().getEventName());
				}
			}
			// Bookmarking also queues the regular, not the updated, slides.
			downloadSlides(false);
			if (schedule == null) {
				loadSchedule();
			}
			// The PDF is fetched only when the schedule has a PDF URL and settings info exists;
			// with wifi-only enabled, isConnected2 must also return true.
			if (schedule != null && StringUtils.hasText(schedule.getPdfUrl())) {
				ScheduleFileKey scheduleFileKey = new ScheduleFileKey(
						schedule.getPdfToken(), schedule.getPdfUrl());
				// If PDF has been downloaded, don't download again
				if (EventScribeApplication.getSettingsInfo() != null) {
					if (!EventScribeApplication.getSettingsInfo().isWifiOnly()
							|| ConnectivityUtils
									.isConnected2(EventScribeApplication
											.getInstance())) {
						// The target is a file in the public Downloads directory named by the
						// ScheduleFileKey cache key; if it already exists, no task is started.
						String filename = scheduleFileKey.getCacheKey();
						File downloadPath = Environment
								.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
						File file = new File(downloadPath, filename);
						if (!file.exists()) {
							TaskExecutor.INSTANCE
									.execute(
											new PresentationPdfDownloadTask(
													this, file));
						}
					}
				}
			}
		} else {
			presentation.setBookmarked("0");
			if (CalendarPermissionChecker.hasCalendarPermission()) {
				// Clearing the stored calendar ID after removal lets a later bookmark add the
				// event again.
				if (!conference.getConfig().suppressCalSync()
						&& StringUtils.hasText(presentation.getEventCalendarID())) {
					CalendarHelper.removeEventFromCalendar(this,
							conference.getAccount(),
							conference.getApp().getEventName());
					presentation.setEventCalendarID(null);
				}
			}

		}
	}

	public void deleteDownloads() {
		// Run up to the number of updated slides
		int updateCount = getSlidesCount(true);
		for (int i = 1; i <= updateCount; i++) {
			File file = SlideFiles.getFile(getFilenameURL(String.valueOf(i), true));
			if (file != null) {
				file.delete();
			}
		}

		// Run up to the number of regular slides
		int regularCount = getSlidesCount(false);
		for (int i = 1; i <= regularCount; i++) {
			File file = SlideFiles.getFile(getFilenameURL(String.valueOf(i), false));
			if (file != null) {
				file.delete();
			}
		}
	}

	public String getPDFUrl() {
		// Code "2" builds the URL from a fixed handouts host and the harvester ID; any other
		// value, including no PDF, uses the slide base URL.
		if (CADMIUM_SERVER_PDF.equals(presentation.getPdf())) {
			return "http://www.handouts-host.example/uploads/handouts/"
					+ presentation.getHarvPID() + ".pdf";
		} else {
			return getSlideBaseURL() + "/" + presentation.getHarvPID() + ".pdf";
		}
	}

	public String getTimeLength() {
		String length = "";
		try {
			// Duration is end minus start, divided by 60 with integer division. Example: start
			// 1000 and end 4600 give 3600 / 60 = "60 minutes". A null or non-numeric time throws
			// NumberFormatException, which leaves "".
			long nL = Long.parseLong(presentation.getEndUNIX())
					- Long.parseLong(presentation.getStartUNIX());
			nL = nL / 60;
			length = nL + " minutes";
		} catch (NumberFormatException e) {
		}
		return length;
	}

	public String getSyncPostData() {
		// Sync payload of account key, event ID, account ID, presentation ID and bookmark flag,
		// joined with "@@@", e.g. "K@@@E1@@@A7@@@P3@@@1".
		List<String> pairs = new ArrayList<String>();

		pairs.add(conference.getAccount().getAccountKey());
		pairs.add(conference.getAccount().getAppEventID());
		pairs.add(conference.getAccount().getAccountID());
		pairs.add(presentation.getId());
		pairs.add(presentation.getBookmarked());
		return TextUtils.join("@@@", pairs);
	}

	public String getTrack() {
		return presentation.getTrackName();
	}

	public String getCourseName() {
		return presentation.getCourseName();
	}

	public String getDate() {
		return presentation.getDate();
	}

	public String getDateNoYear() {
		// Strips a trailing year from 2010 to 2099, e.g. "June 5, 2016" becomes "June 5"; other
		// years stay. A null date throws.
		return presentation.getDate().replaceFirst(", 20[1-9][0-9]$", "");
	}

	public String getDisplayDate() {
		return getDateNoYear();
	}

	@Override
	public String getAlphaNum() {
		// The sort key prefers numberSorting and falls back to the display number.
		if (StringUtils.hasText(presentation.getNumberSorting())) {
			return presentation.getNumberSorting();
		} else {
			return presentation.getNumber();
		}
	}

	public boolean timeDisplay() {
		return StringUtils.isYes(presentation.getTimeDisplay());
	}

	public String getStartTime() {
		return presentation.getStart();
	}

	public String getTitleSorting() {
		// The sort key prefers titleSorting and falls back to the title.
		if (StringUtils.hasText(presentation.getTitleSorting())) {
			return presentation.getTitleSorting();
		} else {
			return presentation.getTitle();
		}
	}

	public String getTitle() {
		return presentation.getTitle();
	}

	public String getId() {
		return presentation.getId();
	}

	public boolean isBookmarked() {
		return StringUtils.isYes(presentation.getBookmarked());
	}

	public String getNumber() {
		return presentation.getNumber();
	}

	public String getEndTime() {
		return presentation.getEnd();
	}

	public String getRoom() {
		return presentation.getRoom();
	}

	public String getAuthorsDisplay() {
		return presentation.getAuthorsDisplay();
	}

	/**
	 * True whenever the regular slide count is positive; no file is checked.
	 */
	public boolean bmpExists() {
		return getSlidesCount(false) > 0;
	}

	public String getScheduleCode() {
		return presentation.getScheduleCode();
	}

	public String getSessionId() {
		return presentation.getSessionID();
	}

	public String getSessionName() {
		return presentation.getSessionName();
	}

	public String getAbstract() {
		return presentation.getAbstract();
	}

	public String getButtons() {
		return presentation.getButtons();
	}

	public void setPresenters(String text) {
		presentation.setPresenters(text);
	}

	public String getAppEventId() {
		return presentation.getAppEventID();
	}

	public String getAppClientId() {
		return presentation.getAppClientID();
	}

	public String getPresenters() {
		return presentation.getPresenters();
	}

	public boolean hasMp3Segments(boolean shouldBeUpdated) {
		return shouldBeUpdated ? StringUtils.isYes(presentation
				.getUpdatedMp3Segs()) : StringUtils.isYes(presentation
				.getMp3Segs());
	}

	public boolean isPortraitImage() {
		return StringUtils.isYes(presentation.getIsPortraitImage());
	}

	public String getUrlOther() {
		return presentation.getUrlOther();
	}

	public String getUrlVideo() {
		return presentation.getUrlVideo();
	}

	public String getStartUnix() {
		return presentation.getStartUNIX();
	}

	public String getEndUnix() {
		return presentation.getEndUNIX();
	}

	public void setEventCalendarID(String uri) {
		presentation.setEventCalendarID(uri);
	}

	public String getHarvesterId() {
		return presentation.getHarvPID();
	}

	public String getCustomPresValues() {
		return presentation.getCustomPresValues();
	}

	public String getEventCalendarId() {
		return presentation.getEventCalendarID();
	}

	public long getFilesize() {
		return presentation.getFilesize();
	}

	public void calculateDownloadedFiles() {
		// Sums the sizes of regular and updated slide files from slide 2 upward, plus local audio
		// files from slide 1 when hasAudio passes, and stores the total in the record's filesize.
		long size = 0;
		int count = this.getSlidesCount(false);
		long fileSize = 0;
		// Size of slides
		for (int i = 2; i <= count; i++) {
			File f = SlideFiles.getFile(getFilenameURL(String.valueOf(i),
					false));
			if (f != null) {
				fileSize = f.length();
				size += fileSize;
			}
		}

		count = this.getSlidesCount(true);
		// Size of Updated Slides
		for (int i = 2; i <= count; i++) {
			File f = SlideFiles.getFile(getFilenameURL(String.valueOf(i),
					true));
			if (f != null) {
				fileSize = f.length();
				size += fileSize;
			}
		}

		File file;
		if (this.hasAudio(false)) {
			count = this.getSlidesCount(false);
			for (int i = 1; i <= count; i++) {
				String sString = this.getAudioFilename(i, false);
				file = new File(EventScribeApplication.getInstance().getFilesDir() + "/"
						+ sString);
				if (file.exists()) {
					size += file.length();
				}
			}
		}

		if (this.hasAudio(true)) {
			count = this.getSlidesCount(true);
			for (int i = 1; i <= count; i++) {
				String sString = this.getAudioFilename(i, true);
				file = new File(EventScribeApplication.getInstance().getFilesDir() + "/"
						+ sString);
				if (file.exists()) {
					size += file.length();
				}
			}
		}

		presentation.setFilesize(size);
	}

	public boolean hasPdf() {
		// True only for PDF codes "1" and "2".
		return RACKSPACE_SERVER_PDF.equals(presentation.getPdf())
				|| CADMIUM_SERVER_PDF.equals(presentation.getPdf());
	}

	public boolean hasTrackForegroundColor() {
		return StringUtils.hasText(presentation.getTrackFG());
	}

	public boolean hasTrackBackgroundColor() {
		return StringUtils.hasText(presentation.getTrackBG());
	}

	public String getTrackForegroundColor() {
		return presentation.getTrackFG();
	}

	public String getTrackBackgroundColor() {
		return presentation.getTrackBG();
	}

	public boolean hasBadges() {
		return StringUtils.hasText(presentation.getBadges());
	}

	public List<PresentationBadge> getBadges() {
		// Badges are parsed from JSON with Gson and sorted by PresentationBadge's natural order. A
		// null or empty list yields an immutable empty list, so callers must not add to the
		// result. Malformed JSON makes Gson throw.
		List<PresentationBadge> badges = Collections.emptyList();
		if (hasBadges()) {
			Gson gson = new Gson();
			PresentationBadges wrapper = gson.fromJson(presentation.getBadges(),
					PresentationBadges.class);
			badges = wrapper.badges;
			if (badges != null && badges.size() > 0) {
				Collections.sort(badges);
			} else {
				badges = Collections.emptyList();
			}
		}
		return badges;
	}

	public String getCategory() {
		return presentation.getCategory();
	}

	public String getStartUNIX() {
		return presentation.getStartUNIX();
	}

	public String getEvalUrl() {
		return presentation.getUrlEval();
	}
}
