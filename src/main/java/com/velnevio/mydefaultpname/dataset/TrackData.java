package com.velnevio.mydefaultpname.dataset;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class TrackData implements Serializable {
	private static final long serialVersionUID = -4276624680140566136L;
	
	@DatabaseField(id = true, columnName = "t")
	public String t = null;
	
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;

	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;
	
	@DatabaseField(columnName = "tT")
	public String tT = null;
	
	@DatabaseField(columnName = "tN")
	public String tN = null;
	
	@DatabaseField(columnName = "tNa")
	public String tNa = null;
	
	@DatabaseField(columnName = "tD")
	public String tD = null;
	

	/**
	 * @return the track ID
	 */
	public String getTrackId() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}


	/**
	 * @return the appEventID
	 */
	public String getAppEventID() {
		return appEventID;
	}

	/**
	 * @param appEventID the appEventID to set
	 */
	public void setAppEventID(String appEventID) {
		this.appEventID = appEventID;
	}

	/**
	 * @return the appClientID
	 */
	public String getAppClientID() {
		return appClientID;
	}

	/**
	 * @param appClientID the appClientID to set
	 */
	public void setAppClientID(String appClientID) {
		this.appClientID = appClientID;
	}

	/**
	 * @return the track change token
	 */
	public String getChangeToken() {
		return tT;
	}

	public void setTT(String tT) {
		this.tT = tT;
	}


	/**
	 * @return the track number
	 */
	public String getNumber() {
		return tN;
	}

	public void setTN(String tN) {
		this.tN = tN;
	}

	/**
	 * @return the track name
	 */
	public String getName() {
		return tNa;
	}

	public void setTNa(String tNa) {
		this.tNa = tNa;
	}

	/**
	 * @return the track description
	 */
	public String getDescription() {
		return tD;
	}

	public void setTD(String tD) {
		this.tD = tD;
	}
	
	

}
