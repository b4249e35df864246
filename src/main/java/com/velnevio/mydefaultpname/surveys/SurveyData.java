package com.velnevio.mydefaultpname.surveys;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * Model file used for setting up data the is pulled into the database. When
 * local variables are set here, their names should match what the object's
 * database column name is.
 * 
 */

public class SurveyData implements Serializable {

	//_________________________________________________________
	// START Table Data
	@DatabaseField(columnName = "sID", id = true)
	private String sID = null;

	@DatabaseField(columnName = "appEventID", canBeNull = false)
	private String appEventID = null;

	@DatabaseField(columnName = "appClientID", canBeNull = false)
	private String appClientID = null;

	@DatabaseField(columnName = "sTitle")
	private String sTitle = null;
	// END Table Data
	//_________________________________________________________


	public String getSID() {
		return sID;
	}
	public void setSID(String id) {
		this.sID = id;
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
	
	public String getSTitle() {
		return sTitle;
	}
	public void setSTitle(String title) {
		this.sTitle = title;
	}
}
