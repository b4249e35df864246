/*
 * ORMLite table row for one sticky banner: an image per orientation, a link, opacity, pick weight
 * and accessibility text, tied to its StickyBannerGroup; Lombok generates the accessors, equality
 * and toString.
 */
package com.velnevio.mydefaultpname.tiles.stickybanner;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Data
@ToString(exclude = "stickyBanners")
@EqualsAndHashCode(exclude = "stickyBanners")
@DatabaseTable
public class StickyBanner implements Serializable {

	/**
	 * Local generated key stored in column "id"; the server's id is kept separately in serverId,
	 * and that is what the renderer and click listener read through getId().
	 */
	@DatabaseField(generatedId = true, columnName = "id")
	private long internalId;
	@DatabaseField(columnName = "serverId")
	private int id;

	@DatabaseField(canBeNull=false, columnName = "appEventID")
	private String appEventID = null;
	
	@DatabaseField(columnName = "portraitImage")
	private String portImage = null;
	@DatabaseField(columnName = "landscapeImage")
	private String landImage = null;
	
	@DatabaseField(columnName = "weblink")
	private String webLink = null;
	
	@DatabaseField(columnName = "opacity")
	private float opacity;
	
	@DatabaseField(columnName = "isExternalLink")
	private boolean externalLink;
	
	@DatabaseField(columnName = "chanceMultiplier")
	private float chanceMult;
	
	@DatabaseField(columnName = "accessibilityLabel")
	private String accessibilityLabel;
	
	/**
	 * Left out of toString and equality because the group's toString prints its banners, which
	 * would otherwise recurse back into the group.
	 */
	@Getter
	@DatabaseField(foreign = true, columnName = "stickyBannersId", foreignAutoRefresh = true)
	private StickyBannerGroup stickyBanners;
}
