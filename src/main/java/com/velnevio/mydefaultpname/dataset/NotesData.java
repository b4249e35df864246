/*
 * Maps one stored note to a database row through ORMLite, with a generated numeric key and every
 * other column held as a String. Apart from plain getters and setters, notesChanged compares
 * candidate text against the stored text, and toString prints every column. The class is
 * Serializable, so the whole object can be passed where serialization is used.
 */
package com.velnevio.mydefaultpname.dataset;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * Defines the notes data.
 *
 */
public class NotesData implements Serializable {
	/**
	 * Keep this value fixed, because changing it makes previously serialized NotesData objects
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 2989731622150045495L;

	/**
	 * The generated database ID of the notes.
	 */
	@DatabaseField(columnName = "id",  generatedId = true)
	private long id;

	@DatabaseField(columnName = "notesID")
	private String notesID;
	
	@DatabaseField(columnName = "notesUNIXstamp")
	private String notesUNIXstamp;

	@DatabaseField(columnName = "notesPresentationID")
	private String notesPresentationID;
	
	@DatabaseField(columnName = "notesSlideNumber")
	private String notesSlideNumber;
	
	@DatabaseField(columnName = "notesText")
	private String notesText;
	
	/**
	 * The column is declared with the default "0", so the bookmark is a string flag rather than a
	 * number.
	 */
	@DatabaseField(columnName = "notesBookmark", defaultValue = "0")
	private String notesBookmark;

	/**
	 * This column is non-null, but the field starts as null, so setAppEventID must be called
	 * before the row is saved or the insert fails.
	 */
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;

	/**
	 * Same rule as appEventID: setAppClientID must be called before saving.
	 */
	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;

	@DatabaseField(columnName = "notesU")
	private String notesU;
	
	public String getNotesID() {
		return notesID;
	}

	public void setNotesID(String notesID) {
		this.notesID = notesID;
	}
	
	public String getNotesUNIXstamp() {
		return notesUNIXstamp;
	}

	public void setNotesUNIXstamp(String notesUNIXstamp) {
		this.notesUNIXstamp = notesUNIXstamp;
	}

	public String getNotesPresentationID() {
		return notesPresentationID;
	}

	public void setNotesPresentationID(String notesPresentationID) {
		this.notesPresentationID = notesPresentationID;
	}

	public String getNotesSlideNumber() {
		return notesSlideNumber;
	}

	public void setNotesSlideNumber(String notesSlideNumber) {
		this.notesSlideNumber = notesSlideNumber;
	}

	public String getNotesText() {
		return notesText;
	}

	public void setNotesText(String notesText) {
		this.notesText = notesText;
	}

	public String getNotesBookmark() {
		return notesBookmark;
	}

	public void setNotesBookmark(String notesBookmark) {
		this.notesBookmark = notesBookmark;
	}

	public long getId() {
		return id;
	}

	public void setID(long id) {
		this.id = id;
	}

	/**
	 * newText must be non-null, since equals is called on it. For example, stored "a" with new "a"
	 * returns false, and stored null with new "" returns true because "".equals(null) is false.
	 */
	public boolean notesChanged(String newText) {
		return !newText.equals(notesText) || 
			   notesText == null && 
			   !newText.equals("");
	}

	public String getAppEventID() {
		return appEventID;
	}

	public void setAppEventID(String appEventID) {
		this.appEventID = appEventID;
	}

	public String getAppClientID() {
		return appClientID;
	}

	public void setAppClientID(String appClientID) {
		this.appClientID = appClientID;
	}

	public String getNotesU() {
		return notesU;
	}

	public void setNotesU(String notesU) {
		this.notesU = notesU;
	}

	@Override
	public String toString() {
		// Includes the full note text, so the output can be long.
		return "NotesData ["
				+ "id=" + id + ", "
				+ "notesID=" + notesID + ", "
				+ "notesUNIXstamp=" + notesUNIXstamp
				+ ", notesPresentationID="
				+ notesPresentationID + ", notesSlideNumber="
				+ notesSlideNumber + ", notesText=" + notesText + ", "
				+ "notesBookmark=" + notesBookmark
				+ ", appEventID="
				+ appEventID + ", appClientID=" + appClientID
				+ ", notesU=" + notesU + "]";
	}
	
}
