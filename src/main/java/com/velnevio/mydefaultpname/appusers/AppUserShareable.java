/*
 * Describes one AppUser for the sharing flow, identified by its account id and event id. The email
 * subject is "event: First Last", and the email body is an HTML block with name, organization and
 * "city, state". It offers no tweet or Facebook text and no photo roll or Facebook image, and it
 * reports the data type "notAvailable". The shared file is whatever ImageFileCache maps the user's
 * photo URL to.
 */
package com.velnevio.mydefaultpname.appusers;

import com.velnevio.mydefaultpname.bitly.BitlyData;
import com.velnevio.mydefaultpname.bitly.ShareableImpl;
import com.velnevio.mydefaultpname.image.ImageFileCache;

import java.io.File;

public class AppUserShareable extends ShareableImpl {

	private static final long serialVersionUID = -2783159587490249483L;
	private AppUser appUser;
	private String eventName;
	private BitlyData bitlyData = null;
	
	public AppUserShareable(final AppUser appUser, final String eventName) {
		this.appUser = appUser;
		this.eventName = eventName;
	}

	/**
	 * Bitly data is ignored, so bitlyData stays null.
	 */
	@Override
	public void setBitlyData(BitlyData data) {
	}
	
	@Override
	public String getDataId() {
		return appUser.getAccountID();
	}

	@Override
	public String getDataType() {
		return "notAvailable";
	}

	@Override
	public String getAppEventId() {
		return appUser.getAppEventID();
	}

	@Override
	public boolean hasPhotoRoll() {
		return false;
	}

	@Override
	public boolean hasFacebookImage() {
		return false;
	}

	@Override
	public String getEmailBody() {
		final StringBuilder sb = new StringBuilder(200);
		// StringBuilder appends a null field as the text "null".
		sb.append("<body>")
		  .append("<center><p><b>")
		  .append(appUser.getFirstName())
		  .append(" ")
		  .append(appUser.getLastName())
		  .append("</b><br/>")
		  .append(appUser.getOrganization())
		  .append("<br/>")
		  .append(appUser.getCity())
		  .append(", ")
		  .append(appUser.getState())
		  .append("<br/>")
		  .append("</p>");
		
		sb.append("</body>");
		return sb.toString();
	}

	@Override
	public String getTweetExtra() {
		return null;
	}

	@Override
	public String getFacebookExtra() {
		return null;
	}

	@Override
	public File getShareFile() {
		final File shareFile = ImageFileCache.getCachedFile(appUser.getPhoto());
		return shareFile;
	}

	@Override
	public String getEmailSubject() {		
		return this.eventName + ": " + appUser.getFirstName() + " " + appUser.getLastName();
	} 	
	
}
