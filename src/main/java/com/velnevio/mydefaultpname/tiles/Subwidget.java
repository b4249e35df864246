/*
 * ORMLite-mapped row for one subwidget of a tile. It holds a width scale, a type and an action
 * code, plus styling for the heading, font, background and image. appEventID and appClientID tie
 * it to a conference and may not be null. The TileRow foreign key is refreshed when the row is
 * loaded. Lombok's @Data generates the accessors, equals and hashCode.
 */
package com.velnevio.mydefaultpname.tiles;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * Data class holding information about subwidgets of a tile
 *
 */
@lombok.Data 
public class Subwidget implements Serializable{

	public static final int LABEL_TYPE = 0;
	public static final int IMAGE_TYPE = 1;
	public static final int BUTTON_TYPE = 2;

	/**
	 * Assigned by the database on insert, so a new object holds 0 until it is created.
	 */
	@DatabaseField(generatedId = true, columnName = "id")
	private long id;

	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;
	
	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;
	
	@DatabaseField(columnName = "scaleWidth")
	private float scaleWidth;

	@DatabaseField(columnName = "type")
	private int type;
	@DatabaseField(columnName = "action")
	private int action;
	@DatabaseField(columnName = "backgroundRGBA")
	private String bgRGBA;
	@DatabaseField(columnName = "heading")
	private String heading;
	@DatabaseField(columnName = "headingColor")
	private String headingColor;
	@DatabaseField(columnName = "headingJustification")
	private String headingJustification;
	@DatabaseField(columnName = "headingLocation")
	private String headingLocation;
	@DatabaseField(columnName = "fontSize")
	private String fontSize;
	@DatabaseField(columnName = "fontScale")
	private float fontScale;
	@DatabaseField(columnName = "isBold")
	private boolean isBold;
	@DatabaseField(columnName = "bgImage")
	private String bgImage;
	@DatabaseField(columnName = "bottomFill")
	private String bottomFill;
	@DatabaseField(columnName = "imageName")
	private String imageName;
	
	/**
	 * foreignAutoRefresh loads the whole TileRow with each Subwidget, not just its id.
	 */
	@DatabaseField(columnName = "tileRow", foreign = true, foreignAutoRefresh = true)
	private TileRow tileRow;
	
	/**
	 * ORMLite needs a no-argument constructor to build rows when loading.
	 */
	public Subwidget() {
		
	}

	/**
	 * Replaces Lombok's generated toString, so logging a Subwidget shows nothing.
	 */
	@Override
	public String toString() {
		return "";
		
	}
	
}
