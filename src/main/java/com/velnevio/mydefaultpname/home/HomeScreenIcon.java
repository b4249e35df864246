/*
 * Stores one icon of a home screen widget, keyed by event and client ids, as an ORMLite row with
 * Lombok accessors.
 */
package com.velnevio.mydefaultpname.home;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

import lombok.Data;

/**
 * An icon of a {@link HomeScreenWidget}, stored with its name and type.
 */
@Data
public class HomeScreenIcon implements Serializable {

    @DatabaseField(columnName = "id", generatedId = true)
    private long id;

    @DatabaseField(columnName = "appEventID", canBeNull = false)
    private String appEventID = null;

    @DatabaseField(columnName = "appClientID", canBeNull = false)
    private String appClientID = null;

    @DatabaseField(columnName = "iconType")
    public int iconType;
    @DatabaseField(columnName = "iconName")
    public String iconName;

    @DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = "homeScreenWidget")
    private HomeScreenWidget homeScreenWidget;

}
