/*
 * Holds one row of app settings that ORMLite maps to a table through its DatabaseField
 * annotations, and is Serializable so a whole object can be passed around. Each field is one
 * column with a default value, and the getters and setters only read and write that field, with no
 * checks or links between fields. The calendar option is an int column meant to hold one of the
 * CAL_ constants.
 */
package com.velnevio.mydefaultpname.settings;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * Model file used for setting up data the is pulled into the database. When
 * local variables are set here, their names should match what the object's database column name is.
 *
 */

public class SettingsInfo implements Serializable {
	
	/**
	 * Fixed so that serialized copies stay readable after fields are added or reordered; changing
	 * it makes older serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 8220344915212261528L;
	//_________________________________________________________
	// START Table Data 
	@DatabaseField(columnName = "id", generatedId=true)
	private long id;
	
	/**
	 * Each "OptionSet"/"Set" flag is its own column, separate from the value it sits beside, and
	 * no setter updates its partner, so callers must write both.
	 */
	@DatabaseField(columnName = "retinaSlidesOptionSet")
	private boolean retinaSlidesOptionSet = false;
	
	@DatabaseField(columnName = "retinaSlidesWhenAvailable")
	private boolean retinaSlidesWhenAvailable = false;
	
	@DatabaseField(columnName = "calendarOptionSet")
	private boolean calendarOptionSet = false;
	
	/**
	 * Defaults to 0, which matches CAL_NO_SAVE; the setter takes any int, so values outside 0 to 2
	 * are stored as given.
	 */
	@DatabaseField(columnName = "calendarFavsOption")
	private int calendarFavsOption = 0;

	/**
	 * Same pattern as the retina pair: wifiDownloadSet and wifiOnly are separate columns, both
	 * false until set.
	 */
	@DatabaseField(columnName = "wifiDownloadSet")
	private boolean wifiDownloadSet = false;
	
	@DatabaseField(columnName = "wifiOnly")
	private boolean wifiOnly = false;
	
	/**
	 * Persisted like the others, so once saved it stays on until it is set false and saved again.
	 */
	@DatabaseField(columnName = "containerJsonTesting")
	private boolean containerJsonTesting = false;
	
	// END Table Data 
	//_________________________________________________________
	
	

	public static final int CAL_NO_SAVE = 0;
	/**
	 * These are the values intended for calendarFavsOption; it holds an int rather than an enum.
	 */
	public static final int CAL_SAVE = 1;
	public static final int CAL_SAVE_AND_ALERT = 2;
	
	public int getCalendarFavsOption() {
		return calendarFavsOption;
	}

	public void setCalendarFavsOption(int calendarFavsOption) {
		this.calendarFavsOption = calendarFavsOption;
	}

	public boolean isRetinaSlidesWhenAvailable() {
		return retinaSlidesWhenAvailable;
	}

	public void setRetinaSlidesWhenAvailable(boolean retinaSlidesWhenAvailable) {
		this.retinaSlidesWhenAvailable = retinaSlidesWhenAvailable;
	}

	public boolean isCalendarOptionSet() {
		return calendarOptionSet;
	}

	public void setCalendarOptionSet(boolean calendarOptionSet) {
		this.calendarOptionSet = calendarOptionSet;
	}

	public boolean isRetinaSlidesOptionSet() {
		return retinaSlidesOptionSet;
	}

	public void setRetinaSlidesOptionSet(boolean retinaSlidesOptionSet) {
		this.retinaSlidesOptionSet = retinaSlidesOptionSet;
	}

	public boolean isWifiDownloadSet() {
		return wifiDownloadSet;
	}

	public void setWifiDownloadSet(boolean wifiDownloadSet) {
		this.wifiDownloadSet = wifiDownloadSet;
	}

	public boolean isWifiOnly() {
		return wifiOnly;
	}

	public void setWifiOnly(boolean wifiOnly) {
		this.wifiOnly = wifiOnly;
	}

	public boolean isContainerJsonTesting() {
		return containerJsonTesting;
	}

	public void setContainerJsonTesting(boolean containerJsonTesting) {
		this.containerJsonTesting = containerJsonTesting;
	}
}
