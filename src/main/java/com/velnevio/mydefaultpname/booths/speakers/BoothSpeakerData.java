package com.velnevio.mydefaultpname.booths.speakers;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * Each row represents the data for one speaker.
 * 
 */
public class BoothSpeakerData implements Serializable {
	// Fields
	/**
	 * <b>Type:</b> String
	 * <p>
	 * The ID of the speaker. Primary key.
	 */
	@DatabaseField(id = true, columnName = "sID")
	private String sID = null;

	/**
	 * <b>Type:</b> String
	 * <p>
	 * The ID of the event that this speaker is associated with.
	 */
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;

	/**
	 * <b>Type:</b> String
	 * <p>
	 * A unique identifier to identify which client this event is under.
	 */
	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;

	/**
	 * <b>Type:</b> String
	 * <p>
	 * The ID of the booth that this speaker is associated with.
	 */
	@DatabaseField(columnName = "boothID")
	private String boothId = null;

	/**
	 * <b>Type:</b> String
	 * <p>
	 * The speaker's first name.
	 */
	@DatabaseField(columnName = "sFirstName")
	private String sFirstName = null;

	/**
	 * <b>Type:</b> String
	 * <p>
	 * The speaker's last name.
	 */
	@DatabaseField(columnName = "sLastName")
	private String sLastName = null;

	/**
	 * <b>Type:</b> String
	 * <p>
	 * The speaker's full name.
	 */
	@DatabaseField(columnName = "sFullName")
	private String sFullName = null;

	/**
	 * <b>Type:</b> String
	 * <p>
	 * The speaker's email.
	 */
	@DatabaseField(columnName = "sEmail")
	private String sEmail = null;

	/**
	 * <b>Type:</b> String
	 * <p>
	 * The speaker's work telephone number.
	 */
	@DatabaseField(columnName = "sTelW")
	private String sTelW = null;

	/**
	 * <b>Type:</b> String
	 * <p>
	 * The speaker's cell telephone number.
	 */
	@DatabaseField(columnName = "sTelC")
	private String sTelC = null;

	/**
	 * <b>Type:</b> String
	 * <p>
	 * The speaker's city.
	 */
	@DatabaseField(columnName = "sCity")
	private String sCity = null;

	/**
	 * <b>Type:</b> String
	 * <p>
	 * The speaker's state.
	 */
	@DatabaseField(columnName = "sState")
	private String sState = null;

	/**
	 * <b>Type:</b> String
	 * <p>
	 * The speaker's country.
	 */
	@DatabaseField(columnName = "sCountry")
	private String sCountry = null;

	/**
	 * <b>Type:</b> String
	 * <p>
	 * Link to the speaker's image.
	 */
	@DatabaseField(columnName = "sPhoto")
	private String sPhoto = null;

	/**
	 * <b>Type:</b> String
	 * <p>
	 * The speaker's working position.
	 */
	@DatabaseField(columnName = "sPosition")
	private String sPosition = null;

	/**
	 * <b>Type:</b> String
	 * <p>
	 * The speaker's organization.
	 */
	@DatabaseField(columnName = "sOrg")
	private String sOrg = null;

	/**
	 * <b>Type:</b> String
	 * <p>
	 * The speaker's bio.
	 */
	@DatabaseField(columnName = "sBio")
	private String sBio = null;

	// Setter and getter
	/**
	 * Returns the speaker ID.
	 * 
	 * @return the speaker ID
	 */
	public String getSID() {
		return sID;
	}

	/**
	 * Sets the speaker ID.
	 * 
	 * @param sID
	 *            the speaker ID
	 */
	public void setSID(String sID) {
		this.sID = sID;
	}

	/**
	 * Returns the event ID.
	 * 
	 * @return the event ID
	 */
	public String getAppEventID() {
		return appEventID;
	}

	/**
	 * Sets the event ID.
	 * 
	 * @param appEventID
	 *            the event ID
	 */
	public void setAppEventID(String appEventID) {
		this.appEventID = appEventID;
	}

	/**
	 * Returns the client ID.
	 * 
	 * @return the client ID
	 */
	public String getAppClientID() {
		return appClientID;
	}

	/**
	 * Sets the client ID.
	 * 
	 * @param appClientID
	 *            the client ID
	 */
	public void setAppClientID(String appClientID) {
		this.appClientID = appClientID;
	}

	/**
	 * Returns the speaker first name.
	 * 
	 * @return the speaker first name
	 */
	public String getSFirstName() {
		return sFirstName;
	}

	/**
	 * Sets the speaker first name.
	 * 
	 * @param sFirstName
	 *            the speaker first name
	 */
	public void setSFirstName(String sFirstName) {
		this.sFirstName = sFirstName;
	}

