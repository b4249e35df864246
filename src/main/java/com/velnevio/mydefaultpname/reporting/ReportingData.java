/*
 * Holds one logged reporting record as an ORMLite-mapped row with a generated id, its event ID and
 * a type string; ReportingDao and ReportingCounter match on appEventID and dataType to count
 * records of each kind.
 */
package com.velnevio.mydefaultpname.reporting;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

@SuppressWarnings("Convert2Diamond")
public class ReportingData implements Serializable {

	private static final long serialVersionUID = -5243442651817932276L;

	/**
	 * Values stored in dataType. Queries match them by exact string equality, so renaming a
	 * constant stops existing rows from being counted under it.
	 */
	public static final String EXHIBITOR_VIEWS_DATA_TYPE = "ExhibitorViewsData";
	public static final String SLIDE_VIEWS_DATA_TYPE = "SlideViewsData";
	public static final String POSTER_VIEWS_DATA_TYPE = "PosterViewsData";
	public static final String PRESENTATION_VIEWS_DATA_TYPE = "PresentationViewsData";
	public static final String LOG_DATA_TYPE = "LogData";
  public static final String ITEM_TAPPED = "ItemTapped";
  public static final String ITEM_VIEWED = "ItemViewed";
	public static final String MAIN_SCREEN_AD_CLICKS_TYPE = "MainScreenAdClicks";

	
	/**
	 * ORMLite assigns this on insert, so a new object's id stays 0 until it is created.
	 */
	@DatabaseField(generatedId = true, columnName = "id")
	private int id;

	/**
	 * Marked not null, so saving a record whose appEventID was never set fails; every count
	 * filters on this column.
	 */
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;

	@DatabaseField(columnName = "dataId")
	private String dataId;

	@DatabaseField(columnName = "dataType")
	private String dataType;
	
	@DatabaseField(columnName = "extraData")
	private String extraData;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAppEventID() {
		return appEventID;
	}

	public void setAppEventID(String appEventID) {
		this.appEventID = appEventID;
	}

	public String getDataId() {
		return dataId;
	}

	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getExtraData() {
		return extraData;
	}

	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}

  @Override public String toString() {
    return "ReportingData{" +
        "id=" + id +
        ", appEventID='" + appEventID + '\'' +
        ", dataId='" + dataId + '\'' +
        ", dataType='" + dataType + '\'' +
        ", extraData='" + extraData + '\'' +
        '}';
  }
}
