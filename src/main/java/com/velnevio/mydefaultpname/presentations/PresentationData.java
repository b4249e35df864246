/*
 * Persistent record of one presentation, mapped by ORMLite annotations to the event database
 * columns and given getters, setters, equals, hashCode and toString by Lombok's @Data. Field names
 * often differ from column names (number is stored as presentationNumber), and queries such as
 * those of PresentationSearchActivity filter and sort by the column names. Every value is kept as
 * text, times and flags included, except filesize, which is a long. copyLocalData carries values
 * set on the device from a stored record to a freshly imported one.
 */
package com.velnevio.mydefaultpname.presentations;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/**
 * One presentation (or session item) of the schedule feed, as stored in the event database.
 * Presentation wraps it for display.
 */
@Data
public class PresentationData implements Serializable {

	/**
	 * Fixed so that serialized forms stay readable across compatible changes to the class;
	 * changing it makes older serialized instances fail to load.
	 */
	private static final long serialVersionUID = 2694151208833716420L;

	/**
	 * Primary key column; ORMLite finds the row to update or delete by it, so each presentation
	 * needs a distinct value.
	 */
	@DatabaseField(id = true, columnName = "presentationID")
	private String id = null;
	/**
	 * Together with appClientID, put into the filters map of PresentationSearchActivity searches
	 * so only this event's rows match.
	 */
	@DatabaseField(columnName = "appEventID")
	private String appEventID = null;
	@DatabaseField(columnName = "appClientID")
	private String appClientID = null;
	@DatabaseField(columnName = "changeToken")
	private String changeToken = null;
	@DatabaseField(columnName = "presentationNumber")
	private String number = null;
	@DatabaseField(columnName = "numberSorting")
	private String numberSorting = null;
	@DatabaseField(columnName = "presentationRoom")
	private String room = null;
	@DatabaseField(columnName = "presentationTitle")
	private String title = null;
	/**
	 * Sort key for titles; PresentationSearchActivity orders by this column, ignoring case, for
	 * the title list and as the tie-breaker after start time.
	 */
	@DatabaseField(columnName = "PresentationTitleSorting")
	private String titleSorting = null;
	@DatabaseField(columnName = "presentationDate")
	private String date = null;
	@DatabaseField(columnName = "presentationTimeStart")
	private String start = null;
	@DatabaseField(columnName = "presentationTimeEnd")
	private String end = null;
	/**
	 * The default sort of PresentationSearchActivity orders by this column first.
	 */
	@DatabaseField(columnName = "presentationTimeStartUNIX")
	private String startUNIX = null;
	@DatabaseField(columnName = "presentationTimeEndUNIX")
	private String endUNIX = null;
	@DatabaseField(columnName = "timeDisplay")
	private String timeDisplay = null;
	/**
	 * Lombok generates no accessors here; getAbstract and setAbstract below replace them, so
	 * callers use those names.
	 */
	@Getter(AccessLevel.NONE)
	@Setter(AccessLevel.NONE)
	@DatabaseField(columnName = "presentationAbstract")
	private String presentationAbstract = null;
	@DatabaseField(columnName = "presentationAbstractTextShort")
	private String presentationAbstractTextShort = null;
	@DatabaseField(columnName = "presentationKeywords")
	private String presentationKeywords = null;
	@DatabaseField(columnName = "presentationLearningObjectives")
	private String presentationLearningObjectives = null;
	@DatabaseField(columnName = "presentationTargetAudience")
	private String presentationTargetAudience = null;
	@DatabaseField(columnName = "presentationAuthors")
	private String presentationAuthors = null;
	@DatabaseField(columnName = "authorsDisplay")
	private String authorsDisplay = null;
	@DatabaseField(columnName = "presentationSlidesLocation")
	private String presentationSlidesLocation = null;
	@DatabaseField(columnName = "presentationSlidesCount")
	private String slideCount = null;
	@DatabaseField(columnName = "updatedSlidesCount")
	private String updatedSlideCount = null;
	@DatabaseField(columnName = "courseName")
	private String courseName = null;
	/**
	 * PresentationSearchActivity filters on this column when one track is picked; courseName plays
	 * the same part for courses.
	 */
	@DatabaseField(columnName = "trackName")
	private String trackName = null;
	@DatabaseField(columnName = "trackBG")
	private String trackBG = null;
	@DatabaseField(columnName = "trackFG")
	private String trackFG = null;
	@DatabaseField(columnName = "multiTracks")
	private String multiTracks = null;
	@DatabaseField(columnName = "sessionNumber")
	private String sessionNumber = null;
	@DatabaseField(columnName = "sessionName")
	private String sessionName = null;
	/**
	 * Key for listing the presentations of one session, section 9.
	 */
	@DatabaseField(columnName = "sessionID")
	private String sessionID = null;
	@DatabaseField(columnName = "sessionType")
	private String sessionType = null;
	@DatabaseField(columnName = "sessionStart")
	private String sessionStart = null;
	@DatabaseField(columnName = "sessionEnd")
	private String sessionEnd = null;
	@DatabaseField(columnName = "sessionStartUnix")
	private String sessionStartUnix = null;
	@DatabaseField(columnName = "sessionEndUnix")
	private String sessionEndUnix = null;
	@DatabaseField(columnName = "scheduleCode")
	private String scheduleCode = null;
	@DatabaseField(columnName = "scheduleCode2")
	private String scheduleCode2 = null;
	@DatabaseField(columnName = "presentationSynchStamp")
	private String presentationSynchStamp = null;
	@DatabaseField(columnName = "slidesChangeToken")
	private String slidesChangeToken = null;
	@DatabaseField(columnName = "slidesUnixStamp")
	private String slidesUnixStamp = null;
	/**
	 * Stored as text with "0" by default; the bookmark filter matches the value "1", so any other
	 * value counts as not bookmarked.
	 */
	@DatabaseField(columnName = "bookmarked")
	private String bookmarked = "0";
	@DatabaseField(columnName = "size")
	private String size = null;
	@DatabaseField(columnName = "updatedSize")
	private String updatedSize = null;
	@DatabaseField(columnName = "pdf")
	private String pdf = null;
	@DatabaseField(columnName = "pdfUnlockCodes")
	private String pdfUnlockCodes = null;
	@DatabaseField(columnName = "mp3Segments")
	private String mp3Segs = null;
	@DatabaseField(columnName = "updatedMp3Segments")
	private String updatedMp3Segs = null;
	@DatabaseField(columnName = "isPortraitImage")
	private String isPortraitImage = null;
	@DatabaseField(columnName = "harvPresID")
	private String harvPID = null;
	@DatabaseField(columnName = "tempSpaceUsed")
	private String tempSpaceUsed = null;
	@DatabaseField(columnName = "buttons")
	private String buttons = null;
	@DatabaseField(columnName = "presenters")
	private String presenters = null;
	@DatabaseField(columnName = "urlVideo")
	private String urlVideo = null;
	@DatabaseField(columnName = "urlEval")
	private String urlEval = null;
	@DatabaseField(columnName = "urlOther")
	private String urlOther = null;
	@DatabaseField(columnName = "aal")
	private String aal = null;
	@DatabaseField(columnName = "sID")
	private String sID = null;
	@DatabaseField(columnName = "customPresValues")
	private String customPresValues = null;
	@DatabaseField(columnName = "badges")
	private String badges = null;
	@DatabaseField(columnName = "custom1")
	private String custom1 = null;
	@DatabaseField(columnName = "custom2")
	private String custom2 = null;
	@DatabaseField(columnName = "custom3")
	private String custom3 = null;
	@DatabaseField(columnName = "custom4")
	private String custom4 = null;
	@DatabaseField(columnName = "custom5")
	private String custom5 = null;
	@DatabaseField(columnName = "category")
	private String category = null;
	/**
	 * Along with bookmarked and filesize, kept from the stored record by copyLocalData rather than
	 * taken from the feed.
	 */
	@DatabaseField(columnName = "eventCalendarID")
	private String eventCalendarID = null;
	@DatabaseField(columnName = "filesize")
	private long filesize = 0;

	public String getAbstract() {
		return presentationAbstract;
	}

	public void setAbstract(String presentationAbstract) {
		this.presentationAbstract = presentationAbstract;
	}

	/**
	 * Keeps the data set on this device when the presentation is imported again.
	 */
	public void copyLocalData(PresentationData old) {
		// Only these three fields come from old; every other field keeps the incoming record's
		// value, and a null old throws. Example: stored bookmarked "1" and imported default "0"
		// give "1".
		setBookmarked(old.getBookmarked());
		setEventCalendarID(old.getEventCalendarID());
		setFilesize(old.getFilesize());
	}
}
