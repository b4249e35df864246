/*
 * Holds one row of home-screen tiles stored with ORMLite, keyed by event and client ids, linked to
 * one widget and holding its subwidgets.
 */
package com.velnevio.mydefaultpname.tiles;

import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors, equals and hashCode; toString is overridden below to return an empty
 * string.
 */
@Data
public class TileRow implements Serializable {

    @DatabaseField(columnName = "id", generatedId = true)
    private long id;

    @DatabaseField(canBeNull = false, columnName = "appEventID")
    private String appEventID = null;

    @DatabaseField(canBeNull = false, columnName = "appClientID")
    private String appClientID = null;

    /**
     * foreignAutoRefresh fills in the widget's fields when this row is read.
     */
    @DatabaseField(columnName = "homeScreenWidget", foreign = true, foreignAutoRefresh = true)
    private HomeScreenWidget widget;

    @DatabaseField(columnName = "scaleHeight")
    private float scaleHeight;

    /**
     * Loaded eagerly along with the row.
     */
    @ForeignCollectionField(eager = true)
    private ForeignCollection<Subwidget> subwidgetCollection;

    /**
     * Has no annotation, so it is not stored in a column and is separate from subwidgetCollection.
     */
    private List<Subwidget> subwidgets;

    @Override
    public String toString(){
        return "";
    }
}
