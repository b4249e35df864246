/*
 * Maps one tile of a home screen grid to an ORMLite table row. Each scalar field is stored in the
 * column named by its annotation, the parent grid and the sponsor screen are foreign keys, and
 * icons, ads and rows are eager foreign collections. Lombok generates the accessors, equals,
 * hashCode and toString. Equality uses only the local and server ids, and toString skips every
 * relation. The plain list fields have no column and are not stored.
 */
package com.velnevio.mydefaultpname.home;

import com.velnevio.mydefaultpname.adview.AdView;
import com.velnevio.mydefaultpname.tiles.TileRow;
import com.velnevio.mydefaultpname.tiles.sponsors.SponsorScreen;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * One tile of a {@link HomeScreenGrid}: its size, style, images, link or action,
 * and its {@link HomeScreenIcon}s, ads, rows and sponsor screen.
 */
@Data
@ToString(exclude = {"homeScreenGrid", "iconCollection", "icons", "adViewCollection", "ads",
		"tileRowCollection", "rows", "screen"})
@EqualsAndHashCode(of = {"internalId", "id"})
public class HomeScreenWidget implements Serializable {

	// Local key, assigned by the database on insert; it is not the server's id.
	@DatabaseField(columnName = "id", generatedId = true)
	private long internalId;

	// The server's id for the tile. It is kept apart from internalId, and equals and hashCode
	// compare both.
	@DatabaseField(columnName = "serverId")
	private int id;

	// Declared not null, so the table rejects a widget saved without its event id; appClientID
	// below follows the same rule.
	@DatabaseField(columnName = "appEventID", canBeNull = false)
	private String appEventID = null;

	@DatabaseField(columnName = "appClientID", canBeNull = false)
	private String appClientID = null;

	// Stores the parent grid's id. With auto refresh, the grid's fields are loaded whenever the
	// widget is read.
	@DatabaseField(columnName = "homeScreenGrid", foreign = true, foreignAutoRefresh = true)
	private HomeScreenGrid homeScreenGrid;

	@DatabaseField(columnName = "type")
	private String type;

	// Kept as a bare int; its codes are read outside this class.
	@DatabaseField(columnName = "action")
	private int action;

	@DatabaseField(columnName = "webLink")
	private String webLink;

	@DatabaseField(columnName = "externalLink")
	private int externalLink;

	@DatabaseField(columnName = "accessLevel")
	private String accessLevel;

	@DatabaseField(columnName = "accessLevelErrMsg")
	private String accessLevelErrMsg;

	@DatabaseField(columnName = "accessibilityLabel")
	private String accessibilityLabel;

	@DatabaseField(columnName = "heading")
	private String heading;

	@DatabaseField(columnName = "headingColor")
	private String headingColor;

	@DatabaseField(columnName = "headingLocation")
	private String headingLocation;

	@DatabaseField(columnName = "headingJustification")
	private String headingJustification;

	@DatabaseField(columnName = "headingFontSize")
	private String headingFontSize;

	@DatabaseField(columnName = "headingIsBold")
	private boolean headingIsBold;

	@DatabaseField(columnName = "footer")
	private String footer;

	@DatabaseField(columnName = "footerColor")
	private String footerColor;

	@DatabaseField(columnName = "footerBgColor")
	private String footerBgColor;

	@DatabaseField(columnName = "footerIsBold")
	private boolean footerIsBold;

	@DatabaseField(columnName = "title")
	private String title;

	@DatabaseField(columnName = "titleFontSize")
	private String titleFontSize;

	@DatabaseField(columnName = "isTitleBold")
	private boolean isTitleBold;

	@DatabaseField(columnName = "fontSize")
	private String fontSize;

	@DatabaseField(columnName = "isBold")
	private boolean isBold;

	// The Java field is named bgRGBA, but the column is backgroundRGBA, so queries must use the
	// column name.
	@DatabaseField(columnName = "backgroundRGBA")
	private String bgRGBA;

	@DatabaseField(columnName = "bgImage")
	private String bgImage;

	@DatabaseField(columnName = "borderWidth")
	private int borderWidth;

	@DatabaseField(columnName = "borderColor")
	private String borderColor;

	@DatabaseField(columnName = "borderRadius")
	private int borderRadius;

	// Width and height are floats, unlike the int border values, so fractional sizes survive
	// storage.
	@DatabaseField(columnName = "width")
	private float width;

	@DatabaseField(columnName = "height")
	private float height;

	@DatabaseField(columnName = "heightScale")
	private String heightScale;

	@DatabaseField(columnName = "fitMode")
	private int fitMode;

	@DatabaseField(columnName = "isPhoneRescaleAllowed")
	private boolean isPhoneRescaleAllowed;

	@DatabaseField(columnName = "isFullScreen")
	private boolean isFullScreen;

	@DatabaseField(columnName = "isList")
	private boolean isList;

	@DatabaseField(columnName = "field")
	private String field;

	@DatabaseField(columnName = "eventIdToLoad")
	private String eventIdToLoad;

	@DatabaseField(columnName = "iconName")
	private String iconName;

	@DatabaseField(columnName = "imageName")
	private String imageName;

	@DatabaseField(columnName = "heroImage1")
	private String heroImage1;

	@DatabaseField(columnName = "heroImage2")
	private String heroImage2;

	@DatabaseField(columnName = "heroImage3")
	private String heroImage3;

	@DatabaseField(columnName = "landImage")
	private String landImage;

	@DatabaseField(columnName = "portImage")
	private String portImage;

	// Four separate grab bag JSON names are stored side by side; this class does not choose
	// between them.
	@DatabaseField(columnName = "grabBagJsonProd")
	private String grabBagJsonProd;

	@DatabaseField(columnName = "grabBagJsonAlt")
	private String grabBagJsonAlt;

	@DatabaseField(columnName = "grabBagJsonDev1")
	private String grabBagJsonDev1;

	@DatabaseField(columnName = "grabBagJsonDev2")
	private String grabBagJsonDev2;

	// Eager, so the icons are fetched from their own table every time the widget is loaded.
	@ForeignCollectionField(eager = true)
	private ForeignCollection<HomeScreenIcon> iconCollection;

	// No DatabaseField annotation, so ORMLite neither stores nor fills this list; the same holds
	// for ads and rows.
	private List<HomeScreenIcon> icons;

	@ForeignCollectionField(eager = true)
	private ForeignCollection<AdView> adViewCollection;

	private List<AdView> ads;

	@ForeignCollectionField(eager = true)
	private ForeignCollection<TileRow> tileRowCollection;

	private List<TileRow> rows;

	// The sponsor screen is kept under the column sponsorScreenId and refreshed automatically,
	// like the grid.
	@DatabaseField(columnName = "sponsorScreenId", foreign = true, foreignAutoRefresh = true)
	private SponsorScreen screen;

}
