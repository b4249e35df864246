package com.velnevio.mydefaultpname.tasks.players;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class PlayerData implements Serializable{
	

	@DatabaseField(columnName = "id", id = true)
	private String id = null;
	
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;
	
	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;
	
	@DatabaseField(columnName = "firstName")
	private String firstName = null;
	
	@DatabaseField(columnName = "lastName")
	private String lastName = null;
	
	@DatabaseField(columnName = "points")
	private String points = null;
	
	@DatabaseField(columnName = "achievements")
	private String achievements = null;
	
	@DatabaseField(columnName = "photoUri")
	private String photoUri = null;
	
	@DatabaseField(columnName = "uts")
	private String uts = null;
	
	
	
	
	
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the firstName
	 */
	public String getFirstName() {
		return firstName;
	}
	/**
	 * @return the lastName
	 */
	public String getLastName() {
		return lastName;
	}
	/**
	 * @return the points
	 */
	public String getPoints() {
		return points;
	}
	/**
	 * @return the achievements
	 */
	public String getAchievements() {
		return achievements;
	}
	/**
	 * @return the photoUri
	 */
	public String getPhotoUri() {
		return photoUri;
	}
	/**
	 * @return the uts
	 */
	public String getUts() {
		return uts;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param fn the firstName to set
	 */
	public void setFn(String fn) {
		this.firstName = fn;
	}
	/**
	 * @param ln the lastName to set
	 */
	public void setLn(String ln) {
		this.lastName = ln;
	}
	/**
	 * @param points the points to set
	 */
	public void setPoints(String points) {
		this.points = points;
	}
	/**
	 * @param achievements the achievements to set
	 */
	public void setAchievements(String achievements) {
		this.achievements = achievements;
	}
	/**
	 * @param photo the photoUri to set
	 */
	public void setPhoto(String photo) {
		this.photoUri = photo;
	}
	/**
	 * @param uts the uts to set
	 */
	public void setUts(String uts) {
		this.uts = uts;
	}
	/**
	 * @param appEventID the appEventID to set
	 */
	public void setAppEventID(String appEventID) {
		this.appEventID = appEventID;
	}
	/**
	 * @param appClientID the appClientID to set
	 */
	public void setAppClientID(String appClientID) {
		this.appClientID = appClientID;
	}
	/**
	 * @return the appEventID
	 */
	public String getAppEventID() {
		return appEventID;
	}
	/**
	 * @return the appClientID
	 */
	public String getAppClientID() {
		return appClientID;
	}
	
	
	
	
}
