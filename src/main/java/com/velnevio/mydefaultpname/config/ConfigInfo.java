package com.velnevio.mydefaultpname.config;

import com.velnevio.mydefaultpname.utils.StringUtils;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigInfo implements Serializable {

	public static final String DO_NOT_COLLECT_APP_USER_IMAGES = "0";
	public static final String COLLECT_AND_DISPLAY_APP_USER_IMAGES = "1";
	public static final String COLLECT_AND_DISPLAY_APP_USER_IMAGE_IN_PROFILE = "2";
	
	public static final String EXPO_HUB_NO_LOGOS = "0";
	public static final String EXPO_HUB_SHOW_LOGOS = "1";
	public static final String EXPO_HUB_SHOW_BADGES = "2";
	
	public static final String SLIDE_FORMAT_2013 = "1";
	public static final String SLIDE_FORMAT_2014 = "2";
	
	// Updating stuff
	public static final int EVENT_DOWNLOAD_TIMER = 1;
	public static final int PRESENTATION_DOWNLOAD_TIMER = 2;
	public static final int POSTER_DOWNLOAD_TIMER = 3;
	public static final int EXHIBITOR_DOWNLOAD_TIMER = 4;
	public static final int ATTENDEE_DOWNLOAD_TIMER = 5;
	
	public static final String NUMBER_POSTER_SORT = "Number";
	public static final String TITLE_POSTER_SORT = "Title";
	
	public static final String PRESENTATION_NUMBER_ORDERING = "1";
	
	private static final long serialVersionUID = 177536180304800298L;

	@DatabaseField(generatedId = true, columnName ="id")
	private long id;

	@DatabaseField(columnName = "appEventID", canBeNull = false)
	private String appEventID = null;
	
	@DatabaseField(columnName = "appClientID", canBeNull = false)
	private String appClientID = null;

	@DatabaseField(columnName = "updateToken")
	private String updateToken = null;
	
	@DatabaseField(columnName = "appId")
	private String appId = null;
	
	@DatabaseField(columnName = "posterEventId")
	private String posterEventId = null;
	
	@DatabaseField(columnName = "posterClientId")
	private String posterClientId = null;
	
	@DatabaseField(columnName = "hasPosters")
	private String hasPosters = null;
	
	@DatabaseField(columnName = "hasAttendees")
	private String hasAttendees = null;
	
	@DatabaseField(columnName = "hasSearchByDate")
	private String hasSearchByDate = null;
	
	@DatabaseField(columnName = "hasExhibitors")
	private String hasExhibitors = null;
	
	@DatabaseField(columnName = "hasItinerary")
	private String hasItinerary = null;
	
	@DatabaseField(columnName = "hasPresentationNumbers")
	private String hasPresentationNumbers = null;
	
	@DatabaseField(columnName = "showSpeakerBios")
	private String showSpeakerBios = null;
	
	@DatabaseField(columnName = "showExhibitorSendInfo")
	private String showExhibitorSendInfo = null;
	
	@DatabaseField(columnName = "showSpeakerPhotos")
	private String showSpeakerPhotos = null;
	
	@DatabaseField(columnName = "appMaxLevel")
	private String appMaxLevel = null;
	
	@DatabaseField(columnName = "showTracks")
	private String showTracks = null;
	
	@DatabaseField(columnName = "showExBooths")
	private String showExBooths = null;
	
	@DatabaseField(columnName = "showExCats")
	private String showExCats = null;
	
	@DatabaseField(columnName = "showAAGlance")
	private String showAAGlance = null;
	
	@DatabaseField(columnName = "showAttendeeOrg")
	private String showAttendeeOrg = null;
	
	@DatabaseField(columnName = "showAttendeeCity")
	private String showAttendeeCity = null;
	
	@DatabaseField(columnName = "showAttendeeState")
	private String showAttendeeState = null;
	
	@DatabaseField(columnName = "showAttendeeCountry")
	private String showAttendeeCountry = null;
	
	@DatabaseField(columnName = "showHappeningNow")
	private String showHappeningNow = null;
	
	@DatabaseField(columnName = "labelScheduleAtAGlance")
	private String labelScheduleAtAGlance = null;
	
	@DatabaseField(columnName = "labelSearchByDay")
	private String labelSearchByDay = null;
	
	@DatabaseField(columnName = "labelSearchByTime")
	private String labelSearchByTime = null;
	
	@DatabaseField(columnName = "labelSearchBySpeaker")
	private String labelSearchBySpeaker = null;
	
	@DatabaseField(columnName = "labelSearchByTrack")
	private String labelSearchByTrack = null;
	
	@DatabaseField(columnName = "labelPresentationTitles")
	private String labelPresentationTitles = null;
	
	@DatabaseField(columnName = "labelEducationSection")
	private String labelEducationSection = null;
	
	@DatabaseField(columnName = "labelPresentationSection")
	private String labelPresentationSection = null;
	
	@DatabaseField(columnName = "labelMyPlan")
	private String labelMyPlan = null;
	
	@DatabaseField(columnName = "labelMap")
	private String labelMap = null;
	
	@DatabaseField(columnName = "hideExLogos")
	private String hideExLogos = null;
	
	@DatabaseField(columnName = "showCourses")
	private String showCourses = null;
	
	@DatabaseField(columnName = "showSessions")
	private String showSessions = null;
	
	@DatabaseField(columnName = "labelSearchByCourse")
	private String labelSearchByCourse = null;
	
	@DatabaseField(columnName = "courseList")
	private String courseList = null;
	
	@DatabaseField(columnName = "showThumbsPage")
	private String showThumbsPage = null;
	
	@DatabaseField(columnName = "showAudio")
	private String showAudio = null;
	
	@DatabaseField(columnName = "posterQRscanner")
	private String posterQRscanner = null;
	
	@DatabaseField(columnName = "slideDownloads")
	private String slideDownloads = null;
	
	@DatabaseField(columnName = "showMissingPosters")
	private String showMissingPosters = null;
	
	@DatabaseField(columnName = "presentationTurboToken")
	private String presentationTurboToken = null;
	
	@DatabaseField(columnName = "posterTurboToken")
	private String posterTurboToken = null;
	
	@DatabaseField(columnName = "showStore")
	private String showStore = null;
	
	@DatabaseField(columnName = "showBrowseByPosterDay")
	private String showBrowseByPosterDay = null;
	
	@DatabaseField(columnName = "labelBrowseByPosterDay")
	private String labelBrowseByPosterDay = null;
	
	@DatabaseField(columnName = "showBrowseByPosterNumber")
	private String showBrowseByPosterNumber = null;
	
	@DatabaseField(columnName = "labelBrowseByPosterNumber")
	private String labelBrowseByPosterNumber = null;
	
	@DatabaseField(columnName = "labelPosterTitle")
	private String labelPosterTitle = null;
	
	@DatabaseField(columnName = "labelPosterTrack")
	private String labelPosterTrack = null;
	
	@DatabaseField(columnName = "labelPosterBookmarked")
	private String labelPosterBookmarked = null;
	
	@DatabaseField(columnName = "labelPosterDwonloaded")
	private String labelPosterDwonloaded = null;
	
	@DatabaseField(columnName = "exMapDim")
	private String exMapDim = null;
	
	@DatabaseField(columnName = "exMapImage")
	private String exMapImage = null;
	
	@DatabaseField(columnName = "hasPresentations")
	private String hasPresentations = null;
	
	@DatabaseField(columnName = "exClientId")
	private String exClientId = null;
	
	@DatabaseField(columnName = "exEventId")
	private String exEventId = null;
	
	@DatabaseField(columnName = "eventName")
	private String eventName = null;
	
	@DatabaseField(columnName = "eventState")
	private String eventState = null;
	
	@DatabaseField(columnName = "hasSocial")
	private String hasSocial = null;
	
	@DatabaseField(columnName = "twitterHashtag")
	private String twitterHashtag = null;
	
	@DatabaseField(columnName = "twitterTextPresentation")
	private String twitterTextPresentation = null;
	
	@DatabaseField(columnName = "twitterTextExhibitor")
	private String twitterTextExhibitor = null;
	
	@DatabaseField(columnName = "twitterTextPresenter")
	private String twitterTextPresenter = null;
	
	@DatabaseField(columnName = "twitterTextPhoto")
	private String twitterTextPhoto = null;
	
	@DatabaseField(columnName = "facebookURL")
	private String facebookURL = null;
	
	@DatabaseField(columnName = "labelTwitter")
	private String labelTwitter = null;
	
	@DatabaseField(columnName = "labelFacebook")
	private String labelFacebook = null;
	
	@DatabaseField(columnName = "labelPhoto")
	private String labelPhoto = null;
	
	@DatabaseField(columnName = "labelFriends")
	private String labelFriends = null;
	
	@DatabaseField(columnName = "labelMessaging")
	private String labelMessaging = null;
	
	@DatabaseField(columnName = "submenuSpot1")
	private String submenuSpot1 = null;
	
	@DatabaseField(columnName = "submenuSpot2")
	private String submenuSpot2 = null;
	
	@DatabaseField(columnName = "submenuSpot3")
	private String submenuSpot3 = null;
	
	@DatabaseField(columnName = "submenuSpot4")
	private String submenuSpot4 = null;
	
	@DatabaseField(columnName = "submenuSpot5")
	private String submenuSpot5 = null;
	
	@DatabaseField(columnName = "sponsor1")
	private String sponsor1 = null;
	
	@DatabaseField(columnName = "sponsor2")
	private String sponsor2 = null;
	
	@DatabaseField(columnName = "sponsor3")
	private String sponsor3 = null;
	
	@DatabaseField(columnName = "eventCity")
	private String eventCity = null;
	
	@DatabaseField(columnName = "eventWebsite")
	private String eventWebsite = null;
	
	@DatabaseField(columnName = "labelSocial")
	private String labelSocial = null;
	
	@DatabaseField(columnName = "twitterTextPoster")
	private String twitterTextPoster = null;
	
	@DatabaseField(columnName = "showBrowseByPresentationNumber")
	private String showBrowseByPresentationNumber = null;
	
	@DatabaseField(columnName = "labelBrowseByPresentationNumber")
	private String labelBrowseByPresentationNumber = null;
	
	@DatabaseField(columnName = "showPosterFavs")
	private String showPosterFavs = null;
	
	@DatabaseField(columnName = "showDownloadedPosters")
	private String showDownloadedPosters = null;
	
	@DatabaseField(columnName = "labelPosterCrawler")
	private String labelPosterCrawler = null;
	
	@DatabaseField(columnName = "notifications")
	private String notifications = null;
	
	@DatabaseField(columnName = "posterAudio")
	private String posterAudio = null;
	
	@DatabaseField(columnName = "showAttendeeSpecialty")
	private String showAttendeeSpecialty = null;
	
	@DatabaseField(columnName = "slideAccessLevel")
	private String slideAccessLevel = null;
	
	@DatabaseField(columnName = "termsConditionsTitle")
	private String termsConditionsTitle = null;
	
	@DatabaseField(columnName = "termsConditionsText")
	private String termsConditionsText = null;
	
	@DatabaseField(columnName = "termsConditionsButton")
	private String termsConditionsButton = null;
	
	@DatabaseField(columnName = "frontMatterTitle")
	private String frontMatterTitle = null;
	
	@DatabaseField(columnName = "frontMatterText")
	private String frontMatterText = null;
	
	@DatabaseField(columnName = "frontMatterButton")
	private String frontMatterButton = null;
	
	@DatabaseField(columnName = "posterAutoplaySecs")
	private String posterAutoplaySecs = null;
	
	@DatabaseField(columnName = "posterLocationURL")
	private String posterLocationURL = null;
	
	@DatabaseField(columnName = "photoLocationURL")
	private String photoLocationURL = null;
	
	@DatabaseField(columnName = "showPosterCrawler")
	private String showPosterCrawler = null;
	
	@DatabaseField(columnName = "twitterURL")
	private String twitterURL = null;
	
	@DatabaseField(columnName = "showPosterTimes")
	private String showPosterTimes = null;
	
	@DatabaseField(columnName = "updateProcessing")
	private String updateProcessing = null;
	
	@DatabaseField(columnName = "updateModes")
	private String updateModes = null;
	
	@DatabaseField(columnName = "updatePayloadTypes")
	private String updatePayloadTypes = null;
	
	@DatabaseField(columnName = "updateTokens")
	private String updateTokens = null;
	
	@DatabaseField(columnName = "validationToken")
	private String validationToken = null;
	
	@DatabaseField(columnName = "mapdata")
	private String mapdata = null;
	
	@DatabaseField(columnName = "hasAppUsers")
	private String hasAppUsers = null;
	
	@DatabaseField(columnName = "showPosterBios")
	private String showPosterBios = null;
	
	@DatabaseField(columnName = "showPosterPhotos")
	private String showPosterPhotos = null;
	
	@DatabaseField(columnName = "showPosterSessions")
	private String showPosterSessions = null;
	
	@DatabaseField(columnName = "labelBrowseByPosterSession")
	private String labelBrowseByPosterSession = null;
	
	@DatabaseField(columnName = "showPosterImages")
	private String showPosterImages = null;
	
	@DatabaseField(columnName = "showPosterPresenters")
	private String showPosterPresenters = null;
	
	@DatabaseField(columnName = "supressSharing")
	private String supressSharing = null;
	
	@DatabaseField(columnName = "suppressCamera")
	private String suppressCamera = null;
	
	@DatabaseField(columnName = "calenderInstructions")
	private String calenderInstructions = null;
	
	@DatabaseField(columnName = "speakerFilters")
	private String speakerFilters = null;
	
	@DatabaseField(columnName = "posterPresenterFilters")
	private String posterPresenterFilters = null;
	
	@DatabaseField(columnName = "exhibitorColors")
	private String exhibitorColors = null;
	
	@DatabaseField(columnName = "supressCalSync")
	private String supressCalSync = null;
	
	@DatabaseField(columnName = "posterTracks")
	private String posterTracks = null;
	
	@DatabaseField(columnName = "enforceStrictSessions")
	private String enforceStrictSessions = null;
	
	@DatabaseField(columnName = "labels")
	private String labels = null;
	
	@DatabaseField(columnName = "linkedInURL")
	private String linkedInURL = null;
	
	@DatabaseField(columnName = "showBrowseByPosterPresenter")
	private String showBrowseByPosterPresenter = null;
	
	@DatabaseField(columnName = "slideFmt")
	private String slideFmt = null;
	
	@DatabaseField(columnName = "uto")
	private String uto = null;
	
	@DatabaseField(columnName = "slideURL")
	private String slideURL = null;
	
	@DatabaseField(columnName = "phoneExpoMap")
	private String phoneExpoMap = null;
	
	@DatabaseField(columnName = "hideAppUserEmail")
	private String hideAppUserEmail = null;
	
	@DatabaseField(columnName = "incLearningObj")
	private String incLearningObj = null;
	
	@DatabaseField(columnName = "incDisclo")
	private String incDisclo = null;
	
	@DatabaseField(columnName = "incAuthorList")
	private String incAuthorList = null;
	
	@DatabaseField(columnName = "bcfo")
	private String bcfo = null;
	
	@DatabaseField(columnName = "noSlideAccessMessage")
	private String noSlideAccessMessage = null;
	
	@DatabaseField(columnName = "audioIntro")
	private String audioIntro = null;
	
	@DatabaseField(columnName = "instagramURL")
	private String instagramURL = null;
	
	@DatabaseField(columnName = "showPosterHN")
	private String showPosterHN = null;
	
	@DatabaseField(columnName = "showBrowsebyTopic")
	private String showBrowsebyTopic = null;
	
	@DatabaseField(columnName = "showBrowsebyDateTime")
	private String showBrowsebyDateTime = null;
	
	@DatabaseField(columnName = "posterSort")
	private String posterSort = null;
	
	@DatabaseField(columnName = "tasks")
	private String tasks = null;
	
	@DatabaseField(columnName = "tasksText")
	private String tasksText = null;
	
	@DatabaseField(columnName = "expoText")
	private String expoText = null;
	
	@DatabaseField(columnName = "expoMenu")
	private String expoMenu = null;
	
	@DatabaseField(columnName = "hideAppUserPhone")
	private String hideAppUserPhone = null;
	
	@DatabaseField(columnName = "exButtons")
	private String exButtons = null;
	
	@DatabaseField(columnName = "hasSurveys")
	private String hasSurveys = null;
	
	@DatabaseField(columnName = "posterZip")
	private String posterZip = null;
	
	@DatabaseField(columnName = "presZip")
	private String presZip = null;
	
	@DatabaseField(columnName = "speakerZip")
	private String speakerZip = null;
	
	@DatabaseField(columnName = "exZip")
	private String exZip = null;
	
	@DatabaseField(columnName = "rateAppProps")
	private String rateAppProps = null;
	
	@DatabaseField(columnName = "exFloorFont")
	private String exFloorFont = null;
	
	@DatabaseField(columnName = "noExHub")
	private String noExHub = null;
	
	@DatabaseField(columnName = "hermesUrl")
	private String hermesUrl = null;
	
	@DatabaseField(columnName = "skipAudioAutoPlay")
	private String skipAudioAutoPlay = null;
	
	@DatabaseField(columnName = "hideUserEmailReq")
	private String hideUserEmailReq = null;
	
	@DatabaseField(columnName = "exFloorFontCo")
	private String exFloorFontCo = null;
	
	@DatabaseField(columnName = "exFloorTextColor")
	private String exFloorTextColor = null;
	
	@DatabaseField(columnName = "exContactButtons")
	private String exContactButtons = null;
	
	@DatabaseField(columnName = "exMapLogoMode")
	private String exMapLogoMode = null;
	
	@DatabaseField(columnName = "exMapNameMode")
	private String exMapNameMode = null;
	
	@DatabaseField(columnName = "exBrochureLabel")
	private String exBrochureLabel = null;
	
	@DatabaseField(columnName = "appUserImageFlag")
	private String appUserImageFlag = null;
	
	@DatabaseField(columnName = "customPresFields")
	private String customPresFields = null;
	
	@DatabaseField(columnName = "expoBrowseByImages")
	private String expoBrowseByImages = null;
	
	@DatabaseField(columnName = "iNetKa")
	private String iNetKa = null;
	
	@DatabaseField(columnName = "search")
	private String search = null;
	
	@DatabaseField(columnName = "exMaxRes")
	private String exMaxRes = null;
	
	@DatabaseField(columnName = "whosWhoMode")
	private String whosWhoMode = null;
	
	@DatabaseField(columnName = "whosWhoURL")
	private String whosWhoURL = null;
	
	@DatabaseField(columnName = "whosWhoFilters")
	private String whosWhoFilters = null;
	
	@DatabaseField(columnName = "whosWhoLabel")
	private String whosWhoLabel = null;
	
	@DatabaseField(columnName = "leaderboardURL")
	private String leaderboardURL =null;
	
	@DatabaseField(columnName = "navForegroundColor")
	private String navFgColor = null;
	
	@DatabaseField(columnName = "navBackgroundColor")
	private String navBgColor = null;
	
	@DatabaseField(columnName = "homeScreenUrl")
	private String homeScreenUrl = null;
	
	@DatabaseField(columnName = "homeScreenVersion")
	private String homeScreenVersion = null;
	
	@DatabaseField(columnName = "menusJson")
	private String menusJson = null;
	
	@DatabaseField(columnName = "audienceResponseSystem")
	private String ars = null;
	
	@DatabaseField(columnName = "altHomeScreenUrl")
	private String altHomeScreenUrl = null;
	
	@DatabaseField(columnName = "dev1HomeScreenUrl")
	private String dev1HomeScreenUrl = null;
	
	@DatabaseField(columnName = "dev2HomeScreenUrl")
	private String dev2HomeScreenUrl = null;
	
	@DatabaseField(columnName = "presenterSharingFlag")
	private String presSharingFlag = null;
	
	@DatabaseField(columnName = "presenterSharingUrl")
	private String presSharingUrl = null;
	
	@DatabaseField(columnName = "eventUrl")
	private String eventUrl = null;
	
	@DatabaseField(columnName = "appUserAccessLevels")
	private String appUserAccessLevels = null;
	
	@DatabaseField(columnName = "appUserAccessMessage")
	private String appUserAccessMessage = null;
	
	@DatabaseField(columnName = "speakerJson")
	private String speakerJson = null;
	
	@DatabaseField(columnName = "presenterJson")
	private String presenterJson = null;
	
	@DatabaseField(columnName = "whoJson")
	private String whoJson = null;
	
	@DatabaseField(columnName = "faq")
	private String faq = null;
	
	@DatabaseField(columnName = "eventJson")
	private String eventJson = null;
	
	@DatabaseField(columnName = "appUserJson")
	private String appUserJson = null;
	
	@DatabaseField(columnName = "boothJson")
	private String boothJson = null;
	
	@DatabaseField(columnName = "expoHubJson")
	private String expoHubJson = null;
	
	@DatabaseField(columnName = "presentationNumberFormat")
	private String presNumberFormat = null;
	
	@DatabaseField(columnName = "byDaySorting")
	private String byDaySorting = null;
	
	@DatabaseField(columnName = "sessionNumberFormat")
	private String sessionNumberFormat = null;
	
	@DatabaseField(columnName = "showPresentationAbstractBanner")
	private String showPresAbstractBanner = null;
	
	@DatabaseField(columnName = "killTraffic")
	private String killTraffic = null;
	
	@DatabaseField(columnName = "photoLabel")
	private String photoLabel = null;
	
	@DatabaseField(columnName = "messagingLabel")
	private String messagingLabel = null;

	@DatabaseField(columnName ="presJson")
	private String presentationJson = null;
	
	@DatabaseField(columnName ="arsUrl")
	private String arsUrl = null;
	
	@DatabaseField(columnName ="glanceRooms")
	private String glanceRooms = null;
	
	@DatabaseField(columnName = "appUserDataZip")
	private String appUserZip = null;
	
	@DatabaseField(columnName = "attendeeZip")
	private String attendeeZip = null;
	
	@DatabaseField(columnName = "suppressShareSlides")
	private String suppressShareSlides = null;

	@DatabaseField(columnName = "hamburgerLabels")
	private String hamburgerLabels = null;
	
	private String[] updateProcessingArray = null;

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
	 * @return the updateToken
	 */
	public String getUpdateToken() {
		return updateToken;
	}

	/**
	 * @param updateToken the updateToken to set
	 */
	public void setUpdateToken(String updateToken) {
		this.updateToken = updateToken;
	}

	/**
	 * @return the appId
	 */
	public String getAppId() {
		return appId;
	}

	/**
	 * @param appId the appId to set
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * @return the posterEventId
	 */
	public String getPosterEventId() {
		return posterEventId;
	}

	/**
	 * @param posterEventId the posterEventId to set
	 */
	public void setPosterEventId(String posterEventId) {
		this.posterEventId = posterEventId;
	}

	/**
	 * @return the posterClientId
	 */
	public String getPosterClientId() {
		return posterClientId;
	}

	/**
	 * @param posterClientId the posterClientId to set
	 */
	public void setPosterClientId(String posterClientId) {
		this.posterClientId = posterClientId;
	}

	/**
	 * @return the hasPosters
	 */
	public boolean hasPosters() {
		return StringUtils.isYes(hasPosters);
	}

	/**
	 * @param hasPosters the hasPosters to set
	 */
	public void setHasPosters(String hasPosters) {
		this.hasPosters = hasPosters;
	}

	/**
	 * @return the hasAttendees
	 */
	public boolean hasAttendees() {
		return StringUtils.isYes(hasAttendees);
	}

	/**
	 * @param hasAttendees the hasAttendees to set
	 */
	public void setHasAttendees(String hasAttendees) {
		this.hasAttendees = hasAttendees;
	}

	/**
	 * @return the hasSearchByDate
	 */
	public boolean hasSearchByDate() {
		return StringUtils.isYes(hasSearchByDate);
	}

	/**
	 * @param hasSearchByDate the hasSearchByDate to set
	 */
	public void setHasSearchByDate(String hasSearchByDate) {
		this.hasSearchByDate = hasSearchByDate;
	}

	/**
	 * @return the hasExhibitors
	 */
	public boolean hasExhibitors() {
		return StringUtils.isYes(hasExhibitors);
	}

	/**
	 * @param hasExhibitors the hasExhibitors to set
	 */
	public void setHasExhibitors(String hasExhibitors) {
		this.hasExhibitors = hasExhibitors;
	}

	/**
	 * @return the hasItinerary
	 */
	public boolean hasItinerary() {
		return StringUtils.isYes(hasItinerary);
	}

	/**
	 * @param hasItinerary the hasItinerary to set
	 */
	public void setHasItinerary(String hasItinerary) {
		this.hasItinerary = hasItinerary;
	}

	/**
	 * @return the hasPresentationNumbers
	 */
	public boolean hasPresentationNumbers() {
		return StringUtils.isYes(hasPresentationNumbers);
	}

	/**
	 * @param hasPresentationNumbers the hasPresentationNumbers to set
	 */
	public void setHasPresentationNumbers(String hasPresentationNumbers) {
		this.hasPresentationNumbers = hasPresentationNumbers;
	}

	/**
	 * @return the showSpeakerBios
	 */
	public boolean showSpeakerBios() {
		return StringUtils.isYes(showSpeakerBios);
	}

	/**
	 * @param showSpeakerBios the showSpeakerBios to set
	 */
	public void setShowSpeakerBios(String showSpeakerBios) {
		this.showSpeakerBios = showSpeakerBios;
	}

	/**
	 * @return the showExhibitorSendInfo
	 */
	public boolean showExhibitorSendInfo() {
		return StringUtils.isYes(showExhibitorSendInfo);
	}

	/**
	 * @param showExhibitorSendInfo the showExhibitorSendInfo to set
	 */
	public void setShowExhibitorSendInfo(String showExhibitorSendInfo) {
		this.showExhibitorSendInfo = showExhibitorSendInfo;
	}

	/**
	 * @return the showSpeakerPhotos
	 */
	public boolean showSpeakerPhotos() {
		return StringUtils.isYes(showSpeakerPhotos);
	}

	/**
	 * @param showSpeakerPhotos the showSpeakerPhotos to set
	 */
	public void setShowSpeakerPhotos(String showSpeakerPhotos) {
		this.showSpeakerPhotos = showSpeakerPhotos;
	}

	/**
	 * @return the appMaxLevel
	 */
	public String getAppMaxLevel() {
		return appMaxLevel;
	}

	/**
	 * @param appMaxLevel the appMaxLevel to set
	 */
	public void setAppMaxLevel(String appMaxLevel) {
		this.appMaxLevel = appMaxLevel;
	}

	/**
	 * @return the showTracks
	 */
	public boolean showTracks() {
		return StringUtils.isYes(showTracks);
	}

	/**
	 * @param showTracks the showTracks to set
	 */
	public void setShowTracks(String showTracks) {
		this.showTracks = showTracks;
	}

	/**
	 * @return the showExBooths
	 */
	public boolean showExBooths() {
		return StringUtils.isYes(showExBooths);
	}

	/**
	 * @param showExBooths the showExBooths to set
	 */
	public void setShowExBooths(String showExBooths) {
		this.showExBooths = showExBooths;
	}

	/**
	 * @return the showExCats
	 */
	public boolean showExCats() {
		return StringUtils.isYes(showExCats);
	}

	/**
	 * @param showExCats the showExCats to set
	 */
	public void setShowExCats(String showExCats) {
		this.showExCats = showExCats;
	}

	/**
	 * @return the showAAGlance
	 */
	public boolean showAAGlance() {
		return StringUtils.isYes(showAAGlance);
	}

	/**
	 * @param showAAGlance the showAAGlance to set
	 */
	public void setShowAAGlance(String showAAGlance) {
		this.showAAGlance = showAAGlance;
	}

	/**
	 * @return the showAttendeeOrg
	 */
	public boolean showAttendeeOrg() {
		return StringUtils.isYes(showAttendeeOrg);
	}

	/**
	 * @param showAttendeeOrg the showAttendeeOrg to set
	 */
	public void setShowAttendeeOrg(String showAttendeeOrg) {
		this.showAttendeeOrg = showAttendeeOrg;
	}

	/**
	 * @return the showAttendeeCity
	 */
	public boolean showAttendeeCity() {
		return StringUtils.isYes(showAttendeeCity);
	}

	/**
	 * @param showAttendeeCity the showAttendeeCity to set
	 */
	public void setShowAttendeeCity(String showAttendeeCity) {
		this.showAttendeeCity = showAttendeeCity;
	}

	/**
	 * @return the showAttendeeState
	 */
	public boolean showAttendeeState() {
		return StringUtils.isYes(showAttendeeState);
	}

	/**
	 * @param showAttendeeState the showAttendeeState to set
	 */
	public void setShowAttendeeState(String showAttendeeState) {
		this.showAttendeeState = showAttendeeState;
	}

	/**
	 * @return the showAttendeeCountry
	 */
	public boolean showAttendeeCountry() {
		return StringUtils.isYes(showAttendeeCountry);
	}

	/**
	 * @param showAttendeeCountry the showAttendeeCountry to set
	 */
	public void setShowAttendeeCountry(String showAttendeeCountry) {
		this.showAttendeeCountry = showAttendeeCountry;
	}

	/**
	 * @return the showHappeningNow
	 */
	public boolean showHappeningNow() {
		return StringUtils.isYes(showHappeningNow);
	}

	/**
	 * @param showHappeningNow the showHappeningNow to set
	 */
	public void setShowHappeningNow(String showHappeningNow) {
		this.showHappeningNow = showHappeningNow;
	}

	/**
	 * @return the labelScheduleAtAGlance
	 */
	public String getLabelScheduleAtAGlance() {
		return labelScheduleAtAGlance;
	}

	/**
	 * @param labelScheduleAtAGlance the labelScheduleAtAGlance to set
	 */
	public void setLabelScheduleAtAGlance(String labelScheduleAtAGlance) {
		this.labelScheduleAtAGlance = labelScheduleAtAGlance;
	}

	/**
	 * @return the labelSearchByDay
	 */
	public String getLabelSearchByDay() {
		return labelSearchByDay;
	}

	/**
	 * @param labelSearchByDay the labelSearchByDay to set
	 */
	public void setLabelSearchByDay(String labelSearchByDay) {
		this.labelSearchByDay = labelSearchByDay;
	}

	/**
	 * @return the labelSearchByTime
	 */
	public String getLabelSearchByTime() {
		return labelSearchByTime;
	}

	/**
	 * @param labelSearchByTime the labelSearchByTime to set
	 */
	public void setLabelSearchByTime(String labelSearchByTime) {
		this.labelSearchByTime = labelSearchByTime;
	}

	/**
	 * @return the labelSearchBySpeaker
	 */
	public String getLabelSearchBySpeaker() {
		return labelSearchBySpeaker;
	}

	/**
	 * @param labelSearchBySpeaker the labelSearchBySpeaker to set
	 */
	public void setLabelSearchBySpeaker(String labelSearchBySpeaker) {
		this.labelSearchBySpeaker = labelSearchBySpeaker;
	}

	/**
	 * @return the labelSearchByTrack
	 */
	public String getLabelSearchByTrack() {
		return labelSearchByTrack;
	}

	/**
	 * @param labelSearchByTrack the labelSearchByTrack to set
	 */
	public void setLabelSearchByTrack(String labelSearchByTrack) {
		this.labelSearchByTrack = labelSearchByTrack;
	}

	/**
	 * @return the labelPresentationTitles
	 */
	public String getLabelPresentationTitles() {
		return labelPresentationTitles;
	}

	/**
	 * @param labelPresentationTitles the labelPresentationTitles to set
	 */
	public void setLabelPresentationTitles(String labelPresentationTitles) {
		this.labelPresentationTitles = labelPresentationTitles;
	}

	/**
	 * @return the labelEducationSection
	 */
	public String getLabelEducationSection() {
		return labelEducationSection;
	}

	/**
	 * @param labelEducationSection the labelEducationSection to set
	 */
	public void setLabelEducationSection(String labelEducationSection) {
		this.labelEducationSection = labelEducationSection;
	}

	/**
	 * @return the labelPresentationSection
	 */
	public String getLabelPresentationSection() {
		return labelPresentationSection;
	}

	/**
	 * @param labelPresentationSection the labelPresentationSection to set
	 */
	public void setLabelPresentationSection(String labelPresentationSection) {
		this.labelPresentationSection = labelPresentationSection;
	}

	/**
	 * @return the labelMyPlan
	 */
	public String getLabelMyPlan() {
		return labelMyPlan;
	}

	/**
	 * @param labelMyPlan the labelMyPlan to set
	 */
	public void setLabelMyPlan(String labelMyPlan) {
		this.labelMyPlan = labelMyPlan;
	}

	/**
	 * @return the labelMap
	 */
	public String getLabelMap() {
		return labelMap;
	}

	/**
	 * @param labelMap the labelMap to set
	 */
	public void setLabelMap(String labelMap) {
		this.labelMap = labelMap;
	}

	/**
	 * @return the hideExLogos
	 */
	public boolean hideExLogos() {
		return StringUtils.isYes(hideExLogos);
	}

	/**
	 * @param hideExLogos the hideExLogos to set
	 */
	public void setHideExLogos(String hideExLogos) {
		this.hideExLogos = hideExLogos;
	}

	/**
	 * @return the showCourses
	 */
	public boolean showCourses() {
		return StringUtils.isYes(showCourses);
	}

	/**
	 * @param showCourses the showCourses to set
	 */
	public void setShowCourses(String showCourses) {
		this.showCourses = showCourses;
	}

	/**
	 * @return the showSessions
	 */
	public boolean showSessions() {
		return "1".equals(showSessions) || "2".equals(showSessions);
	}

	/**
	 * @param showSessions the showSessions to set
	 */
	public void setShowSessions(String showSessions) {
		this.showSessions = showSessions;
	}
	
	/**
	 * @return whether super sessions are enabled
	 */
	public boolean hasSuperSessions() {
		return "2".equals(showSessions);
	}

	/**
	 * @return the labelSearchByCourse
	 */
	public String getLabelSearchByCourse() {
		return labelSearchByCourse;
	}

	/**
	 * @param labelSearchByCourse the labelSearchByCourse to set
	 */
	public void setLabelSearchByCourse(String labelSearchByCourse) {
		this.labelSearchByCourse = labelSearchByCourse;
	}

	/**
	 * @return the courseList
	 */
	public String getCourseList() {
		return courseList;
	}

	/**
	 * @param courseList the courseList to set
	 */
	public void setCourseList(String courseList) {
		this.courseList = courseList;
	}

	/**
	 * @return the showThumbsPage
	 */
	public boolean showThumbsPage() {
		return StringUtils.isYes(showThumbsPage);
	}

	/**
	 * @param showThumbsPage the showThumbsPage to set
	 */
	public void setShowThumbsPage(String showThumbsPage) {
		this.showThumbsPage = showThumbsPage;
	}

	/**
	 * @return the showAudio
	 */
	public boolean showAudio() {
		return StringUtils.isYes(showAudio);
	}

	/**
	 * @param showAudio the showAudio to set
	 */
	public void setShowAudio(String showAudio) {
		this.showAudio = showAudio;
	}

	/**
	 * @return the posterQRscanner
	 */
	public String getPosterQRscanner() {
		return posterQRscanner;
	}

	/**
	 * @param posterQRscanner the posterQRscanner to set
	 */
	public void setPosterQRscanner(String posterQRscanner) {
		this.posterQRscanner = posterQRscanner;
	}

	/**
	 * @return the slideDownloads
	 */
	public String getSlideDownloads() {
		return slideDownloads;
	}

	/**
	 * @param slideDownloads the slideDownloads to set
	 */
	public void setSlideDownloads(String slideDownloads) {
		this.slideDownloads = slideDownloads;
	}

	/**
	 * @return the showMissingPosters
	 */
	public boolean showMissingPosters() {
		return StringUtils.isYes(showMissingPosters);
	}

	/**
	 * @param showMissingPosters the showMissingPosters to set
	 */
	public void setShowMissingPosters(String showMissingPosters) {
		this.showMissingPosters = showMissingPosters;
	}

	/**
	 * @return the presentationTurboToken
	 */
	public String getPresentationTurboToken() {
		return presentationTurboToken;
	}

	/**
	 * @param presentationTurboToken the presentationTurboToken to set
	 */
	public void setPresentationTurboToken(String presentationTurboToken) {
		this.presentationTurboToken = presentationTurboToken;
	}

	/**
	 * @return the posterTurboToken
	 */
	public String getPosterTurboToken() {
		return posterTurboToken;
	}

	/**
	 * @param posterTurboToken the posterTurboToken to set
	 */
	public void setPosterTurboToken(String posterTurboToken) {
		this.posterTurboToken = posterTurboToken;
	}

	/**
	 * @return the showStore
	 */
	public boolean showStore() {
		return StringUtils.isYes(showStore);
	}

	/**
	 * @param showStore the showStore to set
	 */
	public void setShowStore(String showStore) {
		this.showStore = showStore;
	}

	/**
	 * @return the showBrowseByPosterDay
	 */
	public boolean showBrowseByPosterDay() {
		return StringUtils.isYes(showBrowseByPosterDay);
	}

	/**
	 * @param showBrowseByPosterDay the showBrowseByPosterDay to set
	 */
	public void setShowBrowseByPosterDay(String showBrowseByPosterDay) {
		this.showBrowseByPosterDay = showBrowseByPosterDay;
	}

	/**
	 * @return the labelBrowseByPosterDay
	 */
	public String getLabelBrowseByPosterDay() {
		return labelBrowseByPosterDay;
	}

	/**
	 * @param labelBrowseByPosterDay the labelBrowseByPosterDay to set
	 */
	public void setLabelBrowseByPosterDay(String labelBrowseByPosterDay) {
		this.labelBrowseByPosterDay = labelBrowseByPosterDay;
	}

	/**
	 * @return the showBrowseByPosterNumber
	 */
	public boolean showBrowseByPosterNumber() {
		return StringUtils.isYes(showBrowseByPosterNumber);
	}

	/**
	 * @param showBrowseByPosterNumber the showBrowseByPosterNumber to set
	 */
	public void setShowBrowseByPosterNumber(String showBrowseByPosterNumber) {
		this.showBrowseByPosterNumber = showBrowseByPosterNumber;
	}

	/**
	 * @return the labelBrowseByPosterNumber
	 */
	public String getLabelBrowseByPosterNumber() {
		return labelBrowseByPosterNumber;
	}

	/**
	 * @param labelBrowseByPosterNumber the labelBrowseByPosterNumber to set
	 */
	public void setLabelBrowseByPosterNumber(String labelBrowseByPosterNumber) {
		this.labelBrowseByPosterNumber = labelBrowseByPosterNumber;
	}

	/**
	 * @return the labelPosterTitle
	 */
	public String getLabelPosterTitle() {
		return labelPosterTitle;
	}

	/**
	 * @param labelPosterTitle the labelPosterTitle to set
	 */
	public void setLabelPosterTitle(String labelPosterTitle) {
		this.labelPosterTitle = labelPosterTitle;
	}

	/**
	 * @return the labelPosterTrack
	 */
	public String getLabelPosterTrack() {
		return labelPosterTrack;
	}

	/**
	 * @param labelPosterTrack the labelPosterTrack to set
	 */
	public void setLabelPosterTrack(String labelPosterTrack) {
		this.labelPosterTrack = labelPosterTrack;
	}

	/**
	 * @return the labelPosterBookmarked
	 */
	public String getLabelPosterBookmarked() {
		return labelPosterBookmarked;
	}

	/**
	 * @param labelPosterBookmarked the labelPosterBookmarked to set
	 */
	public void setLabelPosterBookmarked(String labelPosterBookmarked) {
		this.labelPosterBookmarked = labelPosterBookmarked;
	}

	/**
	 * @return the labelPosterDwonloaded
	 */
	public String getLabelPosterDwonloaded() {
		return labelPosterDwonloaded;
	}

	/**
	 * @param labelPosterDwonloaded the labelPosterDwonloaded to set
	 */
	public void setLabelPosterDwonloaded(String labelPosterDwonloaded) {
		this.labelPosterDwonloaded = labelPosterDwonloaded;
	}

	/**
	 * @return the exMapDim
	 */
	public String getExMapDim() {
		return exMapDim;
	}

	/**
	 * @param exMapDim the exMapDim to set
	 */
	public void setExMapDim(String exMapDim) {
		this.exMapDim = exMapDim;
	}

	/**
	 * @return the exMapImage
	 */
	public String getExMapImage() {
		return exMapImage;
	}

	/**
	 * @param exMapImage the exMapImage to set
	 */
	public void setExMapImage(String exMapImage) {
		this.exMapImage = exMapImage;
	}

	/**
	 * @return the hasPresentations
	 */
	public boolean hasPresentations() {
		return StringUtils.isYes(hasPresentations);
	}

	/**
	 * @param hasPresentations the hasPresentations to set
	 */
	public void setHasPresentations(String hasPresentations) {
		this.hasPresentations = hasPresentations;
	}

	/**
	 * @return the exClientId
	 */
	public String getExClientId() {
		return exClientId;
	}

	/**
	 * @param exClientId the exClientId to set
	 */
	public void setExClientId(String exClientId) {
		this.exClientId = exClientId;
	}

	/**
	 * @return the exEventId
	 */
	public String getExEventId() {
		return exEventId;
	}

	/**
	 * @param exEventId the exEventId to set
	 */
	public void setExEventId(String exEventId) {
		this.exEventId = exEventId;
	}

	/**
	 * @return the eventName
	 */
	public String getEventName() {
		return eventName;
	}

	/**
	 * @param eventName the eventName to set
	 */
	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	/**
	 * @return the eventState
	 */
	public String getEventState() {
		return eventState;
	}

	/**
	 * @param eventState the eventState to set
	 */
	public void setEventState(String eventState) {
		this.eventState = eventState;
	}

	/**
	 * @return the hasSocial
	 */
	public boolean hasSocial() {
		return StringUtils.isYes(hasSocial);
	}

	/**
	 * @param hasSocial the hasSocial to set
	 */
	public void setHasSocial(String hasSocial) {
		this.hasSocial = hasSocial;
	}

	/**
	 * @return the twitterHashtag
	 */
	public String getTwitterHashtag() {
		return twitterHashtag;
	}

	/**
	 * @param twitterHashtag the twitterHashtag to set
	 */
	public void setTwitterHashtag(String twitterHashtag) {
		this.twitterHashtag = twitterHashtag;
	}

	/**
	 * @return the twitterTextPresentation
	 */
	public String getTwitterTextPresentation() {
		return twitterTextPresentation;
	}

	/**
	 * @param twitterTextPresentation the twitterTextPresentation to set
	 */
	public void setTwitterTextPresentation(String twitterTextPresentation) {
		this.twitterTextPresentation = twitterTextPresentation;
	}

	/**
	 * @return the twitterTextExhibitor
	 */
	public String getTwitterTextExhibitor() {
		return twitterTextExhibitor;
	}

	/**
	 * @param twitterTextExhibitor the twitterTextExhibitor to set
	 */
	public void setTwitterTextExhibitor(String twitterTextExhibitor) {
		this.twitterTextExhibitor = twitterTextExhibitor;
	}

	/**
	 * @return the twitterTextPresenter
	 */
	public String getTwitterTextPresenter() {
		return twitterTextPresenter;
	}

	/**
	 * @param twitterTextPresenter the twitterTextPresenter to set
	 */
	public void setTwitterTextPresenter(String twitterTextPresenter) {
		this.twitterTextPresenter = twitterTextPresenter;
	}

	/**
	 * @return the twitterTextPhoto
	 */
	public String getTwitterTextPhoto() {
		return twitterTextPhoto;
	}

	/**
	 * @param twitterTextPhoto the twitterTextPhoto to set
	 */
	public void setTwitterTextPhoto(String twitterTextPhoto) {
		this.twitterTextPhoto = twitterTextPhoto;
	}

	/**
	 * @return the facebookURL
	 */
	public String getFacebookURL() {
		return facebookURL;
	}

	/**
	 * @param facebookURL the facebookURL to set
	 */
	public void setFacebookURL(String facebookURL) {
		this.facebookURL = facebookURL;
	}

	/**
	 * @return the labelTwitter
	 */
	public String getLabelTwitter() {
		return labelTwitter;
	}

	/**
	 * @param labelTwitter the labelTwitter to set
	 */
	public void setLabelTwitter(String labelTwitter) {
		this.labelTwitter = labelTwitter;
	}

	/**
	 * @return the labelFacebook
	 */
	public String getLabelFacebook() {
		return labelFacebook;
	}

	/**
	 * @param labelFacebook the labelFacebook to set
	 */
	public void setLabelFacebook(String labelFacebook) {
		this.labelFacebook = labelFacebook;
	}

	/**
	 * @return the labelPhoto
	 */
	public String getLabelPhoto() {
		return labelPhoto;
	}

	/**
	 * @param labelPhoto the labelPhoto to set
	 */
	public void setLabelPhoto(String labelPhoto) {
		this.labelPhoto = labelPhoto;
	}

	/**
	 * @return the labelFriends
	 */
	public String getLabelFriends() {
		return labelFriends;
	}

	/**
	 * @param labelFriends the labelFriends to set
	 */
	public void setLabelFriends(String labelFriends) {
		this.labelFriends = labelFriends;
	}

	/**
	 * @return the labelMessaging
	 */
	public String getLabelMessaging() {
		return labelMessaging;
	}

	/**
	 * @param labelMessaging the labelMessaging to set
	 */
	public void setLabelMessaging(String labelMessaging) {
		this.labelMessaging = labelMessaging;
	}

	/**
	 * @return the submenuSpot1
	 */
	public String getSubmenuSpot1() {
		return submenuSpot1;
	}

	/**
	 * @param submenuSpot1 the submenuSpot1 to set
	 */
	public void setSubmenuSpot1(String submenuSpot1) {
		this.submenuSpot1 = submenuSpot1;
	}

	/**
	 * @return the submenuSpot2
	 */
	public String getSubmenuSpot2() {
		return submenuSpot2;
	}

	/**
	 * @param submenuSpot2 the submenuSpot2 to set
	 */
	public void setSubmenuSpot2(String submenuSpot2) {
		this.submenuSpot2 = submenuSpot2;
	}

	/**
	 * @return the submenuSpot3
	 */
	public String getSubmenuSpot3() {
		return submenuSpot3;
	}

	/**
	 * @param submenuSpot3 the submenuSpot3 to set
	 */
	public void setSubmenuSpot3(String submenuSpot3) {
		this.submenuSpot3 = submenuSpot3;
	}

	/**
	 * @return the submenuSpot4
	 */
	public String getSubmenuSpot4() {
		return submenuSpot4;
	}

	/**
	 * @param submenuSpot4 the submenuSpot4 to set
	 */
	public void setSubmenuSpot4(String submenuSpot4) {
		this.submenuSpot4 = submenuSpot4;
	}

	/**
	 * @return the submenuSpot5
	 */
	public String getSubmenuSpot5() {
		return submenuSpot5;
	}

	/**
	 * @param submenuSpot5 the submenuSpot5 to set
	 */
	public void setSubmenuSpot5(String submenuSpot5) {
		this.submenuSpot5 = submenuSpot5;
	}

	/**
	 * @return the sponsor1
	 */
	public String getSponsor1() {
		return sponsor1;
	}

	/**
	 * @param sponsor1 the sponsor1 to set
	 */
	public void setSponsor1(String sponsor1) {
		this.sponsor1 = sponsor1;
	}

	/**
	 * @return the sponsor2
	 */
	public String getSponsor2() {
		return sponsor2;
	}

	/**
	 * @param sponsor2 the sponsor2 to set
	 */
	public void setSponsor2(String sponsor2) {
		this.sponsor2 = sponsor2;
	}

	/**
	 * @return the sponsor3
	 */
	public String getSponsor3() {
		return sponsor3;
	}

	/**
	 * @param sponsor3 the sponsor3 to set
	 */
	public void setSponsor3(String sponsor3) {
		this.sponsor3 = sponsor3;
	}

	/**
	 * @return the eventCity
	 */
	public String getEventCity() {
		return eventCity;
	}

	/**
	 * @param eventCity the eventCity to set
	 */
	public void setEventCity(String eventCity) {
		this.eventCity = eventCity;
	}

	/**
	 * @return the eventWebsite
	 */
	public String getEventWebsite() {
		return eventWebsite;
	}

	/**
	 * @param eventWebsite the eventWebsite to set
	 */
	public void setEventWebsite(String eventWebsite) {
		this.eventWebsite = eventWebsite;
	}

	/**
	 * @return the labelSocial
	 */
	public String getLabelSocial() {
		return labelSocial;
	}

	/**
	 * @param labelSocial the labelSocial to set
	 */
	public void setLabelSocial(String labelSocial) {
		this.labelSocial = labelSocial;
	}

	/**
	 * @return the twitterTextPoster
	 */
	public String getTwitterTextPoster() {
		return twitterTextPoster;
	}

	/**
	 * @param twitterTextPoster the twitterTextPoster to set
	 */
	public void setTwitterTextPoster(String twitterTextPoster) {
		this.twitterTextPoster = twitterTextPoster;
	}

	/**
	 * @return the showBrowseByPresentationNumber
	 */
	public boolean showBrowseByPresentationNumber() {
		return StringUtils.isYes(showBrowseByPresentationNumber);
	}

	/**
	 * @param showBrowseByPresentationNumber the showBrowseByPresentationNumber to set
	 */
	public void setShowBrowseByPresentationNumber(
			String showBrowseByPresentationNumber) {
		this.showBrowseByPresentationNumber = showBrowseByPresentationNumber;
	}

	/**
	 * @return the labelBrowseByPresentationNumber
	 */
	public String getLabelBrowseByPresentationNumber() {
		return labelBrowseByPresentationNumber;
	}

	/**
	 * @param labelBrowseByPresentationNumber the labelBrowseByPresentationNumber to set
	 */
	public void setLabelBrowseByPresentationNumber(
			String labelBrowseByPresentationNumber) {
		this.labelBrowseByPresentationNumber = labelBrowseByPresentationNumber;
	}

	/**
	 * @return the showPosterFavs
	 */
	public boolean showPosterFavs() {
		return StringUtils.isYes(showPosterFavs);
	}

	/**
	 * @param showPosterFavs the showPosterFavs to set
	 */
	public void setShowPosterFavs(String showPosterFavs) {
		this.showPosterFavs = showPosterFavs;
	}

	/**
	 * @return the showDownloadedPosters
	 */
	public boolean showDownloadedPosters() {
		return StringUtils.isYes(showDownloadedPosters);
	}

	/**
	 * @param showDownloadedPosters the showDownloadedPosters to set
	 */
	public void setShowDownloadedPosters(String showDownloadedPosters) {
		this.showDownloadedPosters = showDownloadedPosters;
	}

	/**
	 * @return the labelPosterCrawler
	 */
	public String getLabelPosterCrawler() {
		return labelPosterCrawler;
	}

	/**
	 * @param labelPosterCrawler the labelPosterCrawler to set
	 */
	public void setLabelPosterCrawler(String labelPosterCrawler) {
		this.labelPosterCrawler = labelPosterCrawler;
	}

	/**
	 * @return the notifications
	 */
	public boolean hasNotifications() {
		return StringUtils.isYes(notifications);
	}

	/**
	 * @param notifications the notifications to set
	 */
	public void setNotifications(String notifications) {
		this.notifications = notifications;
	}

	/**
	 * @return the posterAudio
	 */
	public String getPosterAudio() {
		return posterAudio;
	}

	/**
	 * @param posterAudio the posterAudio to set
	 */
	public void setPosterAudio(String posterAudio) {
		this.posterAudio = posterAudio;
	}

	/**
	 * @return the showAttendeeSpecialty
	 */
	public boolean showAttendeeSpecialty() {
		return StringUtils.isYes(showAttendeeSpecialty);
	}

	/**
	 * @param showAttendeeSpecialty the showAttendeeSpecialty to set
	 */
	public void setShowAttendeeSpecialty(String showAttendeeSpecialty) {
		this.showAttendeeSpecialty = showAttendeeSpecialty;
	}

	/**
	 * @return the slideAccessLevel
	 */
	public String getSlideAccessLevel() {
		return slideAccessLevel;
	}

	/**
	 * @param slideAccessLevel the slideAccessLevel to set
	 */
	public void setSlideAccessLevel(String slideAccessLevel) {
		this.slideAccessLevel = slideAccessLevel;
	}

	/**
	 * @return the termsConditionsTitle
	 */
	public String getTermsConditionsTitle() {
		return termsConditionsTitle;
	}

	/**
	 * @param termsConditionsTitle the termsConditionsTitle to set
	 */
	public void setTermsConditionsTitle(String termsConditionsTitle) {
		this.termsConditionsTitle = termsConditionsTitle;
	}

	/**
	 * @return the termsConditionsText
	 */
	public String getTermsConditionsText() {
		return termsConditionsText;
	}

	/**
	 * @param termsConditionsText the termsConditionsText to set
	 */
	public void setTermsConditionsText(String termsConditionsText) {
		this.termsConditionsText = termsConditionsText;
	}

	/**
	 * @return the termsConditionsButton
	 */
	public String getTermsConditionsButton() {
		return termsConditionsButton;
	}

	/**
	 * @param termsConditionsButton the termsConditionsButton to set
	 */
	public void setTermsConditionsButton(String termsConditionsButton) {
		this.termsConditionsButton = termsConditionsButton;
	}

	/**
	 * @return the frontMatterTitle
	 */
	public String getFrontMatterTitle() {
		return frontMatterTitle;
	}

	/**
	 * @param frontMatterTitle the frontMatterTitle to set
	 */
	public void setFrontMatterTitle(String frontMatterTitle) {
		this.frontMatterTitle = frontMatterTitle;
	}

	/**
	 * @return the frontMatterText
	 */
	public String getFrontMatterText() {
		return frontMatterText;
	}

	/**
	 * @param frontMatterText the frontMatterText to set
	 */
	public void setFrontMatterText(String frontMatterText) {
		this.frontMatterText = frontMatterText;
	}

	/**
	 * @return the frontMatterButton
	 */
	public String getFrontMatterButton() {
		return frontMatterButton;
	}

	/**
	 * @param frontMatterButton the frontMatterButton to set
	 */
	public void setFrontMatterButton(String frontMatterButton) {
		this.frontMatterButton = frontMatterButton;
	}
	
	public boolean requiresTermsConditionsSigned() {
		if(termsConditionsTitle == null || "".equals(termsConditionsTitle)) {
			return false;
		} else {
			return true;
		}
	}
	
	public boolean requiresFrontMatterSigned() {
		if(frontMatterTitle == null || "".equals(frontMatterTitle)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * @return the posterAutoplaySecs
	 */
	public String getPosterAutoplaySecs() {
		return posterAutoplaySecs;
	}

	/**
	 * @param posterAutoplaySecs the posterAutoplaySecs to set
	 */
	public void setPosterAutoplaySecs(String posterAutoplaySecs) {
		this.posterAutoplaySecs = posterAutoplaySecs;
	}

	/**
	 * @return the posterLocationURL
	 */
	public String getPosterLocationURL() {
		return posterLocationURL;
	}

	/**
	 * @param posterLocationURL the posterLocationURL to set
	 */
	public void setPosterLocationURL(String posterLocationURL) {
		this.posterLocationURL = posterLocationURL;
	}

	/**
	 * @return the photoLocationURL
	 */
	public String getPhotoLocationURL() {
		return photoLocationURL;
	}

	/**
	 * @param photoLocationURL the photoLocationURL to set
	 */
	public void setPhotoLocationURL(String photoLocationURL) {
		this.photoLocationURL = photoLocationURL;
	}

	/**
	 * @return the showPosterCrawler
	 */
	public boolean showPosterCrawler() {
		return StringUtils.isYes(showPosterCrawler);
	}

	/**
	 * @param showPosterCrawler the showPosterCrawler to set
	 */
	public void setShowPosterCrawler(String showPosterCrawler) {
		this.showPosterCrawler = showPosterCrawler;
	}

	/**
	 * @return the twitterURL
	 */
	public String getTwitterURL() {
		return twitterURL;
	}

	/**
	 * @param twitterURL the twitterURL to set
	 */
	public void setTwitterURL(String twitterURL) {
		this.twitterURL = twitterURL;
	}

	/**
	 * @return the showPosterTimes
	 */
	public boolean showPosterTimes() {
		return StringUtils.isYes(showPosterTimes);
	}

	/**
	 * @param showPosterTimes the showPosterTimes to set
	 */
	public void setShowPosterTimes(String showPosterTimes) {
		this.showPosterTimes = showPosterTimes;
	}

	/**
	 * @return the updateProcessing
	 */
	public String getUpdateProcessing() {
		return updateProcessing;
	}

	/**
	 * @param updateProcessing the updateProcessing to set
	 */
	public void setUpdateProcessing(String updateProcessing) {
		this.updateProcessing = updateProcessing;
	}
	
	public long getUpdateTimer(int position) {
		long timer = 0;
		if (StringUtils.hasText(updateProcessing)) {
			if (updateProcessingArray == null) {
				updateProcessingArray = updateProcessing.split(",");
			}
			timer = Long.parseLong(updateProcessingArray[position]) * 1000;
		}
		
		return timer;
	}

	/**
	 * @return the updateModes
	 */
	public String getUpdateModes() {
		return updateModes;
	}

	/**
	 * @param updateModes the updateModes to set
	 */
	public void setUpdateModes(String updateModes) {
		this.updateModes = updateModes;
	}

	/**
	 * @return the updatePayloadTypes
	 */
	public String getUpdatePayloadTypes() {
		return updatePayloadTypes;
	}

	/**
	 * @param updatePayloadTypes the updatePayloadTypes to set
	 */
	public void setUpdatePayloadTypes(String updatePayloadTypes) {
		this.updatePayloadTypes = updatePayloadTypes;
	}

	/**
	 * @return the updateTokens
	 */
	public String getUpdateTokens() {
		return updateTokens;
	}

	/**
	 * @param updateTokens the updateTokens to set
	 */
	public void setUpdateTokens(String updateTokens) {
		this.updateTokens = updateTokens;
	}

	/**
	 * @return the validationToken
	 */
	public String getValidationToken() {
		return validationToken;
	}

	/**
	 * @param validationToken the validationToken to set
	 */
	public void setValidationToken(String validationToken) {
		this.validationToken = validationToken;
	}

	/**
	 * @return the mapdata
	 */
	public String getMapdata() {
		return mapdata;
	}

	/**
	 * @param mapdata the mapdata to set
	 */
	public void setMapdata(String mapdata) {
		this.mapdata = mapdata;
	}

	/**
	 * @return the hasAppUsers
	 */
	public boolean hasAppUsers() {
		return StringUtils.isYes(hasAppUsers);
	}

	/**
	 * @param hasAppUsers the hasAppUsers to set
	 */
	public void setHasAppUsers(String hasAppUsers) {
		this.hasAppUsers = hasAppUsers;
	}

	/**
	 * @return the showPosterBios
	 */
	public String getShowPosterBios() {
		return showPosterBios;
	}

	/**
	 * @param showPosterBios the showPosterBios to set
	 */
	public void setShowPosterBios(String showPosterBios) {
		this.showPosterBios = showPosterBios;
	}

	/**
	 * @return the showPosterPhotos
	 */
	public String getShowPosterPhotos() {
		return showPosterPhotos;
	}

	/**
	 * @param showPosterPhotos the showPosterPhotos to set
	 */
	public void setShowPosterPhotos(String showPosterPhotos) {
		this.showPosterPhotos = showPosterPhotos;
	}

	/**
	 * @return the showPosterSessions
	 */
	public String getShowPosterSessions() {
		return showPosterSessions;
	}

	/**
	 * @param showPosterSessions the showPosterSessions to set
	 */
	public void setShowPosterSessions(String showPosterSessions) {
		this.showPosterSessions = showPosterSessions;
	}

	/**
	 * @return the labelBrowseByPosterSession
	 */
	public String getLabelBrowseByPosterSession() {
		return labelBrowseByPosterSession;
	}

	/**
	 * @param labelBrowseByPosterSession the labelBrowseByPosterSession to set
	 */
	public void setLabelBrowseByPosterSession(String labelBrowseByPosterSession) {
		this.labelBrowseByPosterSession = labelBrowseByPosterSession;
	}

	/**
	 * @return the showPosterImages
	 */
	public String getShowPosterImages() {
		return showPosterImages;
	}

	/**
	 * @param showPosterImages the showPosterImages to set
	 */
	public void setShowPosterImages(String showPosterImages) {
		this.showPosterImages = showPosterImages;
	}

	/**
	 * @return the showPosterPresenters
	 */
	public String getShowPosterPresenters() {
		return showPosterPresenters;
	}

	/**
	 * @param showPosterPresenters the showPosterPresenters to set
	 */
	public void setShowPosterPresenters(String showPosterPresenters) {
		this.showPosterPresenters = showPosterPresenters;
	}
	
	public boolean showPosterPresenters() {
		return StringUtils.isYes(this.showPosterPresenters);
	}
	
	/**
	 * @return the suppressCamera
	 */
	public String getSuppressCamera() {
		return suppressCamera;
	}

	/**
	 * @param suppressCamera the suppressCamera to set
	 */
	public void setSuppressCamera(String suppressCamera) {
		this.suppressCamera = suppressCamera;
	}
	
	public boolean suppressCamera() {
		return StringUtils.isYes(getSuppressCamera());
	}

	/**
	 * @return the calenderInstructions
	 */
	public String getCalenderInstructions() {
		return calenderInstructions;
	}

	/**
	 * @param calenderInstructions the calenderInstructions to set
	 */
	public void setCalenderInstructions(String calenderInstructions) {
		this.calenderInstructions = calenderInstructions;
	}

	/**
	 * @return the speakerFilters, a string
	 */
	public String getSpeakerFilters() {
		return speakerFilters;
	}
	
	/**
	 * @return the speakerFilters as a map
	 */
	public Map<String, String> getSpeakerFilterMap() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		
		String[] filters = speakerFilters.split(",");
		try {
			for (int i = 0; i < filters.length; i ++) {
				if (i == 0) {
					map.put("0", "Name");
				}
				if (i % 2 == 0) {
					map.put(filters[i].trim(), filters[i + 1].trim());
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// Do nothing.
		}
				
		return map;
	}

	/**
	 * @param speakerFilters the speakerFilters to set
	 */
	public void setSpeakerFilters(String speakerFilters) {
		this.speakerFilters = speakerFilters;
	}

	public String getPosterPresenterFilters() {
		return posterPresenterFilters;
	}
	
	/**
	 * @return the posterPresenterFilters as a map
	 */
	public Map<String, String> getPosterPresenterFilterMap() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		
		String[] filters = posterPresenterFilters.split(",");
		try {
			for (int i = 0; i < filters.length; i ++) {
				if (i == 0) {
					map.put("0", "Name");
				}
				if (i % 2 == 0) {
					map.put(filters[i].trim(), filters[i + 1].trim());
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// Do nothing.
		}
				
		return map;
	}

	/**
	 * @param posterPresenterFilters the posterPresenterFilters to set
	 */
	public void setPosterPresenterFilters(String posterPresenterFilters) {
		this.posterPresenterFilters = posterPresenterFilters;
	}

	/**
	 * @return the supressSharing
	 */
	public boolean supressSharing() {
		return StringUtils.isYes(supressSharing);
	}

	/**
	 * @param supressSharing the supressSharing to set
	 */
	public void setSupressSharing(String supressSharing) {
		this.supressSharing = supressSharing;
	}

	/**
	 * @return the exhibitorColors
	 */
	public String getExhibitorColors() {
		return exhibitorColors;
	}

	/**
	 * @param exhibitorColors the exhibitorColors to set
	 */
	public void setExhibitorColors(String exhibitorColors) {
		this.exhibitorColors = exhibitorColors;
	}

	/**
	 * @param supressCalSync the supressCalSync to set
	 */
	public void setSupressCalSync(String supressCalSync) {
		this.supressCalSync = supressCalSync;
	}
	
	/**
	 * @return the supressCalSync
	 */
	public boolean suppressCalSync() {
		return StringUtils.isYes(supressCalSync);
	}

	/**
	 * @return the posterTracks
	 */
	public String getPosterTracks() {
		return posterTracks;
	}

	/**
	 * @param posterTracks the posterTracks to set
	 */
	public void setPosterTracks(String posterTracks) {
		this.posterTracks = posterTracks;
	}
	
	/**
	 * @return if tracks are enabled for posters
	 */
	public boolean showPosterTracks() {
		return StringUtils.isYes(getPosterTracks());
	}

	/**
	 * @param enforceStrictSessions the enforceStrictSessions to set
	 */
	public void setEnforceStrictSessions(String enforceStrictSessions) {
		this.enforceStrictSessions = enforceStrictSessions;
	}
	
	/**
	 * @return the enforceStrictSessions
	 */
	public boolean enforceStrictSessions() {
		return StringUtils.isYes(enforceStrictSessions);
	}

	/**
	 * @return the labels
	 */
	public String getLabels() {
		return labels;
	}

	/**
	 * @param labels the labels to set
	 */
	public void setLabels(String labels) {
		this.labels = labels;
	}

	/**
	 * @return the linkedInURL
	 */
	public String getLinkedInURL() {
		return linkedInURL;
	}

	/**
	 * @param linkedInURL the linkedInURL to set
	 */
	public void setLinkedInURL(String linkedInURL) {
		this.linkedInURL = linkedInURL;
	}

	/**
	 * @return the slideFmt
	 */
	public String getSlideFmt() {
		return slideFmt;
	}

	/**
	 * @param slideFmt the slideFmt to set
	 */
	public void setSlideFmt(String slideFmt) {
		this.slideFmt = slideFmt;
	}

	/**
	 * @return the uto
	 */
	public String getUto() {
		return uto;
	}

	/**
	 * @param uto the uto to set
	 */
	public void setUto(String uto) {
		this.uto = uto;
	}

	/**
	 * @return the showBrowseByPosterPresenter
	 */
	public boolean showBrowseByPosterPresenter() {
		return StringUtils.isYes(showBrowseByPosterPresenter);
	}

	/**
	 * @param showBrowseByPosterPresenter the showBrowseByPosterPresenter to set
	 */
	public void setShowBrowseByPosterPresenter(String showBrowseByPosterPresenter) {
		this.showBrowseByPosterPresenter = showBrowseByPosterPresenter;
	}

	/**
	 * @return the slideURL
	 */
	public String getSlideURL() {
		return slideURL;
	}

	/**
	 * @param slideURL the slideURL to set
	 */
	public void setSlideURL(String slideURL) {
		this.slideURL = slideURL;
	}

	/**
	 * @return the phoneExpoMap
	 */
	public String getPhoneExpoMap() {
		return phoneExpoMap;
	}

	/**
	 * @param phoneExpoMap the phoneExpoMap to set
	 */
	public void setPhoneExpoMap(String phoneExpoMap) {
		this.phoneExpoMap = phoneExpoMap;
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
	 * @return the hideAppUserEmail
	 */
	public boolean hideAppUserEmail() {
		return StringUtils.isYes(hideAppUserEmail);
	}

	/**
	 * @param hideAppUserEmail the hideAppUserEmail to set
	 */
	public void setHideAppUserEmail(String hideAppUserEmail) {
		this.hideAppUserEmail = hideAppUserEmail;
	}

	/**
	 * @return the incLearningObj
	 */
	public String getIncLearningObj() {
		return incLearningObj;
	}

	/**
	 * @param incLearningObj the incLearningObj to set
	 */
	public void setIncLearningObj(String incLearningObj) {
		this.incLearningObj = incLearningObj;
	}

	/**
	 * @return the incDisclo
	 */
	public String getIncDisclo() {
		return incDisclo;
	}

	/**
	 * @param incDisclo the incDisclo to set
	 */
	public void setIncDisclo(String incDisclo) {
		this.incDisclo = incDisclo;
	}

	/**
	 * @return the incAuthorList
	 */
	public String getIncAuthorList() {
		return incAuthorList;
	}

	/**
	 * @param incAuthorList the incAuthorList to set
	 */
	public void setIncAuthorList(String incAuthorList) {
		this.incAuthorList = incAuthorList;
	}

	/**
	 * @return the bcfo
	 */
	public String getBcfo() {
		return bcfo;
	}

	/**
	 * @param bcfo the bcfo to set
	 */
	public void setBcfo(String bcfo) {
		this.bcfo = bcfo;
	}

	/**
	 * @return the noSlideAccessMessage
	 */
	public String getNoSlideAccessMessage() {
		return noSlideAccessMessage;
	}

	/**
	 * @param noSlideAccessMessage the noSlideAccessMessage to set
	 */
	public void setNoSlideAccessMessage(String noSlideAccessMessage) {
		this.noSlideAccessMessage = noSlideAccessMessage;
	}

	/**
	 * @return the audioIntro
	 */
	public String getAudioIntro() {
		return audioIntro;
	}

	/**
	 * @param audioIntro the audioIntro to set
	 */
	public void setAudioIntro(String audioIntro) {
		this.audioIntro = audioIntro;
	}

	/**
	 * @return the instagramURL
	 */
	public String getInstagramURL() {
		return instagramURL;
	}

	/**
	 * @param instagramURL the instagramURL to set
	 */
	public void setInstagramURL(String instagramURL) {
		this.instagramURL = instagramURL;
	}

	/**
	 * @return the showPosterHN
	 */
	public boolean showPosterHN() {
		return StringUtils.isYes(showPosterHN);
	}

	/**
	 * @param showPosterHN the showPosterHN to set
	 */
	public void setShowPosterHN(String showPosterHN) {
		this.showPosterHN = showPosterHN;
	}

	/**
	 * @return the showBrowsebyTopic
	 */
	public boolean showBrowsebyTopic() {
		return StringUtils.isYes(showBrowsebyTopic);
	}

	/**
	 * @param showBrowsebyTopic the showBrowsebyTopic to set
	 */
	public void setShowBrowsebyTopic(String showBrowsebyTopic) {
		this.showBrowsebyTopic = showBrowsebyTopic;
	}
	
	/**
	 * @return the showBrowsebyDateTime
	 */
	public boolean showBrowsebyDateTime() {
		return StringUtils.isYes(showBrowsebyDateTime);
	}

	/**
	 * @param showBrowsebyDateTime the showBrowsebyDateTime to set
	 */
	public void setShowBrowsebyDateTime(String showBrowsebyDateTime) {
		this.showBrowsebyDateTime = showBrowsebyDateTime;
	}

	/**
	 * @return the posterSort
	 */
	public String getPosterSort() {
		return posterSort;
	}

	/**
	 * @param posterSort the posterSort to set
	 */
	public void setPosterSort(String posterSort) {
		this.posterSort = posterSort;
	}

	/**
	 * @return the tasks
	 */
	public boolean hasTasks() {
		return StringUtils.isYes(tasks);
	}

	/**
	 * @param tasks the tasks to set
	 */
	public void setTasks(String tasks) {
		this.tasks = tasks;
	}

	/**
	 * @return the tasksText
	 */
	public String getTasksText() {
		return tasksText;
	}

	/**
	 * @param tasksText the tasksText to set
	 */
	public void setTasksText(String tasksText) {
		this.tasksText = tasksText;
	}

	/**
	 * @return the expoText
	 */
	public String getExpoText() {
		return expoText;
	}

	/**
	 * @param expoText the expoText to set
	 */
	public void setExpoText(String expoText) {
		this.expoText = expoText;
	}

	/**
	 * @return the expoMenu
	 */
	public String getExpoMenu() {
		return expoMenu;
	}

	/**
	 * @param expoMenu the expoMenu to set
	 */
	public void setExpoMenu(String expoMenu) {
		this.expoMenu = expoMenu;
	}

	/**
	 * @return the hideAppUserPhone
	 */
	public boolean hideAppUserPhone() {
		return StringUtils.isYes(hideAppUserPhone);
	}

	/**
	 * @param hideAppUserPhone the hideAppUserPhone to set
	 */
	public void setHideAppUserPhone(String hideAppUserPhone) {
		this.hideAppUserPhone = hideAppUserPhone;
	}

	/**
	 * @return the exButtons
	 */
	public String getExButtons() {
		return exButtons;
	}

	/**
	 * @param exButtons the exButtons to set
	 */
	public void setExButtons(String exButtons) {
		this.exButtons = exButtons;
	}

	/**
	 * @return the hasSurveys
	 */
	public boolean hasSurveys() {
		return StringUtils.isYes(hasSurveys);
	}

	/**
	 * @param hasSurveys the hasSurveys to set
	 */
	public void setHasSurveys(String hasSurveys) {
		this.hasSurveys = hasSurveys;
	}

	/**
	 * @return the posterZip
	 */
	public String getPosterZip() {
		return posterZip;
	}

	/**
	 * @param posterZip the posterZip to set
	 */
	public void setPosterZip(String posterZip) {
		this.posterZip = posterZip;
	}

	/**
	 * @return the presZip
	 */
	public String getPresZip() {
		return presZip;
	}

	/**
	 * @param presZip the presZip to set
	 */
	public void setPresZip(String presZip) {
		this.presZip = presZip;
	}

	/**
	 * @return the speakerZip
	 */
	public String getSpeakerZip() {
		return speakerZip;
	}

	/**
	 * @param speakerZip the speakerZip to set
	 */
	public void setSpeakerZip(String speakerZip) {
		this.speakerZip = speakerZip;
	}

	/**
	 * @return the exZip
	 */
	public String getExZip() {
		return exZip;
	}

	/**
	 * @param exZip the exZip to set
	 */
	public void setExZip(String exZip) {
		this.exZip = exZip;
	}

	/**
	 * @return the rateAppProps
	 */
	public String getRateAppProps() {
		return rateAppProps;
	}

	/**
	 * @param rateAppProps the rateAppProps to set
	 */
	public void setRateAppProps(String rateAppProps) {
		this.rateAppProps = rateAppProps;
	}

	/**
	 * @return the exFloorFont
	 */
	public String getExFloorFont() {
		return exFloorFont;
	}

	/**
	 * @param exFloorFont the exFloorFont to set
	 */
	public void setExFloorFont(String exFloorFont) {
		this.exFloorFont = exFloorFont;
	}

	/**
	 * @return the noExHub
	 */
	public boolean noExHub() {
		return StringUtils.isYes(noExHub);
	}

	/**
	 * @param noExHub the noExHub to set
	 */
	public void setNoExHub(String noExHub) {
		this.noExHub = noExHub;
	}

	/**
	 * @return the hermesUrl
	 */
	public String getHermesUrl() {
		return "http://203.0.113.54/uploads/demo";
	}

	/**
	 * @param hermesUrl the hermesUrl to set
	 */
	public void setHermesUrl(String hermesUrl) {
		this.hermesUrl = hermesUrl;
	}

	public Map<String, String> getAppUserFilterMap() {
		String mockFilters = "0,Name,8,Org,4,City,2,State,1,Country";
		
		Map<String, String> map = new LinkedHashMap<String, String>();
		
		String[] filters = mockFilters.split(",");
		try {
			for (int i = 0; i < filters.length; i ++) {
				if (i % 2 == 0) {
					map.put(filters[i].trim(), filters[i + 1].trim());
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// Do nothing.
		}
				
		return map;
	}

	/**
	 * @return the skipAudioAutoPlay
	 */
	public String getSkipAudioAutoPlay() {
		return skipAudioAutoPlay;
	}

	/**
	 * @param skipAudioAutoPlay the skipAudioAutoPlay to set
	 */
	public void setSkipAudioAutoPlay(String skipAudioAutoPlay) {
		this.skipAudioAutoPlay = skipAudioAutoPlay;
	}

	/**
	 * @return the hideUserEmailReq
	 */
	public boolean hideUserEmailReq() {
		return StringUtils.isYes(hideUserEmailReq);
	}

	public String getHideUserEmailReq() {
		return hideUserEmailReq;
	}

	/**
	 * @param hideUserEmailReq the hideUserEmailReq to set
	 */
	public void setHideUserEmailReq(String hideUserEmailReq) {
		this.hideUserEmailReq = hideUserEmailReq;
	}

	/**
	 * @return the exFloorFontCo
	 */
	public String getExFloorFontCo() {
		return exFloorFontCo;
	}

	/**
	 * @param exFloorFontCo the exFloorFontCo to set
	 */
	public void setExFloorFontCo(String exFloorFontCo) {
		this.exFloorFontCo = exFloorFontCo;
	}

	/**
	 * @return the exFloorTextColor
	 */
	public String getExFloorTextColor() {
		return exFloorTextColor;
	}

	/**
	 * @param exFloorTextColor the exFloorTextColor to set
	 */
	public void setExFloorTextColor(String exFloorTextColor) {
		this.exFloorTextColor = exFloorTextColor;
	}

	/**
	 * @return the exContactButtons
	 */
	public String getExContactButtons() {
		return exContactButtons;
	}

	/**
	 * @param exContactButtons the exContactButtons to set
	 */
	public void setExContactButtons(String exContactButtons) {
		this.exContactButtons = exContactButtons;
	}

	/**
	 * @return the exMapLogoMode
	 */
	public String getExMapLogoMode() {
		return exMapLogoMode;
	}

	/**
	 * @param exMapLogoMode the exMapLogoMode to set
	 */
	public void setExMapLogoMode(String exMapLogoMode) {
		this.exMapLogoMode = exMapLogoMode;
	}

	/**
	 * @return the exMapNameMode
	 */
	public String getExMapNameMode() {
		return exMapNameMode;
	}

	/**
	 * @param exMapNameMode the exMapNameMode to set
	 */
	public void setExMapNameMode(String exMapNameMode) {
		this.exMapNameMode = exMapNameMode;
	}
	
	/**
	 * @return the exBrochureLabel
	 */
	public String getExBrochureLabel() {
		return exBrochureLabel;
	}

	/**
	 * @param exBrochureLabel the exBrochureLabel to set
	 */
	public void setExBrochureLabel(String exBrochureLabel) {
		this.exBrochureLabel = exBrochureLabel;
	}

	/**
	 * @return the appUserImageFlag
	 */
	public String getAppUserImageFlag() {
		return appUserImageFlag;
	}

	/**
	 * @param appUserImageFlag the appUserImageFlag to set
	 */
	public void setAppUserImageFlag(String appUserImageFlag) {
		this.appUserImageFlag = appUserImageFlag;
	}
	
	public boolean hasAppUserImages() {
		return COLLECT_AND_DISPLAY_APP_USER_IMAGES.equals(appUserImageFlag) 
				|| COLLECT_AND_DISPLAY_APP_USER_IMAGE_IN_PROFILE.equals(appUserImageFlag);
	}

	/**
	 * @return the customPresFields
	 */
	public String getCustomPresFields() {
		return customPresFields;
	}

	/**
	 * @param customPresFields the customPresFields to set
	 */
	public void setCustomPresFields(String customPresFields) {
		this.customPresFields = customPresFields;
	}

	/**
	 * @return the expoBrowseByImages
	 */
	public String getExpoBrowseByImages() {
		return expoBrowseByImages;
	}

	/**
	 * @param expoBrowseByImages the expoBrowseByImages to set
	 */
	public void setExpoBrowseByImages(String expoBrowseByImages) {
		this.expoBrowseByImages = expoBrowseByImages;
	}

	/**
	 * @return the iNetKa
	 */
	public String getINetKa() {
		return iNetKa;
	}

	/**
	 * @param iNetKa the iNetKa to set
	 */
	public void setINetKa(String iNetKa) {
		this.iNetKa = iNetKa;
	}

	/**
	 * @return the search
	 */
	public String getSearch() {
		return search;
	}

	/**
	 * @param search the search to set
	 */
	public void setSearch(String search) {
		this.search = search;
	}

	/**
	 * @return the exMaxRes
	 */
	public String getExMaxRes() {
		return exMaxRes;
	}

	/**
	 * @param exMaxRes the exMaxRes to set
	 */
	public void setExMaxRes(String exMaxRes) {
		this.exMaxRes = exMaxRes;
	}

	public boolean hasWhosWho() {
		return StringUtils.isYes(getWhosWhoMode());
	}
	/**
	 * @return the whosWhoMode
	 */
	public String getWhosWhoMode() {
		return whosWhoMode;
	}

	/**
	 * @param whosWhoMode the whosWhoMode to set
	 */
	public void setWhosWhoMode(String whosWhoMode) {
		this.whosWhoMode = whosWhoMode;
	}

	/**
	 * @return the whosWhoURL
	 */
	public String getWhosWhoURL() {
		return whosWhoURL;
	}

	/**
	 * @param whosWhoURL the whosWhoURL to set
	 */
	public void setWhosWhoURL(String whosWhoURL) {
		this.whosWhoURL = whosWhoURL;
	}

	/**
	 * @return the whosWhoFilters
	 */
	public String getWhosWhoFilters() {
		return whosWhoFilters;
	}

	/**
	 * @param whosWhoFilters the whosWhoFilters to set
	 */
	public void setWhosWhoFilters(String whosWhoFilters) {
		this.whosWhoFilters = whosWhoFilters;
	}
	
	/**
	 * @return the whosWhoFilters as a map
	 */
	public Map<String, String> getWhoFilterMap() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		
		String[] filters = getWhosWhoFilters().split(",");
		try {
			for (int i = 0; i < filters.length; i ++) {
				if (i == 0) {
					map.put("0", "Name");
				}
				if (i % 2 == 0) {
					map.put(filters[i].trim(), filters[i + 1].trim());
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// Do nothing.
		}
				
		return map;
	}

	/**
	 * @return the whosWhoLabel
	 */
	public String getWhosWhoLabel() {
		return whosWhoLabel;
	}

	/**
	 * @param whosWhoLabel the whosWhoLabel to set
	 */
	public void setWhosWhoLabel(String whosWhoLabel) {
		this.whosWhoLabel = whosWhoLabel;
	}

	/**
	 * @return the leaderboardURL
	 */
	public String getLeaderboardURL() {
		return leaderboardURL;
	}

	/**
	 * @param leaderboardURL the leaderboardURL to set
	 */
	public void setLeaderboardURL(String leaderboardURL) {
		this.leaderboardURL = leaderboardURL;
	}

	/**
	 * @return the eventUrl
	 */
	public String getEventUrl() {
		return eventUrl;
	}

	/**
	 * @param eventUrl the eventUrl to set
	 */
	public void setEventUrl(String eventUrl) {
		this.eventUrl = eventUrl;
	}

	/**
	 * @return the presSharingUrl
	 */
	public String getPresSharingUrl() {
		return presSharingUrl;
	}

	/**
	 * @param presSharingUrl the presSharingUrl to set
	 */
	public void setPresSharingUrl(String presSharingUrl) {
		this.presSharingUrl = presSharingUrl;
	}

	/**
	 * @return the presSharingFlag
	 */
	public String getPresSharingFlag() {
		return presSharingFlag;
	}

	/**
	 * @param presSharingFlag the presSharingFlag to set
	 */
	public void setPresSharingFlag(String presSharingFlag) {
		this.presSharingFlag = presSharingFlag;
	}

	/**
	 * @return the dev2HomeScreenUrl
	 */
	public String getDev2HomeScreenUrl() {
		return dev2HomeScreenUrl;
	}

	/**
	 * @param dev2HomeScreenUrl the dev2HomeScreenUrl to set
	 */
	public void setDev2HomeScreenUrl(String dev2HomeScreenUrl) {
		this.dev2HomeScreenUrl = dev2HomeScreenUrl;
	}

	/**
	 * @return the dev1HomeScreenUrl
	 */
	public String getDev1HomeScreenUrl() {
		return dev1HomeScreenUrl;
	}

	/**
	 * @param dev1HomeScreenUrl the dev1HomeScreenUrl to set
	 */
	public void setDev1HomeScreenUrl(String dev1HomeScreenUrl) {
		this.dev1HomeScreenUrl = dev1HomeScreenUrl;
	}

	/**
	 * @return the altHomeScreenUrl
	 */
	public String getAltHomeScreenUrl() {
		return altHomeScreenUrl;
	}

	/**
	 * @param altHomeScreenUrl the altHomeScreenUrl to set
	 */
	public void setAltHomeScreenUrl(String altHomeScreenUrl) {
		this.altHomeScreenUrl = altHomeScreenUrl;
	}

	/**
	 * @return the ars
	 */
	public String getArs() {
		return ars;
	}
	
	public boolean hasAudienceResponseSystem() {
		return StringUtils.isYes(ars);
	}

	/**
	 * @param ars the ars to set
	 */
	public void setArs(String ars) {
		this.ars = ars;
	}

	/**
	 * @return the menusJson
	 */
	public String getMenusJson() {
		return menusJson;
	}

	/**
	 * @param menusJson the menusJson to set
	 */
	public void setMenusJson(String menusJson) {
		this.menusJson = menusJson;
	}
	
	/**
	 * @return the homeScreenVersion
	 */
	public int getHomeScreenVersion() {
		int version = 0;
		try {
			version = Integer.parseInt(homeScreenVersion);
		} catch (NumberFormatException e) {
			// do nothing
		}
		return version;
	}

	/**
	 * @param homeScreenVersion the homeScreenVersion to set
	 */
	public void setHomeScreenVersion(String homeScreenVersion) {
		this.homeScreenVersion = homeScreenVersion;
	}

	/**
	 * @return the homeScreenUrl
	 */
	public String getHomeScreenUrl() {
		return homeScreenUrl;
	}

	/**
	 * @param homeScreenUrl the homeScreenUrl to set
	 */
	public void setHomeScreenUrl(String homeScreenUrl) {
		this.homeScreenUrl = homeScreenUrl;
	}

	/**
	 * @return the navBgColor
	 */
	public String getNavBgColor() {
		return navBgColor;
	}

	/**
	 * @param navBgColor the navBgColor to set
	 */
	public void setNavBgColor(String navBgColor) {
		this.navBgColor = navBgColor;
	}

	/**
	 * @return the navFgColor
	 */
	public String getNavFgColor() {
		return navFgColor;
	}

	/**
	 * @param navFgColor the navFgColor to set
	 */
	public void setNavFgColor(String navFgColor) {
		this.navFgColor = navFgColor;
	}

	/**
	 * @return the appUserAccessLevels
	 */
	public String getAppUserAccessLevels() {
		return appUserAccessLevels;
	}

	/**
	 * @param appUserAccessLevels the appUserAccessLevels to set
	 */
	public void setAppUserAccessLevels(String appUserAccessLevels) {
		this.appUserAccessLevels = appUserAccessLevels;
	}

	/**
	 * @return the appUserAccessMessage
	 */
	public String getAppUserAccessMessage() {
		return appUserAccessMessage;
	}

	/**
	 * @param appUserAccessMessage the appUserAccessMessage to set
	 */
	public void setAppUserAccessMessage(String appUserAccessMessage) {
		this.appUserAccessMessage = appUserAccessMessage;
	}

	/**
	 * @return the whoJson
	 */
	public String getWhoJson() {
		return whoJson;
	}

	/**
	 * @param whoJson the whoJson to set
	 */
	public void setWhoJson(String whoJson) {
		this.whoJson = whoJson;
	}

	/**
	 * @return the presenterJson
	 */
	public String getPresenterJson() {
		return presenterJson;
	}

	/**
	 * @param presenterJson the presenterJson to set
	 */
	public void setPresenterJson(String presenterJson) {
		this.presenterJson = presenterJson;
	}
	
	public String getSpeakerJson() {
		return speakerJson;
	}

	public void setSpeakerJson(String speakerJson) {
		this.speakerJson = speakerJson;
	}

	public boolean hasNextGenVersion() {
		return getHomeScreenVersion() >= 2;
	}

	/**
	 * @return the faq
	 */
	public String getFaq() {
		return faq;
	}

	/**
	 * @param faq the faq to set
	 */
	public void setFaq(String faq) {
		this.faq = faq;
	}

	public void setEventJson(String eventJson) {
		this.eventJson = eventJson;
	}

	public EventJson getEventJson() {
		return EventJson.parse(eventJson);
	}

	/**
	 * @return the appUserJson
	 */
	public String getAppUserJson() {
		return appUserJson;
	}

	/**
	 * @param appUserJson the appUserJson to set
	 */
	public void setAppUserJson(String appUserJson) {
		this.appUserJson = appUserJson;
	}

	/**
	 * @return the boothJson
	 */
	public String getBoothJson() {
		return boothJson;
	}

	/**
	 * @param boothJson the boothJson to set
	 */
	public void setBoothJson(String boothJson) {
		this.boothJson = boothJson;
	}

	/**
	 * @return the expoHubJson
	 */
	public String getExpoHubJson() {
		return expoHubJson;
	}

	/**
	 * @param expoHubJson the expoHubJson to set
	 */
	public void setExpoHubJson(String expoHubJson) {
		this.expoHubJson = expoHubJson;
	}

	/**
	 * @return the presNumberFormat
	 */
	public String getPresNumberFormat() {
		return presNumberFormat;
	}

	/**
	 * @param presNumberFormat the presNumberFormat to set
	 */
	public void setPresNumberFormat(String presNumberFormat) {
		this.presNumberFormat = presNumberFormat;
	}

	/**
	 * @return the byDaySorting
	 */
	public String getByDaySorting() {
		return byDaySorting;
	}

	/**
	 * @param byDaySorting the byDaySorting to set
	 */
	public void setByDaySorting(String byDaySorting) {
		this.byDaySorting = byDaySorting;
	}

	/**
	 * @return the sessionNumberFormat
	 */
	public String getSessionNumberFormat() {
		return sessionNumberFormat;
	}

	/**
	 * @param sessionNumberFormat the sessionNumberFormat to set
	 */
	public void setSessionNumberFormat(String sessionNumberFormat) {
		this.sessionNumberFormat = sessionNumberFormat;
	}

	/**
	 * @return the showPresAbstractBanner
	 */
	public boolean showPresAbstractBanner() {
		return StringUtils.isYes(showPresAbstractBanner);
	}

	/**
	 * @param showPresAbstractBanner the showPresAbstractBanner to set
	 */
	public void setShowPresAbstractBanner(String showPresAbstractBanner) {
		this.showPresAbstractBanner = showPresAbstractBanner;
	}

	/**
	 * @return the killTraffic
	 */
	public boolean killTraffic() {
		return StringUtils.isYes(killTraffic);
	}

	/**
	 * @param killTraffic the killTraffic to set
	 */
	public void setKillTraffic(String killTraffic) {
		this.killTraffic = killTraffic;
	}

	/**
	 * @return the presentationJson
	 */
	public String getPresentationJson() {
		return presentationJson;
	}

	/**
	 * @param presentationJson the presentationJson to set
	 */
	public void setPresentationJson(String presentationJson) {
		this.presentationJson = presentationJson;
	}

	/**
	 * @return the photoLabel
	 */
	public String getPhotoLabel() {
		return photoLabel;
	}

	/**
	 * @param photoLabel the photoLabel to set
	 */
	public void setPhotoLabel(String photoLabel) {
		this.photoLabel = photoLabel;
	}

	/**
	 * @return the messagingLabel
	 */
	public String getMessagingLabel() {
		return messagingLabel;
	}

	/**
	 * @param messagingLabel the messagingLabel to set
	 */
	public void setMessagingLabel(String messagingLabel) {
		this.messagingLabel = messagingLabel;
	}

	public String getArsUrl() {
		return arsUrl;
	}
	
	public String getGlanceRooms() {
		return glanceRooms;
	}
	
	public void setGlanceRooms(String glanceRooms) {
		this.glanceRooms = glanceRooms;
	}

	public String getAppUserZip() {
		return appUserZip;
	}
	
	public void setAppUserZip(String appUserZip) {
		this.appUserZip = appUserZip;
	}

	public void setArsUrl(String arsUrl) {
		this.arsUrl = arsUrl;
	}
	
	public void setAttendeeZip(String attendeeZip) {
		this.attendeeZip = attendeeZip;
	}
	
	public String getAttendeeZip() {
		return attendeeZip;
	}

	public boolean suppressShareUrl() {
		return StringUtils.isYes(suppressShareSlides);
	}

	public void setSuppressShareSlides(String suppressShareSlides) {
		this.suppressShareSlides = suppressShareSlides;
	}
	public String getHamburgerLabels() {
		return hamburgerLabels;
	}

	public void setHamburgerLabels(String hamburgerLabels) {
		this.hamburgerLabels = hamburgerLabels;
	}
}
