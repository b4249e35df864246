package com.velnevio.mydefaultpname.dataset;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

import lombok.Data;

/**
 * One "More Info" page of the event config: type "0" is HTML, "1" the sponsor
 * list and "2" a URL or PDF, held in info.
 */
@Data
public class PageData implements Serializable {

	private static final long serialVersionUID = 5526117920363448102L;

	@DatabaseField(generatedId = true, columnName = "id")
	private int id;
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;
	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;
	@DatabaseField(columnName = "label")
	private String label = null;
	@DatabaseField(columnName = "type")
	private String type = null;
	@DatabaseField(columnName = "info")
	private String info = null;
}
