/*
 * Stores one pending or completed sync item as an ORMLite row: a type name that selects the
 * handler in SyncHandlerRegistry, a data id and payload, the conference's event and client ids,
 * and a synced flag. SyncDataDao writes rows with synced "0", SyncNowService sends them and sets
 * "1" on success, and the DAO's finders filter on that flag. It is Serializable because
 * SyncNowService receives it as an Intent extra.
 */
package com.velnevio.mydefaultpname.sync;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class SyncData implements Serializable {

	@DatabaseField(columnName = "id", generatedId = true)
	private int id;

	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;

	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;

	@DatabaseField(columnName = "dataId")
	private String dataId;

	@DatabaseField(columnName = "dataType")
	private String dataType;

	@DatabaseField(columnName = "postData")
	private String postData;
	
	/**
	 * Kept as text: "0" while waiting and "1" once a handler has succeeded; the column's default
	 * is "0".
	 */
	@DatabaseField(columnName = "synced", defaultValue = "0")
	private String synced = null;
	
	/**
	 * Types whose sync is skipped while the conference config's killTraffic is on; it is not a
	 * database column since it has no DatabaseField annotation. Its entries equal
	 * EXHIBITOR_NOTES_DATA_TYPE, SLIDE_DATA_TYPE and POSTER_NOTES_DATA_TYPE.
	 */
	private final String[] KILLED_SYNCABLED = {"ExhibitorNotesData", "SlideNotesData", "PosterNotesData"}; 

	/**
	 * Data types.
	 */
	public static final String QUESTION_DATA_TYPE = "QuestionData";

	/**
	 * Like QUESTION_DATA_TYPE above, each constant is a key in SyncHandlerRegistry, so dataType
	 * must match one exactly for a handler to be found.
	 */
	public static final String BOOTH_DATA_TYPE = "BoothData";

	public static final String POSTER_DATA_TYPE = "PosterData";

	public static final String PRESENTATION_DATA_TYPE = "PresentationData";

	public static final String ACCOUNT_DATA_TYPE = "AccountDetails";

	public static final String MESSAGE_DATA_TYPE = "MessageData";

	public static final String EXHIBITOR_NOTES_DATA_TYPE = "ExhibitorNotesData";

	public static final String SLIDE_DATA_TYPE = "SlideNotesData";
	
	public static final String TASK_DATA_TYPE = "TaskData";
	
	public static final String SEND_EXHIBITOR_INFO_TYPE = "SendExhibitorInfo";
	
	public static final String PHOTO_DATA_TYPE = "PhotoData";
	
	public static final String POSTER_NOTES_DATA_TYPE = "PosterNotesData";
	
	public static final String PRESENTER_DATA = "PresenterData";
	
	public static final String POSTER_SPEAKER_DATA = "PosterSpeakerData";
	
	public static final String REPORTING_DATA = "ReportingData";
	
	public static final String EXHIBITOR_IMPRESSIONS_DATA = "ExhibitorImpressionsData";
	
	public static final String WHO_DATA = "WhoData";
	
	public static final String PERSONAL_SUMMARY = "PersonalSummary";
	
	public static final String APP_USER = "AppUser";
	
	public static final String MEETING_DATA = "MeetingData";
	
	public SyncData() {
	}

	public int getId() {
		return id;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public String getAppEventID() {
		return appEventID;
	}

	public void setAppEventID(final String appEventID) {
		this.appEventID = appEventID;
	}

	public String getAppClientID() {
		return appClientID;
	}

	public void setAppClientID(final String appClientID) {
		this.appClientID = appClientID;
	}

	public String getDataId() {
		return dataId;
	}

	public void setDataId(final String dataId) {
		this.dataId = dataId;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(final String dataType) {
		this.dataType = dataType;
	}

	public String getPostData() {
		return postData;
	}

	public void setPostData(final String postData) {
		this.postData = postData;
	}

	public String getSynced() {
		return synced;
	}

	public void setSynced(String synced) {
		this.synced = synced;
	}
	
	/**
	 * Linear scan with exact, case-sensitive equals; e.g. dataType "SlideNotesData" returns true,
	 * "SlideNotes" returns false.
	 */
	public boolean isSyncKilledDueToTraffic() {
		boolean toRet = false;
		for (int i = 0; i < KILLED_SYNCABLED.length; i++) {
			if (getDataType().equals(KILLED_SYNCABLED[i])) {
				toRet = true;
				break;
			}
		}
		return toRet;
	}

	@Override
	public String toString() {
		return "SyncData{" +
				", id="
				+ id + ", appEventID='"
				+ appEventID + '\'' + ", appClientID='"
				+ appClientID + '\'' + ", dataId='" + dataId
				+ '\'' + ", dataType='" + dataType + '\''
				+ ", postData='" + postData + '\''
				+ ", synced='" + synced + '\''
				+ '}';
	}
}
