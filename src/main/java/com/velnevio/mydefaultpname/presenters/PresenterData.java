/*
 * Maps one presenter row to ORMLite columns, with presenterID as the primary key and the event and
 * client ids required. Most fields are public and also have plain getters and setters; Presenter
 * reads city and state directly and the other fields through getters. The Java field names are
 * short forms of the column names, and PresenterDao queries by column name, so changing a
 * columnName string means updating those query strings as well. The bookmarked and addedToContacts
 * columns hold flags set through Presenter, and copyLocalData carries them over from an older copy
 * of the record.
 */
package com.velnevio.mydefaultpname.presenters;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class PresenterData implements Serializable {

	private static final long serialVersionUID = -1869785642895524928L;
	/**
	 * id = true makes presenterID the primary key, which ORMLite's update uses to find the row.
	 */
	@DatabaseField(id = true, columnName = "presenterID")
	public String id = null;
	/**
	 * canBeNull = false makes ORMLite refuse a row without an event or client id, and the
	 * PresenterDao queries filter on these columns.
	 */
	@DatabaseField(columnName = "appEventID", canBeNull = false)
	private String appEventID = null;
	@DatabaseField(columnName = "appClientID", canBeNull = false)
	private String appClientID = null;

	@DatabaseField(columnName = "presenterChangeToken")
	public String changeToken = null;
	@DatabaseField(columnName = "presenterPrefix")
	public String pre = null;
	@DatabaseField(columnName = "presenterFirstName")
	public String fn = null;
	@DatabaseField(columnName = "presenterMiddleInitial")
	public String mi = null;
	/**
	 * ln supplies the letter headers in Presenter and the last-name ordering in PresenterDao.
	 */
	@DatabaseField(columnName = "presenterLastName")
	public String ln = null;
	@DatabaseField(columnName = "presenterSuffix")
	public String suff = null;
	@DatabaseField(columnName = "presenterCredentials")
	public String cred = null;
	@DatabaseField(columnName = "presenterPosition")
	public String pos = null;
	@DatabaseField(columnName = "presenterOrganization")
	public String org = null;
	@DatabaseField(columnName = "presenterBiography")
	public String bio = null;	
	/**
	 * There are two full-name columns: fulln feeds getPresenterFullName and the share text, and
	 * fulln2 is the list title. A row needs a non-empty fulln2 for getPresentersByLastName to
	 * include it.
	 */
	@DatabaseField(columnName = "presenterFullName")
	public String fulln = null;
	@DatabaseField(columnName = "presenterFullName2")
	public String fulln2 = null;
	
	/**
	 * Only the file name is stored; Presenter and PresenterShareable put a fixed folder address in
	 * front of it.
	 */
	@DatabaseField(columnName = "presenterPhotoFileName")
	public String photo = null;
	@DatabaseField(columnName = "presenterSyncStamp")
    public String syncStamp = null;

	@DatabaseField(columnName = "city")
	public String city = null;
	
	@DatabaseField(columnName = "state")
	public String state = null;
	
	@DatabaseField(columnName = "country")
	public String country = null;
	
	/**
	 * Stored as text rather than a boolean: toggleBookmark writes 1 or 0, the column default is 0,
	 * and readers go through StringUtils.isYes.
	 */
	@DatabaseField(columnName = "bookmarked", defaultValue = "0")
	public String bookmarked = null;

	@DatabaseField(columnName = "socialEmail")
	public String email = null;

	@DatabaseField(columnName = "twitter")
	public String twitter = null;

	/**
	 * twithand is exposed as getTwitterHandle and twitter as getTwitterLink.
	 */
	@DatabaseField(columnName = "twitterHandler")
	public String twithand = null;

	@DatabaseField(columnName = "facebook")
	public String fb = null;

	@DatabaseField(columnName = "linkedIn")
	public String lin = null;

	@DatabaseField(columnName = "instagram")
	public String inst = null;

	@DatabaseField(columnName = "pinterest")
	public String pint = null;

	@DatabaseField(columnName = "youtube")
	public String youtube = null;

	@DatabaseField(columnName = "googlePlus")
	public String gplus = null;

	@DatabaseField(columnName = "web")
	public String web = null;

	@DatabaseField(columnName = "web2")
	public String web2 = null;

	@DatabaseField(columnName = "blog")
	public String blog = null;

    /**
     * Uses the same text-flag style as bookmarked with a column default of 0, and is private like
     * the event and client ids, so only its accessors reach it.
     */
    @DatabaseField(columnName = "addedToContacts", defaultValue = "0")
    private String addedToContacts = null;

    @DatabaseField(columnName = "harvesterId")
    public String hid = null;

    /**
     * Copies only bookmarked and addedToContacts from oldPresenter, and every other field keeps
     * this object's value. A null oldPresenter throws a NullPointerException.
     */
    public void copyLocalData(PresenterData oldPresenter){
        this.setBookmarked(oldPresenter.getBookmarked());
        this.setAddedToContacts(oldPresenter.getAddedToContacts());
    }

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAppEventID() {
		return appEventID;
	}

	public void setAppEventID(String appEventID) {
		this.appEventID = appEventID;
	}

	public String getAppClientID() {
		return appClientID;
	}

	public void setAppClientID(String appClientID) {
		this.appClientID = appClientID;
	}

	public String getChangeToken() {
		return changeToken;
	}

	public void setChangeToken(String changeToken) {
		this.changeToken = changeToken;
	}

	public String getPre() {
		return pre;
	}

	public void setPre(String pre) {
		this.pre = pre;
	}

	public String getFn() {
		return fn;
	}

	public void setFn(String fn) {
		this.fn = fn;
	}

	public String getMi() {
		return mi;
	}

	public void setMi(String mi) {
		this.mi = mi;
	}

	public String getLn() {
		return ln;
	}

	public void setLn(String ln) {
		this.ln = ln;
	}

	public String getSuff() {
		return suff;
	}

	public void setSuff(String suff) {
		this.suff = suff;
	}

	public String getCred() {
		return cred;
	}

	public void setCred(String cred) {
		this.cred = cred;
	}

	public String getPos() {
		return pos;
	}

	public void setPos(String pos) {
		this.pos = pos;
	}

	public String getOrg() {
		return org;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	public String getBio() {
		return bio;
	}

	public void setBio(String bio) {
		this.bio = bio;
	}

	public String getFulln() {
		return fulln;
	}

	public void setFulln(String fulln) {
		this.fulln = fulln;
	}

	public String getFulln2() {
		return fulln2;
	}

	public void setFulln2(String fulln2) {
		this.fulln2 = fulln2;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getSyncStamp() {
		return syncStamp;
	}

	public void setSyncStamp(String syncStamp) {
		this.syncStamp = syncStamp;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getBookmarked() {
		return bookmarked;
	}

	public void setBookmarked(String bookmarked) {
		this.bookmarked = bookmarked;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTwitter() {
		return twitter;
	}

	public void setTwitter(String twitter) {
		this.twitter = twitter;
	}

	public String getTwithand() {
		return twithand;
	}

	public void setTwithand(String twithand) {
		this.twithand = twithand;
	}

	public String getFb() {
		return fb;
	}

	public void setFb(String fb) {
		this.fb = fb;
	}

	public String getLin() {
		return lin;
	}

	public void setLin(String lin) {
		this.lin = lin;
	}

	public String getInst() {
		return inst;
	}

	public void setInst(String inst) {
		this.inst = inst;
	}

	public String getPint() {
		return pint;
	}

	public void setPint(String pint) {
		this.pint = pint;
	}

	public String getYoutube() {
		return youtube;
	}

	public void setYoutube(String youtube) {
		this.youtube = youtube;
	}

	public String getGplus() {
		return gplus;
	}

	public void setGplus(String gplus) {
		this.gplus = gplus;
	}

	public String getWeb() {
		return web;
	}

	public void setWeb(String web) {
		this.web = web;
	}

	public String getWeb2() {
		return web2;
	}

	public void setWeb2(String web2) {
		this.web2 = web2;
	}

	public String getBlog() {
		return blog;
	}

	public void setBlog(String blog) {
		this.blog = blog;
	}

	public String getAddedToContacts() {
		return addedToContacts;
	}

	public void setAddedToContacts(String addedToContacts) {
		this.addedToContacts = addedToContacts;
	}

	public String getHid() {
		return hid;
	}

	public void setHid(String hid) {
		this.hid = hid;
	}

}
