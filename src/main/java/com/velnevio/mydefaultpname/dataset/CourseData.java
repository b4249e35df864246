/*
 * Row object for a course table mapped through ORMLite: each annotated field becomes a column, and
 * the class is Serializable so whole rows can be passed around. It has no explicit constructor, so
 * ORMLite uses the implicit no-arg one and fills the fields directly.
 */
package com.velnevio.mydefaultpname.dataset;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class CourseData implements Serializable {
	private static final long serialVersionUID = -4276624680140566136L;
	
	/**
	 * Primary key column; two objects with the same value refer to the same row.
	 */
	@DatabaseField(id = true, columnName = "courseID")
	public String c = null;
	
	/**
	 * Declared non-null, as is appClientID, so both must be set before an insert or the database
	 * rejects it.
	 */
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;

	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;
	
	@DatabaseField(columnName = "courseChangeToken")
	public String cT = null;
	
	@DatabaseField(columnName = "courseName")
	public String cN = null;
	
	@DatabaseField(columnName = "courseDescription")
	public String cD = null;
	

	public String getCourseID() {
		return c;
	}

	public String getCourseChangeToken() {
		return cT;
	}


	public String getCourseName() {
		return cN;
	}
	/**
	 * Writes the same field as setCN.
	 */
	public void setCourseName(String courseName) {
		this.cN = courseName;
	}

	public String getCourseDescription() {
		return cD;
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

	public void setC(String courseId) {
		this.c = courseId;
	}

	public void setCT(String courseChangeToken) {
		this.cT = courseChangeToken;
	}

	public void setCN(String courseName) {
		this.cN = courseName;
	}

	public void setCD(String courseDescription) {
		this.cD = courseDescription;
	}
}
