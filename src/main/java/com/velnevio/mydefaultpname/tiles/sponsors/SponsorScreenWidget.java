/*
 * Maps a full-screen sponsor widget to an ORMLite table. Each widget points to its SponsorScreen
 * and to a progress bar row, and it owns a collection of image-set rows.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

@DatabaseTable
@Data
public class SponsorScreenWidget implements Serializable {

	public static final int SELECT_NEXT_IMAGE_MODE = 0;
	public static final int RANDOM_NEXT_IMAGE_MODE = 1;
	
    @DatabaseField(generatedId = true, columnName = "id") private long internalId;
	@DatabaseField(columnName = "serverId") private int id;
	@DatabaseField(canBeNull = false, columnName = "appEventID") private String appEventID = null;
	@DatabaseField(columnName = "fullScreenWidgetType") public int fswType;
	@DatabaseField(columnName = "timeInterval") public float timeInterval;
	@DatabaseField(columnName = "backgroundRGBA") private String bgRGBA;
	@DatabaseField(columnName = "isFlickEnabled") private boolean isFlickEnabled;
	@DatabaseField(columnName = "nextImageMode") private int nextImageMode;
	/**
	 * Without foreignAutoRefresh, only the screen's id is filled in when a widget is read. Its
	 * other fields stay unset until it is refreshed.
	 */
	@DatabaseField(columnName = "sponsorScreen", foreign = true) private SponsorScreen sponsorScreen;
	/**
	 * Auto-refreshed, so the progress settings are read together with the widget.
	 */
	@DatabaseField(columnName = "sponsorScreenProgressId", foreign = true, foreignAutoRefresh = true) private SponsorScreenProgress progress;
	/**
	 * With eager loading, all of the widget's image sets are read at the same time as the widget.
	 */
	@ForeignCollectionField(eager = true) private ForeignCollection<SponsorScreenImageSet> imageSet;
	
	// Non-persistent-storage data
	
	private Map<String, SponsorScreenImageSet> images;

}
