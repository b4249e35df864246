/*
 * Maps the sponsor screen's progress bar settings to an ORMLite table: whether it is shown, its
 * two colour strings and its sizes. Lombok generates the accessors.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import lombok.Data;

@DatabaseTable
@Data
public class SponsorScreenProgress implements Serializable {

    @DatabaseField(generatedId = true, columnName = "id") private long id;
    /**
     * The column is NOT NULL but the field starts as null, so a value must be set before the row
     * is saved.
     */
    @DatabaseField(canBeNull = false, columnName = "appEventID") private String appEventID = null;
    @DatabaseField(columnName = "isEnabled") private boolean isEnabled;
    @DatabaseField(columnName = "backgroundRGBA") private String bgRGBA;
    @DatabaseField(columnName = "foregroundRGBA") private String fgRGBA;
    @DatabaseField(columnName = "shortEdgeMargin") int shortEdgeMargin;
    @DatabaseField(columnName = "barHeight") int barHeight;

}
