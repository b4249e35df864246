/*
 * Holds one home screen layout as both a Gson-mapped response and an ORMLite table row, with
 * Lombok generating its accessors, equals and hashCode. Widgets come from the database through
 * widgetsCollection and are also held in the plain widgets list, which has no column of its own.
 * Grid type names and column width constants are shared for callers.
 */
package com.velnevio.mydefaultpname.home;

import com.velnevio.mydefaultpname.tiles.stickybanner.StickyBannerGroup;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * Represents a home screen Grid, made up of {@link HomeScreenWidget}s, each of
 * which holds {@link HomeScreenIcon}s.
 */
@Data
@ToString(exclude = {"widgetsCollection", "widgets"})
public class HomeScreenGrid implements Serializable {

    public final static String BRICKWALL_TYPE = "Brickwall";
    public final static String GRAB_BAG_TYPE = "GrabBag";

    public final static int DEFAULT_COL_WIDTH = 12;
    public final static int SMALL_PORTRAIT_COL_WIDTH = 6;

    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    @DatabaseField(columnName = "appEventID", canBeNull = false)
    private String appEventID = null;

    @DatabaseField(columnName = "appClientID", canBeNull = false)
    private String appClientID = null;

    @DatabaseField(columnName = "imageBaseUrl")
    private String imageBaseUrl;

    @DatabaseField(columnName = "cellSpacing")
    private int cellSpacing;

    @DatabaseField(columnName = "isCanvasBg")
    private int isCanvasBg;

    @SerializedName("barColorRGBA")
    @DatabaseField(columnName = "bgRGBA")
    private String bgRGBA;

    @ForeignCollectionField(eager = true)
    private ForeignCollection<HomeScreenWidget> widgetsCollection;

    private List<HomeScreenWidget> widgets;

    @DatabaseField(columnName = "check")
    private String check;

    @DatabaseField(columnName = "isPhonePortModeOn")
    private boolean isPhonePortModeOn;

    @DatabaseField(columnName = "gridType")
    private String gridType;

    @DatabaseField(columnName = "grabBagWidgetId")
    private String grabBagWidgetId;

    @SerializedName("stickyBanner")
    @DatabaseField(columnName = "stickyBannerId", foreign = true, foreignAutoRefresh = true)
    private StickyBannerGroup stickyBanners;

    // Only the value 1 counts as true; 0 or any other number gives false.
    public boolean hasCanvasBackground() {
        return isCanvasBg == 1;
    }
}
