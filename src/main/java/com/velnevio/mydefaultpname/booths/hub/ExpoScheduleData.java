/*
 * ORMLite row holding one day's expo hall opening hours for an event and client, all kept as plain
 * strings.
 */
package com.velnevio.mydefaultpname.booths.hub;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

import lombok.Data;

/**
 * Opening hours of the expo hall on one day, from the event config.
 */
@Data
public class ExpoScheduleData implements Serializable {

	private static final long serialVersionUID = -6042393582215787014L;

	/**
	 * The database generates the id; rows have no natural key.
	 */
	@DatabaseField(generatedId = true, columnName = "id")
	private int id;
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;
	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;
	/**
	 * Day, date, start and end are stored as given, with no parsing or checking.
	 */
	@DatabaseField(columnName = "day")
	private String day = null;
	@DatabaseField(columnName = "date")
	private String date = null;
	@DatabaseField(columnName = "start")
	private String start = null;
	@DatabaseField(columnName = "end")
	private String end = null;
}
