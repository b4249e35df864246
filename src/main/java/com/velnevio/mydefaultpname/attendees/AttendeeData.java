/*
 * Maps one attendee directory row for ORMLite, with Lombok generating accessors, equals, hashCode
 * and toString. Every column is stored as a string.
 */
package com.velnevio.mydefaultpname.attendees;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

import lombok.Data;

/**
 * One row of the event's attendee directory.
 */
@Data
public class AttendeeData implements Serializable {

	/**
	 * Fixed id for Java serialization of this Serializable class.
	 */
	private static final long serialVersionUID = -2751398745109226313L;

	/**
	 * attendeeID is the row's id column, the key used to look up and update a single attendee.
	 */
	@DatabaseField(id = true, columnName = "attendeeID")
	private String attendeeID;
	@DatabaseField(columnName = "appClientID")
	private String appClientID;
	@DatabaseField(columnName = "appEventID")
	private String appEventID;
	@DatabaseField(columnName = "attendeeChangeToken")
	private String attendeeChangeToken;
	@DatabaseField(columnName = "firstName")
	private String firstName;
	@DatabaseField(columnName = "lastName")
	private String lastName;
	@DatabaseField(columnName = "company")
	private String company;
	@DatabaseField(columnName = "email")
	private String email;
	@DatabaseField(columnName = "cellPhone")
	private String cellPhone;
	@DatabaseField(columnName = "businessPhone")
	private String businessPhone;
	@DatabaseField(columnName = "twitter")
	private String twitter;
	@DatabaseField(columnName = "facebook")
	private String facebook;
	@DatabaseField(columnName = "position")
	private String position;
	@DatabaseField(columnName = "biography")
	private String biography;
	@DatabaseField(columnName = "city")
	private String city;
	@DatabaseField(columnName = "state")
	private String state;
	@DatabaseField(columnName = "country")
	private String country;
	/**
	 * Both the Java initializer and the column default are "0", so a new object and a row stored
	 * without this value both start at "0".
	 */
	@DatabaseField(columnName = "bookmarked", defaultValue = "0")
	private String bookmarked = "0";
	@DatabaseField(columnName = "expertizeArea")
	private String expertizeArea;
	@DatabaseField(columnName = "status")
	private String status;
	@DatabaseField(columnName = "unixStamp")
	private String unixStamp;
	@DatabaseField(columnName = "credentials")
	private String credentials;
}
