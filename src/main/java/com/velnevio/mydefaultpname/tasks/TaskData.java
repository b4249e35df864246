package com.velnevio.mydefaultpname.tasks;

import com.velnevio.mydefaultpname.tasks.achievements.AchievementData;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class TaskData implements Serializable {
	
	public static final String NO_QR_SCAN = "0";
	public static final String ALWAYS_SCAN = "1";
	public static final String SCAN_ONCE = "2";

	@DatabaseField(columnName="id",			            			id = true)   		private String id = null;
	@DatabaseField(columnName="appEventID",		canBeNull=false)					private String appEventID 	= null;
	@DatabaseField(columnName="appClientID", 	canBeNull=false)					private String appClientID 	= null;
	
	@DatabaseField(columnName="exid"									)			private String exid 		= null;

	@DatabaseField(columnName="level"												)		private String level 		= null;
	@DatabaseField(columnName="group"											)			private String group 		= null;
	@DatabaseField(columnName="order"												)		private String order 		= null;
	
	@DatabaseField(columnName="tType"									 			)		private String tType 		= null;
	@DatabaseField(columnName="logo"									 		)			private String logo 		= null;
	@DatabaseField(columnName="points"									 	)				private String points 		= null;
	@DatabaseField(columnName="timer"									)				private String timer 		= null;
	@DatabaseField(columnName="title"									)				private String title 		= null;
	@DatabaseField(columnName="QRScanMode"									)				private String QRScanMode 	= null;
	@DatabaseField(columnName="isNewFlag"									)				private String isNewFlag 	= null;
	@DatabaseField(columnName="instructions"									)				private String instructions = null;
	@DatabaseField(columnName="question"									)				private String question 	= null;
	@DatabaseField(columnName="answers"									)				private String answers 		= null;
	@DatabaseField(columnName="correct"									)				private String correct 		= null;
	@DatabaseField(foreign = true,                              foreignAutoRefresh = true)	private AchievementData achievement = null;   							

	@DatabaseField(columnName="scanned",									defaultValue="0")	private String scanned 		= "0";
	@DatabaseField(columnName="failedTime",									defaultValue="0")	private String failedTime 	= null;
	@DatabaseField(columnName="hideTitle"														)	private String hideTitle 	= null;
	
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @return the appEventID
	 */
	public String getAppEventID() {
		return appEventID;
	}
	/**
	 * @param appEventID the appEventID to set
	 */
	public void setAppEventID(String appEventID) {
		this.appEventID = appEventID;
	}
	/**
	 * @return the appClientID
	 */
	public String getAppClientID() {
		return appClientID;
	}
	/**
	 * @param appClientID the appClientID to set
	 */
	public void setAppClientID(String appClientID) {
		this.appClientID = appClientID;
	}
	/**
	 * @return the exid
	 */
	public String getExid() {
		return exid;
	}
	/**
	 * @param exid the exid to set
	 */
	public void setExid(String exid) {
		this.exid = exid;
	}
	/**
	 * @return the level
	 */
	public String getLevel() {
		return level;
	}
	/**
	 * @param level the level to set
	 */
	public void setLevel(String level) {
		this.level = level;
	}
	/**
	 * @return the group
	 */
	public String getGroup() {
		return group;
	}
	/**
	 * @param group the group to set
	 */
	public void setGroup(String group) {
		this.group = group;
	}
	/**
	 * @return the order
	 */
	public String getOrder() {
		return order;
	}
	/**
	 * @param order the order to set
	 */
	public void setOrder(String order) {
		this.order = order;
	}
	/**
	 * @return the tType
	 */
	public String getTType() {
		return tType;
	}
	/**
	 * @param tType the tType to set
	 */
	public void setTType(String tType) {
		this.tType = tType;
	}
	/**
	 * @return the logo
	 */
	public String getLogo() {
		return logo;
	}
	/**
	 * @param logo the logo to set
	 */
	public void setLogo(String logo) {
		this.logo = logo;
	}
	/**
	 * @return the points
	 */
	public String getPoints() {
		return points;
	}
	/**
	 * @param points the points to set
	 */
	public void setPoints(String points) {
		this.points = points;
	}
	/**
	 * @return the timer
	 */
	public String getTimer() {
		return timer;
	}
	/**
	 * @param timer the timer to set
	 */
	public void setTimer(String timer) {
		this.timer = timer;
	}
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * @return the qRScanMode
	 */
	public String getQRScanMode() {
		return QRScanMode;
	}
	/**
	 * @param qRScanMode the qRScanMode to set
	 */
	public void setQRScanMode(String qRScanMode) {
		QRScanMode = qRScanMode;
	}
	/**
	 * @return the isNewFlag
	 */
	public String getIsNewFlag() {
		return isNewFlag;
	}
	/**
	 * @param isNewFlag the isNewFlag to set
	 */
	public void setIsNewFlag(String isNewFlag) {
		this.isNewFlag = isNewFlag;
	}
	/**
	 * @return the instructions
	 */
	public String getInstructions() {
		return instructions;
	}
	/**
	 * @param instructions the instructions to set
	 */
	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}
	/**
	 * @return the question
	 */
	public String getQuestion() {
		return question;
	}
	/**
	 * @param question the question to set
	 */
	public void setQuestion(String question) {
		this.question = question;
	}
	/**
	 * @return the answers
	 */
	public String getAnswers() {
		return answers;
	}
	/**
	 * @param answers the answers to set
	 */
	public void setAnswers(String answers) {
		this.answers = answers;
	}
	/**
	 * @return the correct
	 */
	public String getCorrect() {
		return correct;
	}
	/**
	 * @param correct the correct to set
	 */
	public void setCorrect(String correct) {
		this.correct = correct;
	}
	
	public void setAnsOption(String sel) {
		if(StringUtils.hasText(getAnswers())) {
			setAnswers(getAnswers()+"@@@"+sel);
		} else {
			setAnswers(sel);
		}
	}
	/**
	 * @return the achievement
	 */
	public AchievementData getAchievement() {
		return achievement;
	}
	/**
	 * @param achievement the achievement to set
	 */
	public void setAchievement(AchievementData achievement) {
		this.achievement = achievement;
	}
	/**
	 * @return the scanned
	 */
	public String getScanned() {
		return scanned;
	}
	/**
	 * @param scanned the scanned to set
	 */
	public void setScanned(String scanned) {
		this.scanned = scanned;
	}
	/**
	 * @return the failedTime
	 */
	public String getFailedTime() {
		return failedTime;
	}
	/**
	 * @param failedTime the failedTime to set
	 */
	public void setFailedTime(String failedTime) {
		this.failedTime = failedTime;
	}
	
	public boolean hideTitle() {
		return StringUtils.isYes(hideTitle);
	}

	public void setHideTitle(String hideTitle) {
		this.hideTitle = hideTitle;
	}
	
	@Override
	public String toString() {
		return "TaskData{id='" + id + "', appEventID='" + appEventID
				+ "', appClientID='" + appClientID + "', exid='" + exid
				+ "', level='" + level + "', group='" + group
				+ "', order='" + order + "', tType='" + tType
				+ "', logo='" + logo + "', points='" + points
				+ "', timer='" + timer + "', title='" + title
				+ "', QRScanMode='" + QRScanMode + "', isNewFlag='"
				+ isNewFlag + "', instructions='" + instructions + "', question='"
				+ question + "', answers='" + answers + "', correct='"
				+ correct + "', achievement=" + achievement
				+ ", scanned='" + scanned + "', failedTime='" + failedTime + "', hideTitle='" + hideTitle + "'}";
	}
	
}
