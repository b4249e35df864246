/*
 * Maps one image-set row to an ORMLite table, with Lombok generating accessors, equals and
 * hashCode. Each row belongs to a SponsorScreenWidget through a foreign key.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

/**
 * The owning widget is left out of the generated toString, so printing an image set does not also
 * print its parent widget.
 */
@DatabaseTable
@Data
@ToString(exclude = "sponsorScreenWidget")
public class SponsorScreenImageSet implements Serializable {
    /**
     * internalId is the local generated key, while id holds the server's id in the "serverId"
     * column. Do not mix up the two.
     */
    @DatabaseField(generatedId = true, columnName = "id") private long internalId;
    @DatabaseField(columnName = "serverId") private int id;
    /**
     * The column is NOT NULL but the field starts as null, so it must be set before the row is
     * saved.
     */
    @DatabaseField(canBeNull = false, columnName = "appEventID") private String appEventID = null;
    @DatabaseField(columnName = "imageDictionaryName") private String imageDictionaryName = null;
    @DatabaseField(columnName = "portImage") private String portImage;
    @DatabaseField(columnName = "landImage") private String landImage;
    @DatabaseField(columnName = "chanceMultiplier") private float chanceMult;
    @DatabaseField(columnName = "fitMode") private int fitMode;
    @DatabaseField(columnName = "webLink") private String webLink;
    @DatabaseField(columnName = "externalLink") private boolean externalLink;
    @DatabaseField(columnName = "accessibilityLabel") private String accessibilityLabel;
    /**
     * With foreignAutoRefresh, ORMLite loads the full widget row whenever this image set is read.
     */
    @DatabaseField(columnName = "sponsorScreenWidget", foreign = true, foreignAutoRefresh = true) private SponsorScreenWidget sponsorScreenWidget;

}
