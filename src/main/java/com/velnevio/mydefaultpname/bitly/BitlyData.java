/*
 * ORMLite table row linking one shared item, identified by its event, data id and data type, to
 * its bit.ly short URL. Lombok's @Data generates the accessors, equals and hashCode.
 */
package com.velnevio.mydefaultpname.bitly;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

import lombok.Data;

/**
 * The bit.ly short link of one shared item.
 */
@Data
public class BitlyData implements Serializable {

	private static final long serialVersionUID = -3518405566412180927L;

	/**
	 * The database assigns the row id on insert.
	 */
	@DatabaseField(generatedId = true, columnName = "id")
	private long id;
	@DatabaseField(columnName = "appEventID")
	private String appEventID = null;
	@DatabaseField(columnName = "dataId")
	private String dataId = null;
	@DatabaseField(columnName = "dataType")
	private String dataType = null;
	@DatabaseField(columnName = "bitlyUrl")
	private String bitlyUrl = null;
}
