/*
 * Holds one news item as an ORMLite-mapped row of string columns, all null by default, and serves
 * both as the database entity and as an Intent extra, hence Serializable. Equality and hashing
 * cover all fifteen persisted fields, so two items match only when every column agrees. The setI
 * and setC methods build the icons and captions columns one value at a time by joining values with
 * "@@@". NewsSearchActivity later splits the icons column on that separator back into an array of
 * image names.
 */
package com.velnevio.mydefaultpname.news;

import com.velnevio.mydefaultpname.utils.StringUtils;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class NewsData implements Serializable{
	
	/**
	 * Values compared against the iType column: NewsSearchActivity treats PHOTO_COLLECTION as a
	 * photo grid and every other value, including null, as a story.
	 */
	public static final String STORY = "Story";
	public static final String PHOTO_COLLECTION = "Photo Collection";
	/**
	 * Explicit, so Java serialization does not derive a version from the class shape; changing it
	 * makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = -3920065326888740983L;
	/**
	 * Primary key column: ORMLite uses it to identify a row for lookups and updates, so each item
	 * needs a distinct value.
	 */
	@DatabaseField(columnName = "id", id = true)
	private String id = null;
	/**
	 * The event and client columns are declared non-null, so the database rejects saving an item
	 * whose values are still null.
	 */
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;
	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;
	@DatabaseField(columnName = "order")
	private String order = null;
	@DatabaseField(columnName = "iType")
	private String iType = null;
	@DatabaseField(columnName = "title")
	private String title = null;
	@DatabaseField(columnName = "text")
	private String text = null;
	@DatabaseField(columnName = "dateString")
	private String dateString = null;
	@DatabaseField(columnName = "uts")
	private String uts = null;
	@DatabaseField(columnName = "imageURL")
	private String imageUrl = null;
	@DatabaseField(columnName = "icons")
	private String icons = null;
	@DatabaseField(columnName = "captions")
	private String captions = null;
	@DatabaseField(columnName = "exURL")
	private String exURL = null;
	@DatabaseField(columnName = "intURL")
	private String intURL = null;
	@DatabaseField(columnName = "newi")
	private String newi = null;

	/**
	 * Lets a subclass refuse equality with a plain NewsData; equals asks the other object, so both
	 * sides must agree before any field is compared.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof NewsData;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof NewsData))
			return false;
		NewsData other = (NewsData) o;
		if (!other.canEqual((Object) this))
			return false;
		Object this$id = getId(), other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id))
			return false;
		Object this$appEventID = getAppEventID(), other$appEventID = other.getAppEventID();
		if (this$appEventID == null ? other$appEventID != null : !this$appEventID.equals(other$appEventID))
			return false;
		Object this$appClientID = getAppClientID(), other$appClientID = other.getAppClientID();
		if (this$appClientID == null ? other$appClientID != null : !this$appClientID.equals(other$appClientID))
			return false;
		Object this$order = getOrder(), other$order = other.getOrder();
		if (this$order == null ? other$order != null : !this$order.equals(other$order))
			return false;
		Object this$iType = getIType(), other$iType = other.getIType();
		if (this$iType == null ? other$iType != null : !this$iType.equals(other$iType))
			return false;
		Object this$title = getTitle(), other$title = other.getTitle();
		if (this$title == null ? other$title != null : !this$title.equals(other$title))
			return false;
		Object this$text = getText(), other$text = other.getText();
		if (this$text == null ? other$text != null : !this$text.equals(other$text))
			return false;
		Object this$dateString = getDateString(), other$dateString = other.getDateString();
		if (this$dateString == null ? other$dateString != null : !this$dateString.equals(other$dateString))
			return false;
		Object this$uts = getUts(), other$uts = other.getUts();
		if (this$uts == null ? other$uts != null : !this$uts.equals(other$uts))
			return false;
		Object this$imageUrl = getImageUrl(), other$imageUrl = other.getImageUrl();
		if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl))
			return false;
		Object this$icons = getIcons(), other$icons = other.getIcons();
		if (this$icons == null ? other$icons != null : !this$icons.equals(other$icons))
			return false;
		Object this$captions = getCaptions(), other$captions = other.getCaptions();
		if (this$captions == null ? other$captions != null : !this$captions.equals(other$captions))
			return false;
		Object this$exURL = getExURL(), other$exURL = other.getExURL();
		if (this$exURL == null ? other$exURL != null : !this$exURL.equals(other$exURL))
			return false;
		Object this$intURL = getIntURL(), other$intURL = other.getIntURL();
		if (this$intURL == null ? other$intURL != null : !this$intURL.equals(other$intURL))
			return false;
		Object this$newi = getNewi(), other$newi = other.getNewi();
		if (this$newi == null ? other$newi != null : !this$newi.equals(other$newi))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Builds a 59-based polynomial over the same fields equals compares, in the same order, so
		// equal objects always hash alike. A null field contributes 0, and int overflow simply
		// wraps. For example, with only id set, the first step gives 59 + id.hashCode(), and each
		// later null field multiplies the running value by 59.
		int PRIME = 59;
		int result = 1;
		Object $id = getId();
		result = result * PRIME + ($id == null ? 0 : $id.hashCode());
		Object $appEventID = getAppEventID();
		result = result * PRIME + ($appEventID == null ? 0 : $appEventID.hashCode());
		Object $appClientID = getAppClientID();
		result = result * PRIME + ($appClientID == null ? 0 : $appClientID.hashCode());
		Object $order = getOrder();
		result = result * PRIME + ($order == null ? 0 : $order.hashCode());
		Object $iType = getIType();
		result = result * PRIME + ($iType == null ? 0 : $iType.hashCode());
		Object $title = getTitle();
		result = result * PRIME + ($title == null ? 0 : $title.hashCode());
		Object $text = getText();
		result = result * PRIME + ($text == null ? 0 : $text.hashCode());
		Object $dateString = getDateString();
		result = result * PRIME + ($dateString == null ? 0 : $dateString.hashCode());
		Object $uts = getUts();
		result = result * PRIME + ($uts == null ? 0 : $uts.hashCode());
		Object $imageUrl = getImageUrl();
		result = result * PRIME + ($imageUrl == null ? 0 : $imageUrl.hashCode());
		Object $icons = getIcons();
		result = result * PRIME + ($icons == null ? 0 : $icons.hashCode());
		Object $captions = getCaptions();
		result = result * PRIME + ($captions == null ? 0 : $captions.hashCode());
		Object $exURL = getExURL();
		result = result * PRIME + ($exURL == null ? 0 : $exURL.hashCode());
		Object $intURL = getIntURL();
		result = result * PRIME + ($intURL == null ? 0 : $intURL.hashCode());
		Object $newi = getNewi();
		result = result * PRIME + ($newi == null ? 0 : $newi.hashCode());
		return result;
	}

	public void setAppClientID(String appClientID) {
		this.appClientID = appClientID;
	}

	public void setAppEventID(String appEventID) {
		this.appEventID = appEventID;
	}

	public void setCaptions(String captions) {
		this.captions = captions;
	}

	public void setDateString(String dateString) {
		this.dateString = dateString;
	}

	public void setExURL(String exURL) {
		this.exURL = exURL;
	}

	public void setIType(String iType) {
		this.iType = iType;
	}

	public void setIcons(String icons) {
		this.icons = icons;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIntURL(String intURL) {
		this.intURL = intURL;
	}

	public void setNewi(String newi) {
		this.newi = newi;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUts(String uts) {
		this.uts = uts;
	}

	@Override
	public String toString() {
		// Built from the getters, so a null field prints as "null".
		return "NewsData(id=" + this.getId() + ", appEventID=" + this.getAppEventID() + ", appClientID="
				+ this.getAppClientID() + ", order=" + this.getOrder() + ", iType=" + this.getIType() + ", title="
				+ this.getTitle() + ", text=" + this.getText() + ", dateString=" + this.getDateString() + ", uts="
				+ this.getUts() + ", imageUrl=" + this.getImageUrl() + ", icons=" + this.getIcons() + ", captions="
				+ this.getCaptions() + ", exURL=" + this.getExURL() + ", intURL=" + this.getIntURL() + ", newi="
				+ this.getNewi() + ")";
	}

	public String getId() {
		return this.id;
	}

	public String getAppEventID() {
		return this.appEventID;
	}

	public String getAppClientID() {
		return this.appClientID;
	}

	public String getOrder() {
		return this.order;
	}

	public String getIType() {
		return this.iType;
	}

	public String getTitle() {
		return this.title;
	}

	public String getText() {
		return this.text;
	}

	public String getDateString() {
		return this.dateString;
	}

	public String getUts() {
		return this.uts;
	}

	public String getImageUrl() {
		return this.imageUrl;
	}

	public String getIcons() {
		return this.icons;
	}

	public String getCaptions() {
		return this.captions;
	}

	public String getExURL() {
		return this.exURL;
	}

	public String getIntURL() {
		return this.intURL;
	}

	public String getNewi() {
		return this.newi;
	}

	/**
	 * Writes the imageUrl column; NewsSearchActivity and NewsShareable append an icon name to this
	 * value to form each full image address.
	 */
	public void setImageURL(String imageURL) {
		this.imageUrl = imageURL;
	}
	
	public void setI(String i) {
		if (StringUtils.hasText(icons)) {
			setIcons(icons + "@@@" + i);
		} else {
			setIcons(i);
		}
	}
	
	/**
	 * Uses the same join as setI but for captions, so when both are called in step, the n-th
	 * caption added pairs with the n-th icon added.
	 */
	public void setC(String c) {
		if (StringUtils.hasText(captions)) {
			setCaptions(captions + "@@@" + c);
		} else {
			setCaptions(c);
		}
	}
}
