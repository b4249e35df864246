/*
 * ORMLite entity recording an elapsed time for a named activity, tied to an event id and a client
 * id. The id column is generated on insert. The class is Serializable with a fixed
 * serialVersionUID, so serialized copies stay compatible.
 */
package com.velnevio.mydefaultpname.reporting;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

@SuppressWarnings("Convert2Diamond")
public class TimeSaver implements Serializable {

	private static final long serialVersionUID = 8314973778065688587L;

	@DatabaseField(generatedId = true, columnName = "id")
	private long id;
	
	@DatabaseField(columnName = "elapsedTime")
	private long elapsedTime;
	
	@DatabaseField(columnName = "activityName")
	private String activityName;

	/**
	 * The column is declared non-null but the field starts null, so this and appClientID must be
	 * set before the row is created.
	 */
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;
	
	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getElapsedTime() {
		return elapsedTime;
	}

	public void setElapsedTime(long elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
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
}
