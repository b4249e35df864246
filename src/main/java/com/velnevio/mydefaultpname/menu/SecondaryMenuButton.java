/*
 * A plain Serializable bean for one secondary-menu button, with a getter and a setter for each
 * field; Gson fills it as part of a parsed SecondaryMenuJson.
 */
package com.velnevio.mydefaultpname.menu;

import java.io.Serializable;

/**
 * Defines the Java Object representation of a JSON configuration for a 
 * Secondary Menu Button.
 */
public class SecondaryMenuButton implements Serializable {

	/**
	 * ConfigImagePreloader appends this name to the menu's imageUrl after a slash; a null or blank
	 * name means no image is preloaded for the button.
	 */
	private String imageName = null;
	private int action;
	private String heading;
	private String phoneHeading;
	
	/**
	 * Stays null unless the JSON or the setter supplies a link.
	 */
	private String webLink = null;
	
	private boolean externalLink;

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public String getHeading() {
		return heading;
	}

	public void setHeading(String heading) {
		this.heading = heading;
	}
	
	public String getPhoneHeading() {
		return phoneHeading;
	}
	
	public void setPhoneHeading(String phoneHeading) {
		this.phoneHeading = phoneHeading;
	}

	public String getWebLink() {
		return webLink;
	}

	public void setWebLink(String webLink) {
		this.webLink = webLink;
	}

	public boolean isExternalLink() {
		return externalLink;
	}

	public void setExternalLink(boolean externalLink) {
		this.externalLink = externalLink;
	}
	
}
