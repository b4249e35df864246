/*
 * An ORMLite entity for one session row. Each field maps to the column named in its annotation,
 * and plain getters and setters expose them. All values, times included, are stored as strings.
 * getDateNoYear derives a display date by removing a trailing year.
 */
package com.velnevio.mydefaultpname.sessions;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class SessionData implements Serializable {

	/** Default serialization version */
	private static final long serialVersionUID = 3999752708796740400L;
	public static final String NO_DATA = "NoNoNoDataDataData";

	/**
	 * sessionID is the primary key, so two rows with the same id are the same session.
	 */
	@DatabaseField(columnName = "sessionID", id = true)
	public String id = null;
	
	/**
	 * appEventID and appClientID are declared non-null columns, so both must be set before the row
	 * is stored. SuperSessionMenuActivity filters on appEventID.
	 */
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;
	
	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;
	
	@DatabaseField(columnName = "sessionChangeToken")
	public String changeToken = null; 
	
	@DatabaseField(columnName = "sessionNumber")
	public String number = null; 
	
	@DatabaseField(columnName = "sessionName")
	public String name = null; 
	
	@DatabaseField(columnName = "sessionTimeStart")
	public String timeStart = null; 
	
	@DatabaseField(columnName = "sessionTimeEnd")
	public String timeEnd = null; 
	
	/**
	 * Stored as text, so ordering by this column compares strings, not numbers.
	 */
	@DatabaseField(columnName = "sessionTimeStartUnixTime")
    public String timeStartUT = null; 
	
	@DatabaseField(columnName = "sessionTimeEndUnixTime")
    public String timeEndUT = null;
	
	/**
	 * ssLabel and ssOrder are set through Session.setSuperSessionLabel and setSuperSessionOrder.
	 * SuperSessionMenuActivity sorts on ssOrder first.
	 */
	@DatabaseField(columnName = "ssLabel")
	private String ssLabel = null;
	
	@DatabaseField(columnName = "ssOrder")
	private String ssOrder = null;
	
	@DatabaseField(columnName = "date")
	private String date = null;
	
	/**
	 * ORMLite needs a no-argument constructor to build rows from query results.
	 */
	public SessionData() {
		
	}

	public String getSessionID() {
		return id;
	}
	
	public String getSessionChangeToken() {
		return changeToken;
	}
	
	public String getSessionNumber() {
		return number;
	}

	public String getSessionName() {
		return name;
	}
	
	public String getSessionTimeStart() {
		return timeStart;
	}

	public String getSessionTimeEnd() {
		return timeEnd;
	}
	
	public String getSessionTimeStartUnixTime(){
		return timeStartUT;
	}
	
	public String getSessionTimeEndUnixTime() {
		return timeEndUT;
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
	
    public void setId(String id) {
		this.id = id;
	}
	
    public void setChangeToken(String changeToken) {
		this.changeToken = changeToken;
	}
    
    public void setNumber(String number) {
		this.number = number;
	}

    public void setName(String name) {
		this.name = name;
	}

    public void setTimeStart(String timeStart) {
		this.timeStart = timeStart;
	}

    public void setTimeEnd(String timeEnd) {
		this.timeEnd = timeEnd;
	}

	public void setTimeStartUT(String timeStartUT) {
		this.timeStartUT = timeStartUT;
	}

	public void setTimeEndUT(String timeEndUT) {
		this.timeEndUT = timeEndUT;
	}

	public String getSsLabel() {
		return ssLabel;
	}

	public void setSsLabel(String ssLabel) {
		this.ssLabel = ssLabel;
	}

	public String getSsOrder() {
		return ssOrder;
	}

	public void setSsOrder(String ssOrder) {
		this.ssOrder = ssOrder;
	}

	public String getDate() {
		return date;
	}
	
	/**
	 * Removes a ", 20NN" suffix only when it ends the string and NN is 10 to 99. For example,
	 * "March 7, 2016" becomes "March 7", while "March 7, 2005" is unchanged. A null date throws a
	 * NullPointerException.
	 */
	public String getDateNoYear() {
		return date.replaceFirst(", 20[1-9][0-9]$", "");
	}

	public void setDate(String date) {
		this.date = date;
	}
}
