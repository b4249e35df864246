/*
 * ORMLite-mapped record of one achievement; it is Serializable and every column is held as a
 * String.
 */
package com.velnevio.mydefaultpname.tasks.achievements;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class AchievementData implements Serializable {
	
	/**
	 * Primary key column, so createOrUpdate replaces a stored row that has the same id.
	 */
	@DatabaseField(id = true, columnName = "id")
	private String id = null;
	public String getId() {return id;}
	public void setId(String id) {this.id = id;}
	
	/**
	 * Both this column and appClientID are non-null in the table; the XML handler never fills
	 * them, so AchievementSaveCallable sets them from the conference before each save.
	 */
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;
	public String getAppEventID() {return appEventID;}
	public void setAppEventID(String appEventID) {this.appEventID = appEventID;}
	
	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;
	public String getAppClientID() {return appClientID;}
	public void setAppClientID(String appClientID) {this.appClientID = appClientID;}
	
	/**
	 * ID of the task this achievement belongs to; AchievementSaveCallable looks the task up by
	 * this value.
	 */
	@DatabaseField(columnName = "tid")
	private String tid = null;
	public String getTid() {return tid;}
	public void setTid(String tid) {this.tid = tid;}
	
	
	@DatabaseField(columnName = "status")
	private String status = null;
	public String getStatus() {return status;}
	public void setStatus(String status) {this.status = status;}
	
	@DatabaseField(columnName = "atmpts")
	private String atmpts = null;
	public String getAtmpts() {return atmpts;}
	public void setAtmpts(String atmpts) {this.atmpts = atmpts;}
	
	@Override
	public String toString() {
		return "AchievementData [id=" + id + ", appEventID=" + appEventID
				+ ", appClientID=" + appClientID + ", tid=" + tid + ", status="
				+ status + ", atmpts=" + atmpts + "]";
	}
}
