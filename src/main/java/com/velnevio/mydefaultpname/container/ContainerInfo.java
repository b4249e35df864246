package com.velnevio.mydefaultpname.container;

import com.velnevio.mydefaultpname.utils.StringUtils;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class ContainerInfo implements Serializable {

	public static final int ALL = 1;
	public static final int YEAR = 2;
	public static final int TOPIC = 3;
	public static final int AUDIENCE = 4;
	public static final int MY_EVENTS = 5;

	@DatabaseField(columnName = "id", generatedId = true) private long id;
	@DatabaseField(columnName = "title")
	private String title = null;
	@DatabaseField(columnName = "filters")
	private String filters = null;
	@DatabaseField(columnName = "appID")
	private String appID = null;
	@DatabaseField(columnName = "appVersion")
	private String appVersion = null;
	@DatabaseField(columnName = "portBanner")
	private String portBanner = null;
	@DatabaseField(columnName = "landBanner")
	private String landBanner = null;
	@DatabaseField(columnName = "isContainerOverridden")
	private String isContainerOverridden = null;
	@DatabaseField(columnName = "containers")
	private String containers = null;
	@DatabaseField(columnName = "jsonMenu")
	private String json = null;
	@DatabaseField(columnName = "jsonMenuTesting")
	private String jsonTesting = null;
	@DatabaseField(columnName = "refreshTime")
	private String refreshTime = null;

	private static final long serialVersionUID = 7922206465033016477L;

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String string) {
		this.title = string;
	}

	/**
	 * @return the filters
	 */
	public String getFilters() {
		return filters;
	}

	/**
	 * @param filters the filters to set
	 */
	public void setFilters(String filters) {
		this.filters = filters;
	}

	public LinkedHashMap<String, String> getFilterMap() {

		LinkedHashMap<String, String> filterMap = new LinkedHashMap<String, String>();

		final String delimiter = ",";
		String[] splitFilters = filters.split(delimiter);

		for (int i=0; i < splitFilters.length; ++i) {

			try {
				Integer.parseInt(splitFilters[i].trim());
				filterMap.put(splitFilters[i].trim(), splitFilters[i + 1].trim());
				}
			catch(NumberFormatException e) {
			// Parsing an integer will throw this error, this error is intentionally ignored
			}
			catch(ArrayIndexOutOfBoundsException nope) {return filterMap;}
		}
		return filterMap;
	}


	/**
	 * @return the appID
	 */
	public String getAppID() {
		return appID;
	}

	/**
	 * @param appID the appID to set
	 */
	public void setAppID(String appID) {
		this.appID = appID;
	}

	/**
	 * @return the appVersion
	 */
	public String getAppVersion() {
		return appVersion;
	}

	/**
	 * @param appVersion the appVersion to set
	 */
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	/**
	 * @return the portBanner
	 */
	public String getPortBanner() {
		return portBanner;
	}

	/**
	 * @param portBanner the portBanner to set
	 */
	public void setPortBanner(String portBanner) {
		this.portBanner = portBanner;
	}

	/**
	 * @return the landBanner
	 */
	public String getLandBanner() {
		return landBanner;
	}

	/**
	 * @param landBanner the landBanner to set
	 */
	public void setLandBanner(String landBanner) {
		this.landBanner = landBanner;
	}

	public boolean isContainerOverridden() {
		return StringUtils.isYes(this.isContainerOverridden);
	}

	/**
	 * @param isContainerOverridden the isContainerOverridden to set
	 */
	public void setIsContainerOverridden(String isContainerOverridden) {
		this.isContainerOverridden = isContainerOverridden;
	}

	/**
	 * @return the containers
	 */
	public String getContainers() {
		return containers;
	}

	/**
	 * @param containers the containers to set
	 */
	public void setContainers(String containers) {
		this.containers = containers;
	}

	/**
	 * @return the json
	 */
	public String getJson() {
		return json;
	}

	/**
	 * @param json the json to set
	 */
	public void setJson(String json) {
		this.json = json;
	}

	/**
	 * @return the jsonTesting
	 */
	public String getJsonTesting() {
		return jsonTesting;
	}

	/**
	 * @param jsonTesting the jsonTesting to set
	 */
	public void setJsonTesting(String jsonTesting) {
		this.jsonTesting = jsonTesting;
	}

	/**
	 * @return the refreshTime
	 */
	public String getRefreshTime() {
		return refreshTime;
	}

	/**
	 * @param refreshTime the refreshTime to set
	 */
	public void setRefreshTime(String refreshTime) {
		this.refreshTime = refreshTime;
	}
}
