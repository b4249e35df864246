/*
 * An ORMLite table row for one account that can also be serialized, with Lombok's @Data generating
 * its accessors, equals, hashCode and toString. Every server column is a String named after its
 * field and starts as null, while the device-side fields start with poster quality "0800" and
 * every flag false. copyUserData carries those device-side values from an old row onto a new one.
 */
package com.velnevio.mydefaultpname.account;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

import lombok.Data;

/**
 * The logged in user's account for one event. The server fields are filled by
 * AccountParser through their String setters, named after the feed's elements.
 */
@Data
public class AccountDetails implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -2381967064415628493L;

	/**
	 * The database assigns the id on insert, so a new instance holds 0 until it is created.
	 */
	@DatabaseField(generatedId = true, columnName = "id")
	private int id;
	@DatabaseField(columnName = "appEventID")
	private String appEventID = null;
	@DatabaseField(columnName = "appClientID")
	private String appClientID = null;
	@DatabaseField(columnName = "accountID")
	private String accountID = null;
	@DatabaseField(columnName = "accountKey")
	private String accountKey = null;
	@DatabaseField(columnName = "accountEventID")
	private String accountEventID = null;
	@DatabaseField(columnName = "accountClientID")
	private String accountClientID = null;
	@DatabaseField(columnName = "accountFirstName")
	private String accountFirstName = null;
	@DatabaseField(columnName = "accountLastName")
	private String accountLastName = null;
	@DatabaseField(columnName = "accountEmail")
	private String accountEmail = null;
	@DatabaseField(columnName = "accountAccessLevel")
	private String accountAccessLevel = null;
	@DatabaseField(columnName = "accountUCodesMp3")
	private String accountUCodesMp3 = null;
	@DatabaseField(columnName = "accountUCodesPDF")
	private String accountUCodesPDF = null;
	@DatabaseField(columnName = "accountQrCodeBlob")
	private String accountQrCodeBlob = null;
	@DatabaseField(columnName = "accountShareFlag")
	private String accountShareFlag = null;
	@DatabaseField(columnName = "accountShareFirstName")
	private String accountShareFirstName = null;
	@DatabaseField(columnName = "accountShareLastName")
	private String accountShareLastName = null;
	@DatabaseField(columnName = "accountAssocID")
	private String accountAssocID = null;
	@DatabaseField(columnName = "accountRegID")
	private String accountRegID = null;
	@DatabaseField(columnName = "accountCustom1")
	private String accountCustom1 = null;
	@DatabaseField(columnName = "accountCustom2")
	private String accountCustom2 = null;
	@DatabaseField(columnName = "accountCustom3")
	private String accountCustom3 = null;
	@DatabaseField(columnName = "accountCustom4")
	private String accountCustom4 = null;
	@DatabaseField(columnName = "accountCustom5")
	private String accountCustom5 = null;
	@DatabaseField(columnName = "accountCustom6")
	private String accountCustom6 = null;
	@DatabaseField(columnName = "accountCustom7")
	private String accountCustom7 = null;
	@DatabaseField(columnName = "accountCustom8")
	private String accountCustom8 = null;
	@DatabaseField(columnName = "accountCustom9")
	private String accountCustom9 = null;
	@DatabaseField(columnName = "accountCustom10")
	private String accountCustom10 = null;

	// Local user data, kept across a new login by copyUserData
	@DatabaseField(columnName = "posterQuality")
	private String posterQuality = "0800";
	/**
	 * Starts false, so a stored "0800" on its own does not show whether the quality was ever
	 * chosen.
	 */
	@DatabaseField(columnName = "posterQualitySet")
	private boolean posterQualitySet = false;
	@DatabaseField(columnName = "basicProfilePosted")
	private boolean basicProfilePosted = false;
	@DatabaseField(columnName = "privacySigned")
	private boolean privacySigned = false;
	@DatabaseField(columnName = "frontMatterSigned")
	private boolean frontMatterSigned = false;
	/**
	 * Each of these flags starts false on a new row until copyUserData copies the old row's values
	 * in.
	 */
	@DatabaseField(columnName = "eventInfoDownloaded")
	private boolean eventInfoDownloaded = false;
	@DatabaseField(columnName = "postersDownloaded")
	private boolean postersDownloaded = false;
	@DatabaseField(columnName = "tasksDownloaded")
	private boolean tasksDownloaded = false;
	@DatabaseField(columnName = "newsDownloaded")
	private boolean newsDownloaded = false;

	/**
	 * Copies the data the user set on this device from the old account into the new one.
	 */
	public static void copyUserData(AccountDetails newOne, AccountDetails old) {
		// Only the nine device-side fields are copied; newOne keeps its own id and server columns,
		// and a null argument throws on its first getter or setter call.
		newOne.setPosterQuality(old.getPosterQuality());
		newOne.setPosterQualitySet(old.isPosterQualitySet());
		newOne.setBasicProfilePosted(old.isBasicProfilePosted());
		newOne.setPrivacySigned(old.isPrivacySigned());
		newOne.setFrontMatterSigned(old.isFrontMatterSigned());
		newOne.setEventInfoDownloaded(old.isEventInfoDownloaded());
		newOne.setPostersDownloaded(old.isPostersDownloaded());
		newOne.setTasksDownloaded(old.isTasksDownloaded());
		newOne.setNewsDownloaded(old.isNewsDownloaded());
	}
}
