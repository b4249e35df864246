/*
 * Holds one answer to a survey question as an ORMLite row with a generated id. It also builds a
 * single "@@@"-delimited string from the account's details followed by the answer's own
 * identifiers and text.
 */
package com.velnevio.mydefaultpname.surveys.questions.responses;

import android.text.TextUtils;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response for the survey question.
 */
public class QuestionResponseData implements Serializable {

	/**
	 * Assigned by the database on insert; QuestionResponseDao.save relies on it to tell a new
	 * response from a stored one.
	 */
	@DatabaseField(columnName = "id", generatedId = true)
	private long id;
	
	@DatabaseField(columnName = "surveyID")
	private String surveyId = null;
	
	/**
	 * Created as a NOT NULL column, so this and appClientID must be set before the row is saved.
	 */
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;
		
	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;
	
	@DatabaseField(columnName = "presentationID")
	private String presentationID = null;
	
	@DatabaseField(columnName = "questionID")
	private String questionID = null;
	
	@DatabaseField(columnName = "response")
	private String response = null;

	public String getSyncPostData(AccountDetails account) {
		List<String> values = new ArrayList<String>();
		values.add(account.getAccountID());
		values.add(account.getAppEventID());
		values.add(account.getAppClientID());
		values.add(account.getAccountFirstName());
		values.add(account.getAccountLastName());
		values.add(account.getAccountEmail());
		values.add(surveyId);
		values.add(presentationID);
		values.add(questionID);
		values.add(response);
		return TextUtils.join("@@@", values);
	}
	
	
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getSurveyId() {
		return surveyId;
	}

	public void setSurveyId(String surveyId) {
		this.surveyId = surveyId;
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

	public String getPresentationID() {
		return presentationID;
	}

	public void setPresentationID(String presentationID) {
		this.presentationID = presentationID;
	}

	public String getQuestionID() {
		return questionID;
	}

	public void setQuestionID(String questionID) {
		this.questionID = questionID;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}
	
	
	 
}
