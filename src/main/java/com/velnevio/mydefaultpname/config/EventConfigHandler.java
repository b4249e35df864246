/*
 * Parses an event's configuration XML feed and replaces that event's stored settings, pages, maps
 * and expo schedules with what the feed contains. The SAX callbacks must run in document order:
 * startDocument fetches the four DAOs, startElement creates a fresh page, map or expoSchedule
 * record and sets a flag, and endElement routes each finished element's text to the right record.
 * Every value is Base64-decoded before it is set. The closing eventInfo tag is the single commit
 * point: it deletes the old rows for the conference's client and event ids, inserts the collected
 * objects, may start the intro audio service and sets the inherited parsed flag.
 */
package com.velnevio.mydefaultpname.config;

import android.content.Context;
import android.content.Intent;

import com.velnevio.mydefaultpname.booths.hub.ExpoScheduleData;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.dataset.PageData;
import com.velnevio.mydefaultpname.maps.MapData;
import com.velnevio.mydefaultpname.parsers.ConferenceXmlHandler;
import com.velnevio.mydefaultpname.service.IntroAudioService;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * XML-Parser, der alle Konfigurationsdaten aus dem XML-Feed des Events in
 * mehrere Objekte parst und diese am Ende in die Datenbank schreibt.
 */
public final class EventConfigHandler extends ConferenceXmlHandler {
	
	/**
	 * True from a page start tag until its end tag; while set, endElement sends child elements to
	 * the current page. It is tested before inMap and inExpoSchedule, so if more than one flag
	 * were set, page handling would win.
	 */
	private boolean inPage = false;
	/**
	 * True between map start and end tags; child url and label elements then go to the current
	 * map. It is only tested when inPage is false.
	 */
	private boolean inMap = false;

	/** Objektrepräsentation für eine Seite ({@link PageData}): */
	private PageData page = new PageData();
	/** Objektrepräsentation für eine Karte ({@link MapData}): */
	private MapData map = new MapData();
	/** Allgemeine Event-Informationen ({@link ConfigInfo}): */
	private ConfigInfo configInfo = new ConfigInfo();
	
	/**
	 * Current expo schedule record; startElement replaces it at each expoSchedule start tag, so
	 * fields never carry over from the previous entry. It is added to expoSchedules at the
	 * matching end tag.
	 */
	private ExpoScheduleData expoSchedule = new ExpoScheduleData();
	/**
	 * Routes day, date, start and end to the current expo schedule, but only when neither inPage
	 * nor inMap is set, since those branches come first in endElement.
	 */
	private boolean inExpoSchedule = false;

	/** Zwischenspeicher für alle Seiten. Nach dem Laden werden diese in die Datenbank geschrieben: */
	private List<PageData> pages = new ArrayList<PageData>();
	/** Zwischenspeicher für alle Maps. Nach dem Laden werden diese in die Datenbank geschrieben: */
	private List<MapData> maps = new ArrayList<MapData>();
	/** Zwischenspeicher für alle Expo Schedules. Nach dem Laden werden diese in die Datenbank geschrieben: */
	private List<ExpoScheduleData> expoSchedules = new ArrayList<ExpoScheduleData>();
	
	/** DAO für den Zugriff auf die Seiten in der Datenbank: */
	private Dao<PageData, Integer> pageDao = null;
	/** DAO für den Zugriff auf die Maps in der Datenbank: */
	private Dao<MapData, Integer> mapDao = null;
	/** DAO für den Zugriff auf die allgemeinen Event-Informationen in der Datenbank: */
	private Dao<ConfigInfo, Integer> configDao = null;
	
	/** DAO für den Zugriff auf die Expo Schedules in der Datenbank: */
	private Dao<ExpoScheduleData, Integer> expoScheduleDao = null;


	/**
	 * Erzeuge neuen Parser für den XML-Tree mit den generellen Konferenzdaten.
	 * @param context Der aktuelle Kontext
	 * @param conference Unsere Konferenz, die wir gerade importieren
	 */
	public EventConfigHandler(final Context context,
			final Conference conference) {
		// context, conference, database, textBuffer and parsed are used in this class but not
		// declared here, so they come from ConferenceXmlHandler through this constructor's super
		// call.
		super(context, conference);
	}

	/**
	 * The DAOs must be fetched here before any element is handled; if they were still null when
	 * eventInfo closes, the first deleteBuilder call would throw, and the catch block would
	 * rethrow that failure as a SAXException.
	 */
	@Override
	public final void startDocument() throws SAXException {
		// The superclass setup runs first, so the database reference it provides is ready when the
		// DAOs are requested below.
		super.startDocument();
		
		// Each DAO is looked up by entity class; the same four DAOs serve both the deletes and the
		// inserts in endElement.
		pageDao = database.getTableDao(PageData.class);
		mapDao = database.getTableDao(MapData.class);
		configDao = database.getTableDao(ConfigInfo.class);
		expoScheduleDao = database.getTableDao(ExpoScheduleData.class);
	}

	/**
	 * Nothing is written to the database here; all writes happen when the eventInfo element
	 * closes, so a document without that element stores nothing.
	 */
	@Override
	public final void endDocument() throws SAXException {
		super.endDocument();
	}