	/**
	 * Returns the speaker last name.
	 * 
	 * @return the speaker last name
	 */
	public String getSLastName() {
		return sLastName;
	}

	/**
	 * Sets the speaker last name.
	 * 
	 * @param sLastName
	 *            the speaker last name
	 */
	public void setSLastName(String sLastName) {
		this.sLastName = sLastName;
	}

	/**
	 * Returns the speaker full name.
	 * 
	 * @return the speaker full name
	 */
	public String getSFullName() {
		return sFullName;
	}

	/**
	 * Sets the speaker full name.
	 * 
	 * @param sFullName
	 *            the speaker full name
	 */
	public void setSFullName(String sFullName) {
		this.sFullName = sFullName;
	}

	/**
	 * Returns the speaker's email.
	 * 
	 * @return the speaker's email
	 */
	public String getSEmail() {
		return sEmail;
	}

	/**
	 * Sets the speaker's email.
	 * 
	 * @param sEmail
	 *            the speaker's email
	 */
	public void setSEmail(String sEmail) {
		this.sEmail = sEmail;
	}

	/**
	 * Returns the speaker's work telephone.
	 * 
	 * @return the speaker's work telephone
	 */
	public String getSTelW() {
		return sTelW;
	}

	/**
	 * Sets the speaker's work telephone.
	 * 
	 * @param sTelW
	 *            the speaker's work telephone
	 */
	public void setSTelW(String sTelW) {
		this.sTelW = sTelW;
	}

	/**
	 * Returns the speaker's cell telephone.
	 * 
	 * @return the speaker's cell telephone
	 */
	public String getSTelC() {
		return sTelC;
	}

	/**
	 * Sets the speaker's cell telephone.
	 * 
	 * @param sTelC
	 *            the speaker's cell telephone
	 */
	public void setSTelC(String sTelC) {
		this.sTelC = sTelC;
	}

	/**
	 * Returns the speaker's city.
	 * 
	 * @return the speaker's city
	 */
	public String getSCity() {
		return sCity;
	}

	/**
	 * Sets the speaker's city.
	 * 
	 * @param sCity
	 *            the speaker's city
	 */
	public void setSCity(String sCity) {
		this.sCity = sCity;
	}

	/**
	 * Returns the speaker's state.
	 * 
	 * @return the speaker's state
	 */
	public String getSState() {
		return sState;
	}

	/**
	 * Sets the speaker's state.
	 * 
	 * @param sState
	 *            the speaker's state
	 */
	public void setSState(String sState) {
		this.sState = sState;
	}

	/**
	 * Returns the speaker's country.
	 * 
	 * @return the speaker's country
	 */
	public String getSCountry() {
		return sCountry;
	}

	/**
	 * Sets the speaker's country.
	 * 
	 * @param sCountry
	 *            the speaker's country
	 */
	public void setSCountry(String sCountry) {
		this.sCountry = sCountry;
	}

	/**
	 * Returns the speaker's image's URL.
	 * 
	 * @return the speaker's image's URL
	 */
	public String getSPhoto() {
		return sPhoto;
	}

	/**
	 * Sets the speaker's image's URL.
	 * 
	 * @param sPhoto
	 *            the speaker's image's URL
	 */
	public void setSPhoto(String sPhoto) {
		this.sPhoto = sPhoto;
	}

	/**
	 * Returns the speaker's working position.
	 * 
	 * @return the speaker's working position
	 */
	public String getSPosition() {
		return sPosition;
	}

	/**
	 * Sets the speaker's working position.
	 * 
	 * @param sPosition
	 *            the speaker's working position
	 */
	public void setSPosition(String sPosition) {
		this.sPosition = sPosition;
	}

	/**
	 * Returns the booth ID.
	 * 
	 * @return the booth ID
	 */
	public String getBoothId() {
		return boothId;
	}

	/**
	 * Sets the booth ID.
	 * 
	 * @param boothId
	 *            the booth ID
	 */
	public void setBoothId(String boothId) {
		this.boothId = boothId;
	}

	/**
	 * Returns the speaker's organization.
	 * 
	 * @return the speaker's organization
	 */
	public String getSOrg() {
		return sOrg;
	}

	/**
	 * Sets the speaker's organization.
	 * 
	 * @param sOrg
	 *            the speaker's organization
	 */
	public void setSOrg(String sOrg) {
		this.sOrg = sOrg;
	}

	/**
	 * Returns the speaker's bio.
	 * 
	 * @return the speaker's bio
	 */
	public String getSBio() {
		return sBio;
	}

	/**
	 * Sets the speaker's bio.
	 * 
	 * @param sBio
	 *            the speaker's bio
	 */
	public void setSBio(String sBio) {
		this.sBio = sBio;
	}

}
