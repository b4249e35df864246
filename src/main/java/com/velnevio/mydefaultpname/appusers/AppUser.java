/*
 * ORMLite entity for one shared profile of another app user, keyed by accountID and tied to an
 * event and a client. Lombok @Data supplies the getters and setters the rest of the code calls,
 * along with equals and hashCode.
 */
package com.velnevio.mydefaultpname.appusers;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

import lombok.Data;

/**
 * Another user of the event's app who shares a profile (the social directory).
 */
@Data
public class AppUser implements Serializable {

	private static final long serialVersionUID = 5190488364502371756L;

	/**
	 * accountID is the primary key, so createOrUpdate replaces any row with the same id.
	 */
	@DatabaseField(id = true, columnName = "accountID")
	private String accountID = null;
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;
	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;
	@DatabaseField(columnName = "firstName")
	private String firstName = null;
	@DatabaseField(columnName = "lastName")
	private String lastName = null;
	@DatabaseField(columnName = "organization")
	private String organization = null;
	@DatabaseField(columnName = "city")
	private String city = null;
	@DatabaseField(columnName = "state")
	private String state = null;
	@DatabaseField(columnName = "country")
	private String country = null;
	@DatabaseField(columnName = "photo")
	private String photo = null;
	@DatabaseField(columnName = "shareStatus")
	private String shareStatus = null;
	/**
	 * Stored as the string "0" or "1" rather than a boolean; new objects start as "0".
	 */
	@DatabaseField(columnName = "bookmarked")
	private String bookmarked = "0";
}