	/**
	 * Wir stoßen auf neue Tags, deshalb müssen wir unseren Status entsprechend ändern,
	 * bzw. neue Elemente einfügen
	 */
	@Override
	public final void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// Only the container tags for repeated records act on a start tag. Every other element is
		// handled entirely in endElement from the collected text, and this method never touches
		// textBuffer.
		if (localName.equals("eventInfo")) {
			// Passiert nichts, wir speichern am Ende alles in einem Rutsch ab
		} else if (localName.equals("page")) {
			// Setting the flag and creating a new object together means the child elements that
			// follow fill a blank page, not the one already added to the pages list.
			inPage = true;
			page = new PageData();
		} else if (localName.equals("map")) {
			// A new MapData object per map block keeps each list entry a separate object, because
			// the previous one is already held in maps.
			inMap = true;
			map = new MapData();
		} else if (localName.equals("expoSchedule")) {
			// Same pattern as for page and map: set the flag, then start an empty record for the
			// day, date, start and end children.
			inExpoSchedule = true;
			expoSchedule = new ExpoScheduleData();
		}
	}

	/**
	 * Called for every closing tag. The text read here is whatever accumulated since the buffer
	 * was last cleared, which for a leaf such as a label element is its content. A label outside
	 * page and map sets the config's map label. That test comes before the inExpoSchedule branch,
	 * so a label inside an expoSchedule block also lands there.
	 */
	@Override
	public final void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Any exception from decoding, setters or DAO calls is caught at the end of this method.
		// Only failures on eventInfo stop the parse.
		try {
			// The text is copied before the buffer is reset, so the value for this element
			// survives the clear on the next line.
			String data = textBuffer.toString();
			
			/*
			 * Bereinige den Puffer
			 */
			textBuffer.setLength(0);
			
			// The commit order is: delete the old config, page and map rows; insert the new
			// config; maybe start the audio service; insert pages and maps; then delete and
			// reinsert expo schedules. Each delete and create is its own DAO call, so an exception
			// partway skips the remaining steps and goes to the catch block.
			if (localName.equals("eventInfo")) {
				/* ********************************************************
				 * Ende des ganzen eventInfo Objekts - alle gesammelten Objekte
				 * werden nun in die SQLite-Datenbank geschrieben
				 * ********************************************************
				 */
				// Lösche alle alten Daten dieses Events
				DeleteBuilder<ConfigInfo,Integer> deleteConfigBuilder = configDao.deleteBuilder();
				// Only rows whose appClientID and appEventID both match the current conference are
				// removed. For example, with client 7 and event 3, rows for client 7 and event 4
				// stay.
				deleteConfigBuilder.where().eq("appClientID", conference.getClientId()).and().eq("appEventID", conference.getEventId());
				// prepare turns the builder into a statement. The delete returns a row count,
				// which is not used.
				configDao.delete(deleteConfigBuilder.prepare());

				// The same client and event filter clears this event's pages before the new list
				// is inserted.
				DeleteBuilder<PageData,Integer> deletePageBuilder = pageDao.deleteBuilder();
				deletePageBuilder.where().eq("appClientID", conference.getClientId()).and().eq("appEventID", conference.getEventId());
				pageDao.delete(deletePageBuilder.prepare());

				// The same client and event filter clears this event's maps.
				DeleteBuilder<MapData,Integer> deleteMapBuilder = mapDao.deleteBuilder();
				deleteMapBuilder.where().eq("appClientID", conference.getClientId()).and().eq("appEventID", conference.getEventId());
				mapDao.delete(deleteMapBuilder.prepare());

				// Speichere alle Neu
				configInfo.setAppClientID(conference.getClientId());
				// The config object is stamped with the conference ids just before it is inserted,
				// so values from the feed for these two fields never reach the database.
				configInfo.setAppEventID(conference.getEventId());
				// Exactly one ConfigInfo row is created per parse. It holds every top-level value
				// set during the parse, because configInfo is only created once, when the field is
				// initialised.
				configDao.create(configInfo);
				
				// The service is started only when audioIntro has text. That field is filled by an
				// earlier audioIntro element, so if the element is missing or empty, no service
				// starts.
				if (StringUtils.hasText(configInfo.getAudioIntro())) {
					// Starte den Intro-Audio-Service:
					Intent queryRunner = 
						    new Intent(context, IntroAudioService.class);
					// The decoded audioIntro value is passed to the service as an intent extra
					// under the key the service defines.
					queryRunner.putExtra(IntroAudioService.EXTRA_AUDIO_INTRO, 
							configInfo.getAudioIntro());
					// The service starts before the page, map and expo rows are inserted, so it
					// can run even if a later insert fails.
					context.startService(queryRunner);
				    
				}
				
				// Each collected page gets the conference ids and is inserted. The list is filled
				// in document order by the page end tags.
				for (PageData d : pages) {
					d.setAppEventID(conference.getEventId());
					d.setAppClientID(conference.getClientId());
					pageDao.create(d);
				}
				// Maps are stamped and inserted the same way as pages.
				for (MapData d : maps) {
					d.setAppEventID(conference.getEventId());
					d.setAppClientID(conference.getClientId());
					mapDao.create(d);
				}
				
				
				// Expo schedules are deleted only here, after the other inserts, using the same
				// client and event filter.
				DeleteBuilder<ExpoScheduleData,Integer> deleteExpoScheduleBuilder = expoScheduleDao.deleteBuilder();
				deleteExpoScheduleBuilder.where().eq("appClientID", conference.getClientId()).and().eq("appEventID", conference.getEventId());
				expoScheduleDao.delete(deleteExpoScheduleBuilder.prepare());
				
				// Each expo schedule collected from expoSchedule end tags is stamped with the
				// conference ids and inserted.
				for (ExpoScheduleData d : expoSchedules) {
					d.setAppEventID(conference.getEventId());
					d.setAppClientID(conference.getClientId());
					expoScheduleDao.create(d);
				}

				// Reached only when every delete and insert above succeeded. If any step throws,
				// the flag is never set.
				parsed = true;
			} else if (localName.equals("pages")) {
			} else if (localName.equals("page")) {
				// Clearing the flag first means the next elements are treated as top-level again.
				// The finished page is then queued for the commit at eventInfo.
				inPage = false;
				pages.add(page);
			} else if (localName.equals("map")) {
				// Closing a map block returns routing to the top level and queues the finished
				// map.
				inMap = false;
				maps.add(map);
			} else if (localName.equals("expoSchedule")) {
				// Closing an expoSchedule block returns routing to the top level and queues the
				// finished schedule for the commit at eventInfo.
				inExpoSchedule = false;
				expoSchedules.add(expoSchedule);
			} else if (localName.equals("label") && !inMap && !inPage) {
				/*
				 * Ein Label außerhalb eines page- oder map-Blocks
				 * wird als Karten-Label gesetzt
				 */
				configInfo.setLabelMap(AppUtils.decodeBase64(data));
			} else if (localName.equals("maps")) {
				/*
				 * Container-Element, hier ist nichts zu tun
				 */
			} else if (inPage) {
				/*
				 * Wir sind in einem "page"-Block, nicht im Konferenz-Block.
				 * Konferenz-Daten dürfen hier nicht gesetzt werden
				 */
				if (localName.equals("label")) {
					// A label inside a page reaches this line because the earlier label branch
					// excludes inPage. Its value becomes the page's label, not the config's map
					// label.
					page.setLabel(AppUtils.decodeBase64(data));
				} else if (localName.equals("type")) {
					page.setType(AppUtils.decodeBase64(data));
				} else if (localName.equals("info")) {
					page.setInfo(AppUtils.decodeBase64(data));
				} else {
					// An element inside a page that is not label, type or info is passed to the
					// inherited reporting method with its raw text. Parsing then goes on with the
					// next element.
					reportUnknownElement(page, localName, data);
				}
			} else if (inMap) {
				/*
				 * Wir sind in einem "map"-Block, nicht im Konferenz-Block.
				 * Konferenz-Daten dürfen hier nicht gesetzt werden
				 */
				if (localName.equals("url")) {
					// Inside a map block only url and label are recognised. Their Base64 text is
					// decoded before it is stored on the current map.
					map.setUrl(AppUtils.decodeBase64(data));
				} else if (localName.equals("label")) {
					map.setLabel(AppUtils.decodeBase64(data));
				} else {
					// Any other child of a map is reported, not stored, and does not end the map
					// block.
					reportUnknownElement(map, localName, data);
				}
			} else if (inExpoSchedule) {
				// Reached only when inExpoSchedule is set and neither inPage nor inMap is. Each of
				// the four fields is decoded the same way.
				if (localName.equals("day")) {
					expoSchedule.setDay(AppUtils.decodeBase64(data));
				} else if (localName.equals("date")) {
					expoSchedule.setDate(AppUtils.decodeBase64(data));
				} else if (localName.equals("start")) {
					expoSchedule.setStart(AppUtils.decodeBase64(data));
				} else if (localName.equals("end")) {
					expoSchedule.setEnd(AppUtils.decodeBase64(data));
				} else {
					// Unknown children of expoSchedule are reported against the current schedule
					// object.
					reportUnknownElement(expoSchedule, localName, data);
				}
			} else {
				// Top-level elements are matched by exact, case-sensitive name, and the first
				// match wins. Container tags such as eventInfo, pages and maps were handled above,
				// so they never reach this list.
				if (localName.equals("updateToken")) {
					configInfo.setUpdateToken(AppUtils.decodeBase64(data));
				} else if (localName.equals("appId")) {
					configInfo.setAppId(AppUtils.decodeBase64(data));
				} else if (localName.equals("posterEventId")) {
					configInfo.setPosterEventId(AppUtils.decodeBase64(data));
				} else if (localName.equals("posterClientId")) {
					configInfo.setPosterClientId(AppUtils.decodeBase64(data));
				} else if (localName.equals("hasPosters")) {
					// Flag-style values such as hasPosters are passed on exactly as the decoder
					// returns them. This handler does no boolean or number parsing.
					configInfo.setHasPosters(AppUtils.decodeBase64(data));
				} else if (localName.equals("hasAttendees")) {
					configInfo.setHasAttendees(AppUtils.decodeBase64(data));
				} else if (localName.equals("hasSearchByDate")) {
					configInfo.setHasSearchByDate(AppUtils.decodeBase64(data));
				} else if (localName.equals("hasExhibitors")) {
					configInfo.setHasExhibitors(AppUtils.decodeBase64(data));
				} else if (localName.equals("hasItinerary")) {
					configInfo.setHasItinerary(AppUtils.decodeBase64(data));
				} else if (localName.equals("hasPresentationNumbers")) {
					configInfo.setHasPresentationNumbers(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("showSpeakerBios")) {
					configInfo.setShowSpeakerBios(AppUtils.decodeBase64(data));
				} else if (localName.equals("showExhibitorSendInfo")) {
					configInfo.setShowExhibitorSendInfo(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("showSpeakerPhotos")) {
					configInfo
							.setShowSpeakerPhotos(AppUtils.decodeBase64(data));
				} else if (localName.equals("appMaxLevel")) {
					// appMaxLevel is likewise stored as decoded text, with no range check here.
					configInfo.setAppMaxLevel(AppUtils.decodeBase64(data));
				} else if (localName.equals("showTracks")) {
					configInfo.setShowTracks(AppUtils.decodeBase64(data));
				} else if (localName.equals("showExBooths")) {
					configInfo.setShowExBooths(AppUtils.decodeBase64(data));
				} else if (localName.equals("showExCats")) {
					configInfo.setShowExCats(AppUtils.decodeBase64(data));
				} else if (localName.equals("showAAGlance")) {
					configInfo.setShowAAGlance(AppUtils.decodeBase64(data));
				} else if (localName.equals("showAttendeeOrg")) {
					configInfo.setShowAttendeeOrg(AppUtils.decodeBase64(data));
				} else if (localName.equals("showAttendeeCity")) {
					configInfo.setShowAttendeeCity(AppUtils.decodeBase64(data));
				} else if (localName.equals("showAttendeeState")) {
					configInfo
							.setShowAttendeeState(AppUtils.decodeBase64(data));
				} else if (localName.equals("showAttendeeCountry")) {
					configInfo.setShowAttendeeCountry(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("showHappeningNow")) {
					configInfo
							.setShowHappeningNow(AppUtils.decodeBase64(data));
				} else if (localName.equals("labelScheduleAtAGlance")) {
					configInfo.setLabelScheduleAtAGlance(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("labelSearchByDay")) {
					configInfo.setLabelSearchByDay(AppUtils.decodeBase64(data));
				} else if (localName.equals("labelSearchByTime")) {
					configInfo
							.setLabelSearchByTime(AppUtils.decodeBase64(data));
				} else if (localName.equals("labelSearchBySpeaker")) {
					configInfo.setLabelSearchBySpeaker(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("labelSearchByTrack")) {
					configInfo
							.setLabelSearchByTrack(AppUtils.decodeBase64(data));
				} else if (localName.equals("labelPresentationTitles")) {
					configInfo.setLabelPresentationTitles(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("labelEducationSection")) {
					configInfo.setLabelEducationSection(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("labelPresentationSection")) {
					configInfo.setLabelPresentationSection(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("labelMyPlan")) {
					configInfo.setLabelMyPlan(AppUtils.decodeBase64(data));
				} else if (localName.equals("labelMap")) {
					// The map label can be set by this element or by a bare label element outside
					// page and map. Whichever of the two closes later wins.
					configInfo.setLabelMap(AppUtils.decodeBase64(data));
				} else if (localName.equals("hideExLogos")) {
					configInfo.setHideExLogos(AppUtils.decodeBase64(data));
				} else if (localName.equals("showCourses")) {
					configInfo.setShowCourses(AppUtils.decodeBase64(data));
				} else if (localName.equals("showSessions")) {
					configInfo.setShowSessions(AppUtils.decodeBase64(data));
				} else if (localName.equals("labelSearchByCourse")) {
					configInfo.setLabelSearchByCourse(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("courseList")) {
					configInfo.setCourseList(AppUtils.decodeBase64(data));
				} else if (localName.equals("showThumbsPage")) {
					configInfo.setShowThumbsPage(AppUtils.decodeBase64(data));
				} else if (localName.equals("showAudio")) {
					configInfo.setShowAudio(AppUtils.decodeBase64(data));
				} else if (localName.equals("posterQRscanner")) {
					configInfo.setPosterQRscanner(AppUtils.decodeBase64(data));
				} else if (localName.equals("slideDownloads")) {
					configInfo.setSlideDownloads(AppUtils.decodeBase64(data));
				} else if (localName.equals("showMissingPosters")) {
					configInfo.setShowMissingPosters(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("presentationTurboToken")) {
					configInfo.setPresentationTurboToken(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("posterTurboToken")) {
					configInfo.setPosterTurboToken(AppUtils.decodeBase64(data));
				} else if (localName.equals("showStore")) {
					configInfo.setShowStore(AppUtils.decodeBase64(data));
				} else if (localName.equals("showBrowseByPosterDay")) {
					configInfo.setShowBrowseByPosterDay(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("labelBrowseByPosterDay")) {
					configInfo.setLabelBrowseByPosterDay(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("showBrowseByPosterNumber")) {
					configInfo.setShowBrowseByPosterNumber(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("labelBrowseByPosterNumber")) {
					configInfo.setLabelBrowseByPosterNumber(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("labelPosterTitle")) {
					configInfo
							.setLabelPosterTitle(AppUtils.decodeBase64(data));
				} else if (localName.equals("labelPosterTrack")) {
					configInfo
							.setLabelPosterTrack(AppUtils.decodeBase64(data));
				} else if (localName.equals("labelPosterBookmarked")) {
					configInfo.setLabelPosterBookmarked(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("labelPosterDwonloaded")) {
					configInfo.setLabelPosterDwonloaded(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("exMapDim")) {
					configInfo.setExMapDim(AppUtils.decodeBase64(data));
				} else if (localName.equals("exMapImage")) {
					configInfo.setExMapImage(AppUtils.decodeBase64(data));
				} else if (localName.equals("hasPresentations")) {
					configInfo.setHasPresentations(AppUtils.decodeBase64(data));
				} else if (localName.equals("exClientId")) {
					configInfo.setExClientId(AppUtils.decodeBase64(data));
				} else if (localName.equals("exEventId")) {
					configInfo.setExEventId(AppUtils.decodeBase64(data));
				} else if (localName.equals("eventName")) {
					configInfo.setEventName(AppUtils.decodeBase64(data));
				} else if (localName.equals("eventState")) {
					configInfo.setEventState(AppUtils.decodeBase64(data));
				} else if (localName.equals("hasSocial")) {
					configInfo.setHasSocial(AppUtils.decodeBase64(data));
				} else if (localName.equals("twitterHashtag")) {
					configInfo.setTwitterHashtag(AppUtils.decodeBase64(data));
				} else if (localName.equals("twitterTextPresentation")) {
					configInfo.setTwitterTextPresentation(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("twitterTextExhibitor")) {
					configInfo.setTwitterTextExhibitor(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("twitterTextPresenter")) {
					configInfo.setTwitterTextPresenter(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("twitterTextPhoto")) {
					configInfo.setTwitterTextPhoto(AppUtils.decodeBase64(data));
				} else if (localName.equals("facebookURL")) {
					configInfo.setFacebookURL(AppUtils.decodeBase64(data));
				} else if (localName.equals("labelTwitter")) {
					configInfo.setLabelTwitter(AppUtils.decodeBase64(data));
				} else if (localName.equals("labelFacebook")) {
					configInfo.setLabelFacebook(AppUtils.decodeBase64(data));
				} else if (localName.equals("labelPhoto")) {
					configInfo.setLabelPhoto(AppUtils.decodeBase64(data));
				} else if (localName.equals("labelFriends")) {
					configInfo.setLabelFriends(AppUtils.decodeBase64(data));
				} else if (localName.equals("labelMessaging")) {
					// labelMessaging is also set by the capitalised LabelMessaging element further
					// down. If both appear, the later one overwrites the earlier.
					configInfo.setLabelMessaging(AppUtils.decodeBase64(data));
				} else if (localName.equals("submenuSpot1")) {
					configInfo.setSubmenuSpot1(AppUtils.decodeBase64(data));
				} else if (localName.equals("submenuSpot2")) {
					configInfo.setSubmenuSpot2(AppUtils.decodeBase64(data));
				} else if (localName.equals("submenuSpot3")) {
					configInfo.setSubmenuSpot3(AppUtils.decodeBase64(data));
				} else if (localName.equals("submenuSpot4")) {
					configInfo.setSubmenuSpot4(AppUtils.decodeBase64(data));
				} else if (localName.equals("submenuSpot5")) {
					configInfo.setSubmenuSpot5(AppUtils.decodeBase64(data));
				} else if (localName.equals("sponsor1")) {
					configInfo.setSponsor1(AppUtils.decodeBase64(data));
				} else if (localName.equals("sponsor2")) {
					configInfo.setSponsor2(AppUtils.decodeBase64(data));
				} else if (localName.equals("sponsor3")) {
					configInfo.setSponsor3(AppUtils.decodeBase64(data));
				} else if (localName.equals("eventCity")) {
					configInfo.setEventCity(AppUtils.decodeBase64(data));
				} else if (localName.equals("eventWebsite")) {
					configInfo.setEventWebsite(AppUtils.decodeBase64(data));
				} else if (localName.equals("labelSocial")) {
					configInfo.setLabelSocial(AppUtils.decodeBase64(data));
				} else if (localName.equals("twitterTextPoster")) {
					configInfo.setTwitterTextPoster(AppUtils.decodeBase64(data));
				} else if (localName.equals("showBrowseByPresentationNumber")) {
					configInfo.setShowBrowseByPresentationNumber(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("labelBrowseByPresentationNumber")) {
					configInfo.setLabelBrowseByPresentationNumber(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("showPosterFavs")) {
					configInfo.setShowPosterFavs(AppUtils.decodeBase64(data));
				} else if (localName.equals("showDownloadedPosters")) {
					configInfo.setShowDownloadedPosters(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("labelPosterCrawler")) {
					configInfo.setLabelPosterCrawler(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("notifications")) {
					configInfo.setNotifications(AppUtils.decodeBase64(data));
				} else if (localName.equals("posterAudio")) {
					configInfo.setPosterAudio(AppUtils.decodeBase64(data));
				} else if (localName.equals("showAttendeeSpecialty")) {
					configInfo.setShowAttendeeSpecialty(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("slideAccessLevel")) {
					configInfo.setSlideAccessLevel(AppUtils.decodeBase64(data));
				} else if (localName.equals("termsConditionsTitle")) {
					configInfo.setTermsConditionsTitle(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("termsConditionsText")) {
					configInfo
							.setTermsConditionsText(AppUtils.decodeBase64(data));
				} else if (localName.equals("termsConditionsButton")) {
					configInfo.setTermsConditionsButton(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("frontMatterTitle")) {
					configInfo
							.setFrontMatterTitle(AppUtils.decodeBase64(data));
				} else if (localName.equals("frontMatterText")) {
					configInfo.setFrontMatterText(AppUtils.decodeBase64(data));
				} else if (localName.equals("frontMatterButton")) {
					configInfo.setFrontMatterButton(AppUtils.decodeBase64(data));
				} else if (localName.equals("posterAutoplaySecs")) {
					configInfo.setPosterAutoplaySecs(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("posterLocationURL")) {
					configInfo.setPosterLocationURL(AppUtils.decodeBase64(data));
				} else if (localName.equals("photoLocationURL")) {
					configInfo.setPhotoLocationURL(AppUtils.decodeBase64(data));
				} else if (localName.equals("showPosterCrawler")) {
					configInfo.setShowPosterCrawler(AppUtils.decodeBase64(data));
				} else if (localName.equals("twitterURL")) {
					configInfo.setTwitterURL(AppUtils.decodeBase64(data));
				} else if (localName.equals("showPosterTimes")) {
					configInfo.setShowPosterTimes(AppUtils.decodeBase64(data));
				} else if (localName.equals("updateProcessing")) {
					configInfo
							.setUpdateProcessing(AppUtils.decodeBase64(data));
				} else if (localName.equals("updateModes")) {
					configInfo.setUpdateModes(AppUtils.decodeBase64(data));
				} else if (localName.equals("updatePayloadTypes")) {
					configInfo
							.setUpdatePayloadTypes(AppUtils.decodeBase64(data));
				} else if (localName.equals("updateTokens")) {
					configInfo.setUpdateTokens(AppUtils.decodeBase64(data));
				} else if (localName.equals("validationToken")) {
					configInfo
							.setValidationToken(AppUtils.decodeBase64(data));
				} else if (localName.equals("mapdata")) {
					configInfo.setMapdata(AppUtils.decodeBase64(data));
				} else if (localName.equals("hasAppUsers")) {
					configInfo.setHasAppUsers(AppUtils.decodeBase64(data));
				} else if (localName.equals("showPosterBios")) {
					configInfo.setShowPosterBios(AppUtils.decodeBase64(data));
				} else if (localName.equals("showPosterPhotos")) {
					configInfo.setShowPosterPhotos(AppUtils.decodeBase64(data));
				} else if (localName.equals("showPosterSessions")) {
					configInfo
							.setShowPosterSessions(AppUtils.decodeBase64(data));
				} else if (localName.equals("labelBrowseByPosterSession")) {
					configInfo.setLabelBrowseByPosterSession(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("showPosterImages")) {
					configInfo.setShowPosterImages(AppUtils.decodeBase64(data));
				} else if (localName.equals("showPosterPresenters")) {
					configInfo.setShowPosterPresenters(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("supressSharing")) {
					configInfo.setSupressSharing(AppUtils.decodeBase64(data));
				} else if (localName.equals("suppressCamera")) {
					configInfo.setSuppressCamera(AppUtils.decodeBase64(data));
				} else if (localName.equals("calenderInstructions")) {
					configInfo.setCalenderInstructions(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("speakerFilters")) {
					configInfo.setSpeakerFilters(AppUtils.decodeBase64(data));
				} else if (localName.equals("posterPresenterFilters")) {
					configInfo.setPosterPresenterFilters(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("exhibitorColors")) {
					configInfo.setExhibitorColors(AppUtils.decodeBase64(data));
				} else if (localName.equals("supressCalSync")) {
					configInfo.setSupressCalSync(AppUtils.decodeBase64(data));
				} else if (localName.equals("posterTracks")) {
					configInfo.setPosterTracks(AppUtils.decodeBase64(data));
				} else if (localName.equals("enforceStrictSessions")) {
					configInfo.setEnforceStrictSessions(AppUtils
							.decodeBase64(data));
				} else if (localName.equals("labels")) {
					configInfo.setLabels(AppUtils.decodeBase64(data));
				} else if (localName.equals("linkedInURL")) {
					configInfo.setLinkedInURL(AppUtils.decodeBase64(data));
				} else if (localName.equals("showBrowseByPosterPresenter")) {
					configInfo.setShowBrowseByPosterPresenter(AppUtils.decodeBase64(data));
				} else if (localName.equals("slideFmt")) {
					configInfo.setSlideFmt(AppUtils.decodeBase64(data));
				} else if (localName.equals("uto")) {
					// The element name and the setter name match here, as in most branches, so the
					// stored field follows the tag directly.
					configInfo.setUto(AppUtils.decodeBase64(data));
				} else if (localName.equals("slideURL")) {
					configInfo.setSlideURL(AppUtils.decodeBase64(data));
				} else if (localName.equals("phoneExpoMap")) {
					configInfo.setPhoneExpoMap(AppUtils.decodeBase64(data));
				} else if (localName.equals("hideAppUserEmail")) {
					configInfo.setHideAppUserEmail(AppUtils.decodeBase64(data));
				} else if (localName.equals("incLearningObj")) {
					configInfo.setIncLearningObj(AppUtils.decodeBase64(data));
				} else if (localName.equals("incDisclo")) {
					configInfo.setIncDisclo(AppUtils.decodeBase64(data));
				} else if (localName.equals("incAuthorList")) {
					configInfo.setIncAuthorList(AppUtils.decodeBase64(data));
				} else if (localName.equals("bcfo")) {
					configInfo.setBcfo(AppUtils.decodeBase64(data));
				} else if (localName.equals("noSlideAccessMessage")) {
					configInfo.setNoSlideAccessMessage(AppUtils.decodeBase64(data));
				} else if (localName.equals("audioIntro")) {
					// This value is stored during parsing and read back when eventInfo closes,
					// where it decides whether the intro audio service is started.
					configInfo.setAudioIntro(AppUtils.decodeBase64(data));
				} else if (localName.equals("instagramURL")) {
					configInfo.setInstagramURL(AppUtils.decodeBase64(data));
				} else if (localName.equals("showPosterHN")) {
					configInfo.setShowPosterHN(AppUtils.decodeBase64(data));
				} else if (localName.equals("showBrowsebyTopic")) {
					configInfo.setShowBrowsebyTopic(AppUtils.decodeBase64(data));
				} else if (localName.equals("showBrowsebyDateTime")) {
					configInfo.setShowBrowsebyDateTime(AppUtils.decodeBase64(data));
				} else if (localName.equals("posterSort")) {
					configInfo.setPosterSort(AppUtils.decodeBase64(data));
				}else if (localName.equals("tasks")) {
					configInfo.setTasks(AppUtils.decodeBase64(data));
				} else if (localName.equals("tasksText")) {
					configInfo.setTasksText(AppUtils.decodeBase64(data));
				} else if (localName.equals("expoText")) {
					configInfo.setExpoText(AppUtils.decodeBase64(data));
				}else if (localName.equals("expoMenu")) {
					configInfo.setExpoMenu(AppUtils.decodeBase64(data));
				}else if (localName.equals("hideAppUserPhone")) {
					configInfo.setHideAppUserPhone(AppUtils.decodeBase64(data));
				} else if (localName.equals("exButtons")) {
					configInfo.setExButtons(AppUtils.decodeBase64(data));
				} else if (localName.equals("hasSurveys")) {
					configInfo.setHasSurveys(AppUtils.decodeBase64(data));
				} else if (localName.equals("posterZip")) {
					configInfo.setPosterZip(AppUtils.decodeBase64(data));
				} else if (localName.equals("presZip")) {
					configInfo.setPresZip(AppUtils.decodeBase64(data));
				} else if (localName.equals("speakerZip")) {
					configInfo.setSpeakerZip(AppUtils.decodeBase64(data));
				} else if (localName.equals("exZip")) {
					configInfo.setExZip(AppUtils.decodeBase64(data));					
				} else if (localName.equals("rateAppProps")) {
					configInfo.setRateAppProps(AppUtils.decodeBase64(data));					
				} else if (localName.equals("exFloorFont")) {
					configInfo.setExFloorFont(AppUtils.decodeBase64(data));					
				} else if (localName.equals("noExHub")) {
					configInfo.setNoExHub(AppUtils.decodeBase64(data));					
				} else if (localName.equals("hermesUrl")) {
					configInfo.setHermesUrl(AppUtils.decodeBase64(data));					
				} else if (localName.equals("skipAudioAutoPlay")) {
					configInfo.setSkipAudioAutoPlay(AppUtils.decodeBase64(data));					
				} else if (localName.equals("hideUserEmailReq")) {
					configInfo.setHideUserEmailReq(AppUtils.decodeBase64(data));					
				} else if (localName.equals("exFloorFontCo")) {
					configInfo.setExFloorFontCo(AppUtils.decodeBase64(data));					
				} else if (localName.equals("exFloorTextColor")) {
					configInfo.setExFloorTextColor(AppUtils.decodeBase64(data));					
				} else if (localName.equals("exContactButtons")) {
					configInfo.setExContactButtons(AppUtils.decodeBase64(data));					
				} else if (localName.equals("exMapLogoMode")) {
					configInfo.setExMapLogoMode(AppUtils.decodeBase64(data));					
				} else if (localName.equals("exMapNameMode")) {
					configInfo.setExMapNameMode(AppUtils.decodeBase64(data));					
				} else if (localName.equals("exBrochureLabel")) {
					configInfo.setExBrochureLabel(AppUtils.decodeBase64(data));					
				} else if (localName.equals("appUserImageFlag")) {
					configInfo.setAppUserImageFlag(AppUtils.decodeBase64(data));					
				} else if (localName.equals("customPresFields")) {
					configInfo.setCustomPresFields(AppUtils.decodeBase64(data));					
				} else if (localName.equals("expoBrowseByImages")) {
					configInfo.setExpoBrowseByImages(AppUtils.decodeBase64(data));					
				} else if (localName.equals("iNetKa")) {
					// The tag iNetKa maps to the setter setINetKa; the capitalisation differs
					// between the two.
					configInfo.setINetKa(AppUtils.decodeBase64(data));					
				} else if (localName.equals("search")) {
					configInfo.setSearch(AppUtils.decodeBase64(data));
				} else if (localName.equals("exMaxRes")) {
					configInfo.setExMaxRes(AppUtils.decodeBase64(data));
				} else if (localName.equals("whosWhoMode")) {
					configInfo.setWhosWhoMode(AppUtils.decodeBase64(data));
				} else if (localName.equals("whosWhoURL")) {
					configInfo.setWhosWhoURL(AppUtils.decodeBase64(data));
				} else if (localName.equals("whosWhoFilters")) {
					configInfo.setWhosWhoFilters(AppUtils.decodeBase64(data));
				} else if (localName.equals("whosWhoLabel")) {
					configInfo.setWhosWhoLabel(AppUtils.decodeBase64(data));
				} else if (localName.equals("leaderboardURL")) {
					configInfo.setLeaderboardURL(AppUtils.decodeBase64(data));
				} else if (localName.equals("navFgColor")) {
					configInfo.setNavFgColor(AppUtils.decodeBase64(data));
				} else if (localName.equals("navBgColor")) {
					configInfo.setNavBgColor(AppUtils.decodeBase64(data));
				} else if (localName.equals("homeScreenUrl")) {
					configInfo.setHomeScreenUrl(AppUtils.decodeBase64(data));
				} else if (localName.equals("homeScreenVersion")) {
					configInfo.setHomeScreenVersion(AppUtils.decodeBase64(data));
				} else if (localName.equals("menusJson")) {
					configInfo.setMenusJson(AppUtils.decodeBase64(data));
				} else if (localName.equals("ars")) {
					configInfo.setArs(AppUtils.decodeBase64(data));
				} else if (localName.equals("altHomeScreenUrl")) {
					configInfo.setAltHomeScreenUrl(AppUtils.decodeBase64(data));
				} else if (localName.equals("dev1HomeScreenUrl")) {
					configInfo.setDev1HomeScreenUrl(AppUtils.decodeBase64(data));
				} else if (localName.equals("dev2HomeScreenUrl")) {
					configInfo.setDev2HomeScreenUrl(AppUtils.decodeBase64(data));
				} else if (localName.equals("presSharingFlag")) {
					configInfo.setPresSharingFlag(AppUtils.decodeBase64(data));
				} else if (localName.equals("presSharingUrl")) {
					configInfo.setPresSharingUrl(AppUtils.decodeBase64(data));
				} else if (localName.equals("eventUrl")) {
					configInfo.setEventUrl(AppUtils.decodeBase64(data));
				} else if (localName.equals("appUserAccessLevels")) {
					configInfo.setAppUserAccessLevels(AppUtils.decodeBase64(data));
				} else if (localName.equals("appUserAccessMessage")) {
					configInfo.setAppUserAccessMessage(AppUtils.decodeBase64(data));
				} else if (localName.equals("speakerJson")) {
					configInfo.setSpeakerJson(AppUtils.decodeBase64(data));
				} else if (localName.equals("presenterJson")) {
					configInfo.setPresenterJson(AppUtils.decodeBase64(data));
				} else if (localName.equals("whoJson")) {
					configInfo.setWhoJson(AppUtils.decodeBase64(data));
				} else if (localName.equals("faq")) {
					configInfo.setFaq(AppUtils.decodeBase64(data));
				} else if (localName.equals("eventJson")) {
					configInfo.setEventJson(AppUtils.decodeBase64(data));
				} else if (localName.equals("appUserJson")) {
					configInfo.setAppUserJson(AppUtils.decodeBase64(data));
				} else if (localName.equals("boothJson")) {
					configInfo.setBoothJson(AppUtils.decodeBase64(data));
				} else if (localName.equals("expoHubJson")) {
					configInfo.setExpoHubJson(AppUtils.decodeBase64(data));
				} else if (localName.equals("presNumberFormat")) {
					configInfo.setPresNumberFormat(AppUtils.decodeBase64(data));
				} else if (localName.equals("byDaySorting")) {
					configInfo.setByDaySorting(AppUtils.decodeBase64(data));
				} else if (localName.equals("sessionNumberFormat")) {
					configInfo.setSessionNumberFormat(AppUtils.decodeBase64(data));
				} else if (localName.equals("showPresAbstractBanner")) {
					configInfo.setShowPresAbstractBanner(AppUtils.decodeBase64(data));
				} else if (localName.equals("trafficKiller")) {
					// The tag name and the setter differ here: trafficKiller is stored through
					// setKillTraffic. A search for the tag name alone will not find the field.
					configInfo.setKillTraffic(AppUtils.decodeBase64(data));
				} else if (localName.equals("presJson")) {
					// The presJson tag is stored through setPresentationJson.
					configInfo.setPresentationJson(AppUtils.decodeBase64(data));
				} else if (localName.equals("arsUrl")) {
					configInfo.setArsUrl(AppUtils.decodeBase64(data));
				} else if (localName.equals("LabelMessaging")) {
					// The capitalised tag names here share setters with labelMessaging,
					// labelFriends and labelPhoto above. Both spellings are accepted, and the last
					// element in the document wins.
					configInfo.setLabelMessaging(AppUtils.decodeBase64(data));
				} else if (localName.equals("LabelFriends")) {
					configInfo.setLabelFriends(AppUtils.decodeBase64(data));
				} else if (localName.equals("LabelPhoto")) {
					configInfo.setLabelPhoto(AppUtils.decodeBase64(data));
				} else if (localName.equals("aagRooms")) {
					// The aagRooms tag is stored through setGlanceRooms.
					configInfo.setGlanceRooms(AppUtils.decodeBase64(data));
				}else if (localName.equals("appUserDataZip")) {
					// The appUserDataZip tag is stored through setAppUserZip, while attendeeZip on
					// the next branch keeps a matching name.
					configInfo.setAppUserZip(AppUtils.decodeBase64(data));
				}else if (localName.equals("attendeeZip")) {
					configInfo.setAttendeeZip(AppUtils.decodeBase64(data));
				}else if (localName.equals("suppressShareSlides")) {
					configInfo.setSuppressShareSlides(AppUtils.decodeBase64(data));
				} else if (localName.equals("labelsHamburger")) {
					// The labelsHamburger tag is stored through setHamburgerLabels.
					configInfo.setHamburgerLabels(AppUtils.decodeBase64(data));
				} else {
					// Any unmatched top-level element is reported with its raw, undecoded text,
					// and configInfo is left unchanged.
					reportUnknownElement(configInfo, localName, data);
				}
			}
		} catch (Exception e) {
			// Every failure is printed, whatever element was being handled.
			e.printStackTrace();
			// A failure on any other element leaves that field unset or at its earlier value, and
			// parsing goes on. Only the eventInfo commit is treated as fatal.
			if (localName.equals("eventInfo")) {
				// Wrapping the exception in a SAXException stops the SAX parse and passes the
				// cause to the parser's caller. parsed stays false in that case.
				throw new SAXException(e);
			}
		}
	}
}
