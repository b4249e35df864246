/*
 * Holds one co-exhibitor read by Gson under serialized field names, orders co-exhibitors by their
 * order value and builds the logo address from the stored logo name.
 */
package com.velnevio.mydefaultpname.booths;

import com.google.gson.annotations.SerializedName;

/**
 * A co-exhibitor which can include a logo and a hyperlink.
 * 
 * 
 */
public final class CoExhibitor implements Comparable{

	@SerializedName("order")
	private int order;

	@SerializedName("company")
	private String company;

	@SerializedName("website")
	private String website;
	
	@SerializedName("externalLink")
	private boolean externalLink;

	@SerializedName("logo")
	private String logo;
	
	@Override
	public int compareTo(Object otherObject) {
		CoExhibitor ce = (CoExhibitor)otherObject;
		// Lower order values sort first, e.g. 2 - 5 = -3.
		return this.order - ce.order;
	}

	public String getCompany() {
		return company;
	}

	public String getWebsite() {
		return website;
	}
	
	public boolean hasLogo() {
		return com.velnevio.mydefaultpname.utils.StringUtils.hasText(this.logo);
	}
	
	/**
	 * Yields an empty string, not null, when the logo has no text.
	 */
	public String getLogoUrl() {
		return com.velnevio.mydefaultpname.utils.StringUtils.hasText(this.logo) ? 
				String.format("http://www.media-host.example/uploads/photos/%s", this.logo)
				: "";
	}
	
	public boolean isExternalLink() {
		return externalLink;
	}
}
