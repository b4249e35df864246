/*
 * Wraps a SessionData row together with its Conference. Most getters and setters forward to
 * sessionData, so they need a non-null row.
 */
package com.velnevio.mydefaultpname.sessions;

import com.velnevio.mydefaultpname.conference.Conference;

import java.io.Serializable;

public class Session implements Serializable  {
	
	private static final long serialVersionUID = -4423050749615576528L;
	public static final int SUPER_SESSION_HEADER = 1;
	
	protected SessionData sessionData = null;
	protected Conference conference = null;
	
	public Session(SessionData sessionData, Conference conference){
		this.sessionData = sessionData;
		this.conference = conference;
	}
	
	/**
	 * The conference is looked up by id through Conference.getConference.
	 */
	public Session(SessionData sessionData, String conferenceID){
		this.sessionData = sessionData;
		this.conference = Conference.getConference(conferenceID);
	}
	
	/**
	 * sessionData stays null here and no setter replaces it. Every delegating method then throws a
	 * NullPointerException, and only getConference and getSessionData are usable.
	 */
	public Session(Conference conference){
		this.conference = conference;
	}
	
	public Conference getConference() {
		return this.conference;
	}
	
	public SessionData getSessionData() {
		return this.sessionData;
	}
	
	public String getSessionName() {
		return this.sessionData.getSessionName();
	}
	
	public String getSessionId() {
		return this.sessionData.getSessionID();
	}
	
	public String getSessionTimeStartUnixTime() {
		return this.sessionData.getSessionTimeStartUnixTime();
	}
	
	public void setSuperSessionLabel(String label){
		sessionData.setSsLabel(label);
	}
	
	public void setSuperSessionOrder(String order){
		sessionData.setSsOrder(order);
	}
	
	public String getDate() {
		return sessionData.getDate();
	}
	
	public void setDate(String date) {
		this.sessionData.setDate(date);
	}
	
	public String getStartTime() {
		return this.sessionData.getSessionTimeStart();
	}
	
	public String getEndTime() {
		return this.sessionData.getSessionTimeEnd();
	}
	
	public String getNumber() {
		return this.sessionData.getSessionNumber();
	}
}
