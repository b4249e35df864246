/*
 * Group of sticky banners stored as its own table; its banners are loaded eagerly through a
 * foreign collection, which StickyBannerRenderer reads to pick one banner.
 */
package com.velnevio.mydefaultpname.tiles.stickybanner;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;

@Data
@DatabaseTable
public class StickyBannerGroup {
	@DatabaseField(generatedId = true, columnName = "id")
	private long internalId;

	/**
	 * Write-only: Lombok makes no getter, and the explicit setter below takes the place of the
	 * generated one.
	 */
	@Getter(AccessLevel.NONE)
	@DatabaseField(canBeNull=false, columnName = "appEventID")
	private String appEventID = null;
	
	@Getter(AccessLevel.PUBLIC)
	@ForeignCollectionField(eager = true)
	private ForeignCollection<StickyBanner> bannerCollection;
	
	/**
	 * Has no DatabaseField annotation, so ORMLite does not store this list; the renderer reads
	 * bannerCollection instead.
	 */
	@Getter(AccessLevel.PUBLIC)
	private List<StickyBanner> banners;

	public final void setAppEventID(String appEventID) {
		this.appEventID = appEventID;
	}

	@Override
	public String toString() {
		return "StickyBanners(internalId=" + internalId + ", appEventID=" + appEventID
				+ ", bannerCollection=" + bannerCollection + ", banners=" + banners + ")";
	}
}
