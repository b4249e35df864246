/*
 * ORMLite table row, with Lombok-generated accessors, for a sponsor screen. It holds the event id,
 * the base image URL and the owning home screen widget, and ORMLite loads its widgets eagerly into
 * widgetsCollection.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@DatabaseTable
@Data
public class SponsorScreen implements Serializable {

    @DatabaseField(columnName = "id", generatedId = true) private long id;
    @DatabaseField(columnName = "appEventID", canBeNull = false) private String appEventID = null;
    @DatabaseField(columnName = "imageUrl") String imageUrl;

    @ForeignCollectionField(eager = true) private ForeignCollection<SponsorScreenWidget> widgetsCollection;
    /**
     * Has no ORMLite annotation, so it is never stored in or loaded from the table.
     */
    private List<SponsorScreenWidget> widgets;
    @DatabaseField(columnName = "homeScreenWidget", foreign = true) private HomeScreenWidget homeScreenWidget;
}
