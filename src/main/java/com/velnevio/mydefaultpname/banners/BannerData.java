/*
 * ORMLite entity for one header banner row of an event, holding its banner type and its portrait
 * and landscape image URLs. The string constants name the banner types.
 */
package com.velnevio.mydefaultpname.banners;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public class BannerData implements Serializable {

	public static final String POSTERS = "Posters";
	public static final String PRESENTATIONS = "Presentations";
	public static final String EXPO = "Expo";
	public static final String MORE_INFO = "More Info";
	public static final String HOME = "Home";
	public static final String PEOPLE = "People";
	/**
	 * EVENT_BANNER and NONE have no case in HeaderBannerJson.getHeaderBanners, which throws
	 * IllegalArgumentException for them.
	 */
	public static final String EVENT_BANNER = "Event";
	public static final String DEFAULT = "Default";
	public static final String NONE = "None";
	public static final String SEARCH = "Search";

	/**
	 * ORMLite fills this from the generated key when the row is created.
	 */
	@Getter
	@DatabaseField(generatedId = true, columnName = "id")
	private long id;
	/**
	 * appEventID and appClientID are NOT NULL columns but start null, so both must be set before
	 * insert.
	 */
	@Getter
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;
	@Getter
	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;
	@Getter
	@Setter
	@DatabaseField(columnName = "bType")
	private String bType = null;
	@Getter
	@Setter
	@DatabaseField(columnName = "portURL")
	private String portURL = null;
	@Getter
	@Setter
	@DatabaseField(columnName = "landURL")
	private String landURL = null;

}
