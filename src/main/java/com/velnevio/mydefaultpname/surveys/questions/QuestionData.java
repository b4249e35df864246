/*
 * ORMLite-mapped survey question row, also Serializable so it can travel in intents. The qID
 * column is the primary key behind getId and setQID. appEventID and appClientID are required
 * non-null columns, which QuestionDao's batch save fills from the conference. Type, answer options
 * and the required flag stay raw strings. The type is compared against the constants here, and the
 * answers hold options joined by "@@@". isRequired interprets the stored flag through
 * StringUtils.isYes.
 */
package com.velnevio.mydefaultpname.surveys.questions;

import com.velnevio.mydefaultpname.utils.StringUtils;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

@SuppressWarnings("serial")
public class QuestionData implements Serializable {
	
	/**
	 * Only MULTIPLE_CHOICE is tested by the display activity; any other qType, including these
	 * two, is shown and answered as a text field.
	 */
	public static final String FREE_RESPONSE = "Free Response";
	public static final String MULTIPLE_CHOICE = "Multiple Choice";
	public static final String SHORT_ANSWER = "Short Answer";

	@DatabaseField(id = true, columnName="qID") private String id = null;

	@DatabaseField(columnName = "surveyID") private String surveyId = null;

	@DatabaseField(canBeNull = false, columnName = "appEventID") private String appEventID = null;

	@DatabaseField(canBeNull = false, columnName = "appClientID") private String appClientID = null;

	@DatabaseField(columnName = "qNumber") private String qNumber = null;

	@DatabaseField(columnName = "qType") private String qType = null;

	@DatabaseField(columnName = "qTitle") private String qTitle = null;

	/**
	 * Choice options joined with "@@@"; the display activity splits on that marker to build one
	 * radio button per option, in stored order.
	 */
	@DatabaseField(columnName = "qAnswers") private String qAnswers = null;

	/**
	 * Kept as text and read only through isRequired.
	 */
	@DatabaseField(columnName = "qRequired") private String qRequired = null;

	public String getId() {
		return id;
	}

	public void setQID(String therQID) {
		this.id = therQID;
	}

	public String getAppEventID() {
		return appEventID;
	}

	public void setAppEventID(String theAppEventID) {
		this.appEventID = theAppEventID;
	}

	public String getAppClientID() {
		return appClientID;
	}

	public void setAppClientID(String theAppClientID) {
		this.appClientID = theAppClientID;
	}

	public String getQNumber() {
		return qNumber;
	}

	public void setQNumber(String theQNumber) {
		this.qNumber = theQNumber;
	}

	public String getQType() {
		return qType;
	}

	public void setQType(String theQType) {
		this.qType = theQType;
	}

	public String getQTitle() {
		return qTitle;
	}

	public void setQTitle(String theQTitle) {
		this.qTitle = theQTitle;
	}

	public String getQAnswers() {
		return qAnswers;
	}

	public void setQAnswers(String theQAnswers) {
		this.qAnswers = theQAnswers;
	}

	public boolean isRequired() {
		return StringUtils.isYes(qRequired);
	}

	public void setQRequired(String theQRequired) {
		this.qRequired = theQRequired;
	}

	public String getSurveyId() {
		return surveyId;
	}

	public void setSurveyId(String surveyId) {
		this.surveyId = surveyId;
	}
}
