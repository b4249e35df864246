/*
 * ORMLite-mapped row holding a down point and an up point, highlight, segment-end and quality
 * values, an optional link to a NotesData row, and event and client ID strings. It is
 * Serializable, so a whole instance can also be passed around outside the database.
 */
package com.velnevio.mydefaultpname.coords;

import com.velnevio.mydefaultpname.dataset.NotesData;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class CoordsData implements Serializable {

	/**
	 * Generated by the database on insert, so it stays 0 until the row has been saved.
	 */
	@DatabaseField(columnName = "id", generatedId = true)
	private long id;

	@DatabaseField(columnName = "downx")
	public float downx;

	@DatabaseField(columnName = "downy")
	public float downy;

	@DatabaseField(columnName = "upx")
	public float upx;

	@DatabaseField(columnName = "upy")
	public float upy;
	
	@DatabaseField(columnName = "isHighlight")
	public boolean isHighlight = false;
	
	@DatabaseField(columnName = "endSegment")
	public boolean endSegment = false;
	
	@DatabaseField(columnName = "quality")
	public int quality;
	
	/**
	 * Stored as the NotesData row's id in column notesData_id; a row read back holds only that id
	 * unless the relation is refreshed.
	 */
	@DatabaseField(columnName = "notesData_id", foreign = true)
	private NotesData notesData;
	
	/**
	 * Both IDs are non-null columns, so inserting a row built with the no-argument constructor
	 * fails until the setters have filled them.
	 */
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;

	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;

	

	/**
	 * Needed by ORMLite to build instances when reading rows.
	 */
	public CoordsData(){
		
	}
	
	/**
	 * The eventID argument fills appEventID; id and notesData are left unset.
	 */
	public CoordsData(float fx, float fy, float tx, float ty, boolean isHighlight, boolean endSegment, int quality, String eventID, String appClientID) {
		this.downx = fx;
		this.downy = fy;
		this.upx = tx;
		this.upy = ty;
		this.isHighlight = isHighlight;
		this.endSegment = endSegment;
		this.quality = quality;
		this.appEventID = eventID;
		this.appClientID = appClientID;
	}
	

	/**
	 * Lists only the four coordinates, one per line.
	 */
	public String toString(){
		return "DownX: " + downx + "\n"
			 + "DownY: " + downy + "\n" 
			 + "UpX: " + upx + "\n" 
			 + "UpY: " + upy;
	}

	public NotesData getNotesData() {
		return notesData;
	}

	public void setNotesData(NotesData notesData) {
		this.notesData = notesData;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
	public String getAppEventID() { return appEventID; }
	public void setAppEventID(String aid) { appEventID = aid; }
	public String getAppClientID() { return appClientID; }
	public void setAppClientID(String acid) { appClientID = acid; }
	
	public static int NORMAL_QUALITY = 1;
	public static int HIGH_QUALITY = 2;
}
