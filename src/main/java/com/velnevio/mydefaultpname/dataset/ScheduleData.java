/*
 * Row object for a schedule table persisted through ORMLite, with one String field per column,
 * keyed by scheduleID and tied to an event and a client through two non-null columns. Every value
 * is stored as a String, even where a getter is named for a count, size or stamp, so callers parse
 * values themselves. Many fields have two setters, a descriptive one and a short-named one (setId,
 * setCt, setPID, setSID, setR, setO, setC, setC2), and both write the same field.
 */
package com.velnevio.mydefaultpname.dataset;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class ScheduleData implements Serializable {
	/**
	 * Fixed serialization version; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -7297992602859696809L;
	
	/**
	 * Primary key column; setScheduleID and setId both write it.
	 */
	@DatabaseField(id = true, columnName = "scheduleID")
	private String scheduleId = null;
	
	/**
	 * appEventID and appClientID are declared non-null, so both must be set before the row is
	 * inserted or the database rejects it.
	 */
	@DatabaseField(canBeNull = false, columnName = "appEventID")
	private String appEventID = null;

	@DatabaseField(canBeNull = false, columnName = "appClientID")
	private String appClientID = null;
	
	@DatabaseField(columnName = "scheduleChangeToken")
	private String scheduleChangeToken = null;
	@DatabaseField(columnName = "schedulePresentationID")
	private String presentationId = null;
	@DatabaseField(columnName = "schedulePresenterID")
	private String presenterId = null;
	@DatabaseField(columnName = "schedulePresenterRole")
	private String presenterRole = null;
	@DatabaseField(columnName = "schedulePresenterOrder")
	private String presenterOrder = null;
	@DatabaseField(columnName = "scheduleCode")
	private String scheduleCode = null;
	@DatabaseField(columnName = "scheduleCode2")
	private String scheduleCode2 = null;

	/**
	 * columnName pins each column to the short name shown. The Java field can be renamed freely,
	 * but changing a columnName needs a matching schema change.
	 */
	@DatabaseField(columnName = "pscus")
	private String pscus = null;
	@DatabaseField(columnName = "psct")
	private String psct = null;
	@DatabaseField(columnName = "p2x")
	private String p2x = null;
	@DatabaseField(columnName = "pams")
	private String pams = null;
	@DatabaseField(columnName = "ppdf")
	private String ppdf = null;
	@DatabaseField(columnName = "pct")
	private String pct = null;
	@DatabaseField(columnName = "psc")
	private String psc = null;
	
	/**
	 * These fields have no explicit initializer, but instance fields still start as null, so they
	 * behave like the ones above.
	 */
	@DatabaseField(columnName = "pscusu")
	private String pscusu;
	@DatabaseField(columnName = "p2xu")
	private String p2xu;
	@DatabaseField(columnName = "pamsu")
	private String pamsu;
	@DatabaseField(columnName = "pscu")
	private String pscu;
	
	@DatabaseField(columnName = "ssLabel")
	private String ssLabel;
	@DatabaseField(columnName = "ssOrder")
	private String ssOrder;
	@DatabaseField(columnName = "pdfToken")
	private String pdfToken;
	@DatabaseField(columnName = "pdfUrl")
	private String pdfUrl;
	
	public String getScheduleID() {
		return scheduleId;
	}

	public void setScheduleID(String scheduleID) {
		this.scheduleId = scheduleID;
	}

	public String getScheduleChangeToken() {
		return scheduleChangeToken;
	}

	public void setScheduleChangeToken(String scheduleChangeToken) {
		this.scheduleChangeToken = scheduleChangeToken;
	}

	public String getSchedulePresentationID() {
		return presentationId;
	}

	public void setSchedulePresentationID(String schedulePresentationID) {
		this.presentationId = schedulePresentationID;
	}

	public String getSchedulePresenterID() {
		return presenterId;
	}

	public void setSchedulePresenterID(String schedulePresenterID) {
		this.presenterId = schedulePresenterID;
	}

	public String getSchedulePresenterRole() {
		return presenterRole;
	}

	public void setSchedulePresenterRole(String schedulePresenterRole) {
		this.presenterRole = schedulePresenterRole;
	}

	public String getSchedulePresenterOrder() {
		return presenterOrder;
	}

	public void setSchedulePresenterOrder(String schedulePresenterOrder) {
		this.presenterOrder = schedulePresenterOrder;
	}

	public String getScheduleCode() {
		return scheduleCode;
	}

	public void setScheduleCode(String scheduleCode) {
		this.scheduleCode = scheduleCode;
	}

	public String getScheduleCode2() {
		return scheduleCode2;
	}

	public void setScheduleCode2(String scheduleCode2) {
		this.scheduleCode2 = scheduleCode2;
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

	/**
	 * The getter is named differently from the field and its setter, but both touch pscus. ORMLite
	 * reads and writes the field directly rather than through either method.
	 */
	public String getPresentationSlidesChangeUnixStamp() {
		return pscus;
	}

	public void setPscus(String pscus) {
		this.pscus = pscus;
	}

	public String getPresentationSlidesChangeToken() {
		return psct;
	}

	public void setPsct(String psct) {
		this.psct = psct;
	}

	/**
	 * Stored as a String like every column here, and the setter does no numeric check.
	 */
	public String getPresentation2xSize() {
		return p2x;
	}

	public void setP2x(String p2x) {
		this.p2x = p2x;
	}

	public String getPresentationAudioMP3Segments() {
		return pams;
	}

	public void setPams(String pams) {
		this.pams = pams;
	}

	public String getPresentationPdf() {
		return ppdf;
	}

	public void setPpdf(String ppdf) {
		this.ppdf = ppdf;
	}

	public String getPresentationChangeToken() {
		return pct;
	}

	public void setPct(String pct) {
		this.pct = pct;
	}

	public String getPresentationSlidesCount() {
		return psc;
	}

	public void setPsc(String psc) {
		this.psc = psc;
	}
	
	/**
	 * From here to setC2, each short-named setter writes the same field as a long-named setter
	 * above, so whichever runs last wins.
	 */
	public void setId(String id) {
		this.scheduleId = id;
	}
	
	public void setCt(String ct) {
		this.scheduleChangeToken = ct;
	}
	
	public void setPID(String pid) {
		this.presentationId = pid;
	}
	
	public void setSID(String sid) {
		this.presenterId = sid;
	}
	
	public void setR(String r) {
		this.presenterRole = r;
	}
	
	public void setO(String o) {
		this.presenterOrder = o;
	}
	
	/**
	 * Writes scheduleCode, whereas CourseData.setC writes that class's primary key.
	 */
	public void setC(String c) {
		this.scheduleCode = c;
	}
	
	public void setC2(String c2) {
		this.scheduleCode2 = c2;
	}

	/**
	 * From pscusu on, getters and setters carry the field's own name, with no descriptive alias.
	 */
	public String getPscusu() {
		return pscusu;
	}

	public void setPscusu(String pscusu) {
		this.pscusu = pscusu;
	}

	public String getP2xu() {
		return p2xu;
	}

	public void setP2xu(String p2xu) {
		this.p2xu = p2xu;
	}

	public String getPamsu() {
		return pamsu;
	}

	public void setPamsu(String pamsu) {
		this.pamsu = pamsu;
	}

	public String getPscu() {
		return pscu;
	}

	public void setPscu(String pscu) {
		this.pscu = pscu;
	}

	public String getSsLabel() {
		return ssLabel;
	}

	public void setSsLabel(String ssLabel) {
		this.ssLabel = ssLabel;
	}

	public String getSsOrder() {
		return ssOrder;
	}

	public void setSsOrder(String ssOrder) {
		this.ssOrder = ssOrder;
	}

	public String getPdfToken() {
		return pdfToken;
	}

	public void setPdfToken(String pdfToken) {
		this.pdfToken = pdfToken;
	}

	public String getPdfUrl() {
		return pdfUrl;
	}

	/**
	 * Stores the string as given, with no URL validation.
	 */
	public void setPdfUrl(String pdfUrl) {
		this.pdfUrl = pdfUrl;
	}

}
