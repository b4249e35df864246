/*
 * ORMLite-mapped record for one photo: database ID, GUID, caption, sharing flag, file name,
 * bookmark flag, timestamp, and the event and client IDs it belongs to. Being Serializable lets a
 * list of these travel in an Intent extra to PhotoViewActivity. The timestamp is kept as epoch
 * milliseconds in a string, and getTimestamp returns it formatted for display. getSyncPostData
 * packs the fields into the "@@@" string that PhotoUploader splits by position.
 */
package com.velnevio.mydefaultpname.photos;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PhotoData implements Serializable {
	private static final long serialVersionUID = -4623713451187469050L;

	/**
	 * Assigned by the database on insert.
	 */
	@DatabaseField(columnName = "id", generatedId = true)
	private long id;

	@DatabaseField(columnName = "photoGUID")
	private String photoGUID = null;

	@DatabaseField(columnName = "photoCaption")
	private String photoCaption = null;
	
	@DatabaseField(columnName = "photoSharing")
	private String photoSharing = null;
	
	@DatabaseField(columnName = "filename")
	private String filename = null;
	
	/**
	 * The column defaults to "0"; "1" is what toggleBookmark writes and what the bookmark filter
	 * matches.
	 */
	@DatabaseField(columnName = "bookmarked", defaultValue = "0")
	private String bookmarked = null;

	@DatabaseField(columnName = "timestamp")
	private String timestamp = null;

	/**
	 * Both ID columns are NOT NULL, so they must be set before the record is saved.
	 */
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;

	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;
	

	public long getId() {
		return id;
	}

	public void setId(final long id) {
		this.id = id;
	}

	public String getPhotoGUID() {
		return photoGUID;
	}

	public void setPhotoGUID(final String photoGUID) {
		this.photoGUID = photoGUID;
	}

	public String getPhotoCaption() {
		return photoCaption;
	}

	public void setPhotoCaption(final String photoCaption) {
		this.photoCaption = photoCaption;
	}
	
	public String getPhotoSharing() {
		return photoSharing;
	}

	public void setPhotoSharing(final String photoSharing) {
		this.photoSharing = photoSharing;
	}
	
	public String getFilename() {
		return filename;
	}

	public void setFilename(final String filename) {
		this.filename = filename;
	}

	public String getBookmarked() {
		return bookmarked;
	}

	public void setBookmarked(String bookmarked) {
		this.bookmarked = bookmarked;
	}
	
	public String getTimestamp() {
		String displayTimestamp = "";
		if (timestamp != null && !timestamp.equals("")) {
			// Long.valueOf throws NumberFormatException if the stored text is not a whole number.
			// The format uses the device's default locale and time zone.
			Date timestampDate = new Date(Long.valueOf(timestamp)); 
			displayTimestamp = new SimpleDateFormat("MMM dd, yyyy h:mma").format(timestampDate);
		}
		return displayTimestamp;
	}

	public void setTimestamp(final String timestamp) {
		this.timestamp = timestamp;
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

	public String getSyncPostData(final String accountKey) {
		List<String> postData = new ArrayList<>();
		postData.add(accountKey);
		postData.add(getAppEventID());
		postData.add(getAppClientID());
		postData.add(getPhotoGUID());
		postData.add(getPhotoCaption());
		// Sharing is always sent as "1" here, whatever the photoSharing field holds.
		postData.add("1");
		postData.add(getFilename());

		// The order must match PhotoUploader: account key, event, client, GUID, caption, sharing,
		// file name.
		return TextUtils.join("@@@",postData);
	}
	
}
