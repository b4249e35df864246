/*
 * Sponsor row mapped by ORMLite, with hand-written equals, hashCode and toString that all cover
 * the same seven fields, including the generated id. Objects are built empty and filled in through
 * setters, so equality and hash follow whatever the fields hold at the moment.
 */
package com.velnevio.mydefaultpname.sponsors;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * Model file used for setting up data the is pulled into the database. When
 * local variables are set here, their names should match what the object's database column name is.
 *
 */

public class SponsorData implements Serializable {
	
	//_________________________________________________________
	// START Table Data 
	@DatabaseField(columnName = "id", generatedId=true)
	private long id;
	
	/**
	 * The optional string columns start null and may stay null; equals and hashCode treat null as
	 * a normal value.
	 */
	@DatabaseField(columnName = "spPID")
	private String spPID = null;

	/**
	 * Not nullable in the table, yet null when the object is created, so it must be set before the
	 * row is stored, as SponsorBatchTask does.
	 */
	@DatabaseField(columnName = "appEventID", canBeNull=false)
	private String appEventID = null;
	
	@DatabaseField(columnName = "appClientID", canBeNull=false)
	private String appClientID = null;
	
	@DatabaseField(columnName = "spExID")
	private String spExID = null;
	
	@DatabaseField(columnName = "spURL")
	private String spURL = null;
	
	@DatabaseField(columnName = "spLogo")
	private String spLogo = null;
	
	// END Table Data 
	//_________________________________________________________

	protected boolean canEqual(Object other) {
		// Lets a subclass refuse equality by overriding this; equals calls it on the other object
		// so the test holds in both directions.
		return other instanceof SponsorData;
	}
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof SponsorData)) return false;
		SponsorData other = (SponsorData) o;
		if (!other.canEqual((Object) this)) return false;
		// The id is compared first, so two sponsors with the same content but different ids are
		// unequal, while two unsaved ones with id 0 compare on content alone.
		if (this.getId() != other.getId()) return false;
		// Any field that differs breaks out of this labeled block to the final return false; two
		// nulls count as equal, and a null against a non-null does not.
		compare: {
			Object this$spPID = this.getSpPID();		Object other$spPID = other.getSpPID();
			if (this$spPID == null ? other$spPID != null : !this$spPID.equals(other$spPID)) break compare;
			Object this$appEventID = this.getAppEventID();		Object other$appEventID = other.getAppEventID();
			if (this$appEventID == null ? other$appEventID != null : !this$appEventID.equals(other$appEventID)) break compare;
			Object this$appClientID = this.getAppClientID();		Object other$appClientID = other.getAppClientID();
			if (this$appClientID == null ? other$appClientID != null : !this$appClientID.equals(other$appClientID)) break compare;
			Object this$spExID = this.getSpExID();		Object other$spExID = other.getSpExID();
			if (this$spExID == null ? other$spExID != null : !this$spExID.equals(other$spExID)) break compare;
			Object this$spURL = this.getSpURL();		Object other$spURL = other.getSpURL();
			if (this$spURL == null ? other$spURL != null : !this$spURL.equals(other$spURL)) break compare;
			Object this$spLogo = this.getSpLogo();		Object other$spLogo = other.getSpLogo();
			if (this$spLogo == null ? other$spLogo != null : !this$spLogo.equals(other$spLogo)) break compare;
			return true;
		}
		return false;
	}
	@Override
	public int hashCode() {
		// Uses the same fields as equals, so equal objects get equal hashes. The long id is folded
		// as id ^ (id >>> 32): for id 5 that is 5, giving 1*59+5 = 64 before the strings are mixed
		// in, and a null field adds 0.
		int PRIME = 59;
		int result = 1;
		long $id = this.getId();
		result = result * PRIME + (int) ($id ^ ($id >>> 32));
		Object $spPID = this.getSpPID();		result = PRIME * result + ($spPID == null ? 0 : $spPID.hashCode());
		Object $appEventID = this.getAppEventID();		result = PRIME * result + ($appEventID == null ? 0 : $appEventID.hashCode());
		Object $appClientID = this.getAppClientID();		result = PRIME * result + ($appClientID == null ? 0 : $appClientID.hashCode());
		Object $spExID = this.getSpExID();		result = PRIME * result + ($spExID == null ? 0 : $spExID.hashCode());
		Object $spURL = this.getSpURL();		result = PRIME * result + ($spURL == null ? 0 : $spURL.hashCode());
		Object $spLogo = this.getSpLogo();		result = PRIME * result + ($spLogo == null ? 0 : $spLogo.hashCode());
		return result;
	}
	/**
	 * Every setter changes a field that hashCode reads, so a SponsorData changed while held in a
	 * hash-based collection is no longer found under its new hash.
	 */
	public void setAppClientID(String appClientID) {
		this.appClientID = appClientID;
	}
	
	public void setAppEventID(String appEventID) {
		this.appEventID = appEventID;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setSpExID(String spExID) {
		this.spExID = spExID;
	}
	public void setSpLogo(String spLogo) {
		this.spLogo = spLogo;
	}
	public void setSpPID(String spPID) {
		this.spPID = spPID;
	}
	public void setSpURL(String spURL) {
		this.spURL = spURL;
	}
	@Override
	public String toString() {
		return "SponsorData(id=" + this.getId() + ", spPID=" + this.getSpPID() + ", appEventID=" + this.getAppEventID() + ", appClientID=" + this.getAppClientID() + ", spExID=" + this.getSpExID() + ", spURL=" + this.getSpURL() + ", spLogo=" + this.getSpLogo() + ")";
	}
	public long getId() {
		return id;
	}
	public String getSpPID() {
		return spPID;
	}
	public String getAppEventID() {
		return appEventID;
	}
	public String getAppClientID() {
		return appClientID;
	}
	public String getSpExID() {
		return spExID;
	}
	public String getSpURL() {
		return spURL;
	}
	public String getSpLogo() {
		return spLogo;
	}
}
