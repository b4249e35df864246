package com.velnevio.mydefaultpname.maps;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

import lombok.Data;

/**
 * One event map of the event config: a label and the address of its image.
 */
@Data
public class MapData implements Serializable {

	private static final long serialVersionUID = -2719837413052214508L;

	@DatabaseField(generatedId = true, columnName = "id")
	private int id;
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;
	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;
	@DatabaseField(columnName = "label")
	private String label = null;
	@DatabaseField(columnName = "url")
	private String url = null;
}
