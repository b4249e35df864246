/*
 * ORMLite row for one exhibitor booth, keyed by booth id, with its company, logo, map and
 * co-exhibitor columns and the user's bookmarked and visited flags, all stored as strings. The
 * helper methods derive values from these columns: whether the logo may show, the co-exhibitors
 * parsed from JSON, and the '@@@'-joined post string that syncs the two flags.
 */
package com.velnevio.mydefaultpname.booths;

import android.text.TextUtils;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.google.gson.Gson;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * One exhibitor booth of the event, with the user's bookmarked and visited flags.
 */
@Data
public class BoothData implements Serializable {

	private static final long serialVersionUID = -7064471587323169402L;

	/**
	 * Booth id is the primary key, so createOrUpdate and queryForSameId in BoothSaveTask match
	 * rows on it alone.
	 */
	@DatabaseField(id = true, columnName = "boothID")
	private String boothID = null;
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;
	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;
	@DatabaseField(columnName = "companyID")
	private String companyID = null;
	@DatabaseField(columnName = "companyName")
	private String companyName = null;
	@DatabaseField(columnName = "companyBoothNumber")
	private String companyBoothNumber = null;
	@DatabaseField(columnName = "boothOrderModifier")
	private String boothOrderModifier = null;
	@DatabaseField(columnName = "companyWebsite")
	private String companyWebsite = null;
	@DatabaseField(columnName = "companyFacebook")
	private String companyFacebook = null;
	@DatabaseField(columnName = "companyKeywords")
	private String companyKeywords = null;
	@DatabaseField(columnName = "boothFile")
	private String boothFile = null;
	/**
	 * The Java field name differs from its column, so queries by column must use
	 * companyLogoRastor.
	 */
	@DatabaseField(columnName = "companyLogoRastor")
	private String bitmapURL = null;
	@DatabaseField(columnName = "cShareLogo")
	private String cShareLogo = null;
	@DatabaseField(columnName = "exLogo1")
	private String exLogo1 = null;
	@DatabaseField(columnName = "exLogo2")
	private String exLogo2 = null;
	@DatabaseField(columnName = "mapCoords")
	private String mapCoords = null;
	@DatabaseField(columnName = "boothColor")
	private String boothColor = null;
	@DatabaseField(columnName = "coExhibitors")
	private String coExhibitors = null;
	@DatabaseField(columnName = "isExhibitor")
	private String isExhibitor = null;
	/**
	 * Both flags default to the string "0" and are read through StringUtils.isYes.
	 */
	@DatabaseField(columnName = "bookmarked")
	private String bookmarked = "0";
	@DatabaseField(columnName = "visited")
	private String visited = "0";

	/**
	 * @return whether the booth's logo may be shown
	 */
	public boolean hasLogo() {
		// The logo shows only when the share-logo switch is on and a logo URL is present.
		return StringUtils.isYes(cShareLogo) && StringUtils.hasText(bitmapURL);
	}

	/**
	 * @return the co-exhibitors, parsed from their JSON column
	 */
	public CoExhibitorList getCoExhibitors() {
		// Gson's fromJson returns null for a null column and throws on malformed JSON.
		return new Gson().fromJson(coExhibitors, CoExhibitorList.class);
	}

	public boolean hasCoExhibitors() {
		if (!StringUtils.hasText(coExhibitors)) {
			return false;
		}
		// A parse result with no list, or with an empty list, counts as having no co-exhibitors.
		CoExhibitorList list = getCoExhibitors();
		return list != null && list.getCoExhibitors() != null && !list.getCoExhibitors().isEmpty();
	}

	/**
	 * Builds the sync post of the bookmarked and visited flags (see BoothFavoritePushSync).
	 */
	public String getSyncPostData(AccountDetails ad) {
		// The fields are joined in a fixed order: account key, event id, account id, booth id,
		// bookmarked, visited. For example, key K, event 12, account 7, booth B3 and flags 1 and 0
		// give "K@@@12@@@7@@@B3@@@1@@@0".
		List<String> pieces = new ArrayList<>();
		pieces.add(ad.getAccountKey());
		pieces.add(ad.getAppEventID());
		pieces.add(ad.getAccountID());
		pieces.add(boothID);
		pieces.add(bookmarked);
		pieces.add(visited);
		return TextUtils.join("@@@", pieces);
	}
}
