/*
 * Holds one event of the container as a row of an ORMLite table and as a Serializable value.
 * Lombok's @Data supplies the getters, setters, equals, hashCode and toString that other code
 * calls, such as getEventCode, getEventCreateAccStyle and setLoggedIn. Every field except id and
 * loggedIn is a String; yes/no options are read through StringUtils.isYes, as hasLoginQr does.
 */
package com.velnevio.mydefaultpname.apps;

import com.velnevio.mydefaultpname.utils.StringUtils;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

import lombok.Data;

/**
 * One event (app) of the container, parsed from the &lt;appInfo&gt; elements of the container feed.
 */
@Data
public class AppInfo implements Serializable {

	/**
	 * Keep this fixed: changing it makes instances serialized under the current value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 4411705938275126063L;

	/**
	 * The database assigns this when the row is created. ORMLite's update finds the row by it, so
	 * RegistrationPresenter's update(appInfo) only works on an instance that was read from or
	 * created in the table.
	 */
	@DatabaseField(generatedId = true, columnName = "id")
	private int id;
	@DatabaseField(columnName = "eventID")
	private String eventID = null;
	@DatabaseField(columnName = "clientID")
	private String clientID = null;
	@DatabaseField(columnName = "eventName")
	private String eventName = null;
	@DatabaseField(columnName = "eventCity")
	private String eventCity = null;
	@DatabaseField(columnName = "eventState")
	private String eventState = null;
	@DatabaseField(columnName = "eventWebsite")
	private String eventWebsite = null;
	@DatabaseField(columnName = "eventDate")
	private String eventDate = null;
	@DatabaseField(columnName = "eventStartDate")
	private String eventStartDate = null;
	@DatabaseField(columnName = "eventEndDate")
	private String eventEndDate = null;
	@DatabaseField(columnName = "startUnixTimeStamp")
	private String startUnixTimeStamp = null;
	@DatabaseField(columnName = "endUnixTimeStamp")
	private String endUnixTimeStamp = null;
	@DatabaseField(columnName = "eventAlbumCover")
	private String eventAlbumCover = null;
	@DatabaseField(columnName = "eventDescription")
	private String eventDescription = null;
	@DatabaseField(columnName = "eventLoginStyle")
	private String eventLoginStyle = null;
	@DatabaseField(columnName = "eventAudience")
	private String eventAudience = null;
	@DatabaseField(columnName = "eventTopic")
	private String eventTopic = null;
	@DatabaseField(columnName = "portBanner")
	private String portBanner = null;
	@DatabaseField(columnName = "landBanner")
	private String landBanner = null;
	@DatabaseField(columnName = "portSplash")
	private String portSplash = null;
	@DatabaseField(columnName = "landSplash")
	private String landSplash = null;
	@DatabaseField(columnName = "portMenu")
	private String portMenu = null;
	@DatabaseField(columnName = "landMenu")
	private String landMenu = null;
	@DatabaseField(columnName = "portSponsorSplash")
	private String portSponsorSplash = null;
	@DatabaseField(columnName = "landSponsorSplash")
	private String landSponsorSplash = null;
	@DatabaseField(columnName = "timers")
	private String timers = null;
	@DatabaseField(columnName = "loginLabels")
	private String loginLabels = null;
	@DatabaseField(columnName = "eventCode")
	private String eventCode = null;
	/**
	 * The field is named order but is stored in the column "ordering", because ORDER is an SQL
	 * keyword. Queries built by column name must use "ordering".
	 */
	@DatabaseField(columnName = "ordering")
	private String order = null;
	@DatabaseField(columnName = "eventCreateAccStyle")
	private String eventCreateAccStyle = null;
	@DatabaseField(columnName = "loginPWcase")
	private String loginPWcase = null;
	@DatabaseField(columnName = "loginPWhide")
	private String loginPWhide = null;
	@DatabaseField(columnName = "eventBucket")
	private String eventBucket = null;
	/**
	 * This and the next two colour fields have shorter names than their columns (loginButtonColor,
	 * navBackgroundColor, navForegroundColor). Query builders need the column names.
	 */
	@DatabaseField(columnName = "loginButtonColor")
	private String loginBtnColor = null;
	@DatabaseField(columnName = "navBackgroundColor")
	private String navBgColor = null;
	@DatabaseField(columnName = "navForegroundColor")
	private String navFgColor = null;
	@DatabaseField(columnName = "loginQr")
	private String loginQr = null;
	@DatabaseField(columnName = "bannerJson")
	private String bannerJson = null;
	/**
	 * A primitive, so a new instance starts logged out. RegistrationPresenter sets it to true and
	 * writes the row back once the placeholder account exists.
	 */
	@DatabaseField(columnName = "loggedIn")
	private boolean loggedIn = false;

	/**
	 * @return whether the login screens offer badge QR code scanning
	 */
	public boolean hasLoginQr() {
		return StringUtils.isYes(loginQr);
	}
}
