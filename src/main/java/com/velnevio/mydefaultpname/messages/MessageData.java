/*
 * Serializable ORMLite row for one message, with every column held as a String; Lombok's @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.velnevio.mydefaultpname.messages;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

import lombok.Data;

/**
 * One in-app message: an event announcement or a message between app users.
 */
@Data
public class MessageData implements Serializable {

	private static final long serialVersionUID = -6519244087723406713L;

	/**
	 * Primary key of the table; Navigator.openMessage passes only this id to MessageView, not the
	 * whole object.
	 */
	@DatabaseField(id = true, columnName = "id")
	private String id = null;
	@DatabaseField(columnName = "appEventID")
	private String appEventID = null;
	@DatabaseField(columnName = "appClientID")
	private String appClientID = null;
	/**
	 * Send time is stored as text, so sorting this column compares strings, not numbers.
	 */
	@DatabaseField(columnName = "sentUnixTimeStamp")
	private String sentUnixTimeStamp = null;
	@DatabaseField(columnName = "type")
	private String type = null;
	@DatabaseField(columnName = "from")
	private String from = null;
	@DatabaseField(columnName = "to")
	private String to = null;
	@DatabaseField(columnName = "title")
	private String title = null;
	@DatabaseField(columnName = "msg")
	private String msg = null;
	@DatabaseField(columnName = "link")
	private String link = null;
	@DatabaseField(columnName = "image")
	private String image = null;
	@DatabaseField(columnName = "guid")
	private String guid = null;
	/**
	 * The bookmarked and viewed flags default to "0" on new objects, unlike the other fields,
	 * which start null.
	 */
	@DatabaseField(columnName = "bookmarked")
	private String bookmarked = "0";
	@DatabaseField(columnName = "viewed")
	private String viewed = "0";
}
