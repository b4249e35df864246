// Stand-in for the event's servers (every *.example host and www.eventscribe.com that the app names; none of
// them can be reached here): serves the made-up sample event in stubs/data and keeps what the app posts.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The stand-in server: HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443. The JVM setting
 * {@code jdk.net.hosts.file=stubs/hosts} sends every host name of the app here, so a request is routed by the
 * last segment of its path only (the app names one service under several hosts).
 * <p>
 * Feeds come from the readable XML files in {@code stubs/data/{eventID}/}: the server writes them with every
 * leaf text Base64 encoded, as the app's parsers read them. What the app posts is added to those documents
 * (records only one account sees carry its id in an {@code account} attribute) and shows in later answers.
 * Other paths are files: {@code stubs/data/files/{path}} or a file the app uploaded.
 */
public final class StubServer {

	/** The sample data, relative to the project directory. */
	static final File DATA = new File("stubs/data");

	/** The key and certificate made by stubs/make-cert.sh; the tests trust the same store. */
	static final File KEYSTORE = new File("target/stub-cert.p12");

	static final char[] KEYSTORE_PASSWORD = "stubserver".toCharArray();

	/** Where uploaded audio of exhibitor notes is served from. */
	static final String EXNOTES_LOCATION = "http://www.conference-app.example/uploads/exnotes";

	/** Where uploaded photos are served from. */
	static final String PHOTOS_LOCATION = "http://www.conference-app.example/uploads/photos/";

	/*
	 * Robolectric loads the classes of each test sandbox anew, so the running server is kept in the JVM-wide
	 * system properties: its stop action and the log of requests (JDK types only).
	 */
	private static final String RUNNING = "stubserver.stop";

	private static final String RECEIVED = "stubserver.received";

	/** Feed endpoints: file name of the path → data file (stubs/data/{eventID}/{name}.xml). */
	private static final Map<String, String> FEEDS = new HashMap<>();

	/** The root element of each data file, for an event that has no such file. */
	private static final Map<String, String> ROOTS = new HashMap<>();

	/** Upload endpoints: stored when the post names its account and event. */
	private static final List<String> UPLOADS = List.of("notespushwithimage2014-01.asp",
			"posternotespushwithimage2013-01.asp", "exnotespush2015-01.asp", "appuserpush2016-01.asp", "photopush.asp",
			"surveypushwithimage2014-01.asp", "achievementpush2014-01.asp", "logpush2014-01.asp",
			"messagepush2015-01.asp");

	/** The fields of an account, as AccountParser sets them on AccountDetails. */
	private static final String[] ACCOUNT_FIELDS = {"AccountID", "AccountKey", "AccountEventID", "AccountClientID",
			"AccountFirstName", "AccountLastName", "AccountEmail", "AccountAccessLevel", "AccountUCodesMp3",
			"AccountUCodesPDF", "AccountShareFlag", "AccountShareFirstName", "AccountShareLastName", "AccountQrCodeBlob",
			"AccountRegID", "AccountAssocID", "AccountCustom1", "AccountCustom2", "AccountCustom3", "AccountCustom4",
			"AccountCustom5", "AccountCustom6", "AccountCustom7", "AccountCustom8", "AccountCustom9", "AccountCustom10"};

	static {
		addFeed("eventinfo2016-02.asp", "config", "eventInfo");
		addFeed("dockingpres2016-01.asp", "presentations", "eventInformation");
		addFeed("dockingschedule2016-02.asp", "schedule", "eventInformation");
		addFeed("speaker2016-01.asp", "speakers", "presenterInformation");
		addFeed("posterdocking2015-01.asp", "posters", "eventInformation");
		addFeed("posternotesdocking2013-01.asp", "posternotes", "posterNotes");
		addFeed("dockingex2014-05.asp", "exhibitors", "exhibitorInformation");
		addFeed("exnotesdocking2013-01.asp", "exnotes", "exNotes");
		addFeed("presentationnotesdocking2014-01.asp", "notes", "notes");
		addFeed("appusers2016-01.asp", "appusers", "appUserInformation");
		addFeed("attendeedocking2016-01.asp", "attendees", "attendeeInformation");
		addFeed("messages2014-01.asp", "messages", "messages");
		addFeed("tasks2014-01.asp", "tasks", "taskList");
		addFeed("achievementspull2014-01.asp", "achievements", "aList");
		addFeed("surveydocking2014-01.asp", "surveys", "surveys");
		addFeed("news2014-01.asp", "news", "news");
		addFeed("userscheduledocking2016-01.asp", "meetings", "data");
		addFeed("whoswho2016-01.asp", "whoswho", "whoData");
		addFeed("leaderboard2016-01.asp", "players", "huntData");
		ROOTS.put("accounts", "accounts");
		ROOTS.put("favorites", "favorites");
		ROOTS.put("answers", "answers");
	}

	private static void addFeed(String endpoint, String name, String root) {
		FEEDS.put(endpoint, name);
		ROOTS.put(name, root);
	}

	private final HttpServer http;

	private final HttpsServer https;

	/** Every document in use, by "{eventID}/{data file}"; loaded from stubs/data on first use. */
	private final Map<String, Document> documents = new HashMap<>();

	/** Files the app uploaded, by path. */
	private final Map<String, byte[]> uploads = new HashMap<>();

	/** The last id given to a new record. */
	private int lastId = 9000;

	private StubServer() throws Exception {
		InetAddress local = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(KEYSTORE)) {
			keys.load(in, KEYSTORE_PASSWORD);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, KEYSTORE_PASSWORD);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);

		http = HttpServer.create(new InetSocketAddress(local, 80), 50);
		https = HttpsServer.create(new InetSocketAddress(local, 443), 50);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		http.createContext("/", this::handle);
		https.createContext("/", this::handle);
		http.start();
		https.start();
	}

	/** Starts the server unless it runs already in this JVM. */
	public static synchronized void start() throws Exception {
		if (System.getProperties().get(RUNNING) == null) {
			StubServer server = new StubServer();
			System.getProperties().put(RUNNING, (Runnable) server::halt);
		}
	}

	/** Stops the server of this JVM; the next start() begins again from the data files. */
	public static synchronized void stop() {
		Runnable halt = (Runnable) System.getProperties().remove(RUNNING);
		if (halt != null) {
			halt.run();
		}
		received().clear();
	}

	/** The fields of every request whose path ended in {@code fileName} (lower case), oldest first. */
	public static List<Map<String, String>> received(String fileName) {
		return received().computeIfAbsent(fileName, k -> Collections.synchronizedList(new ArrayList<>()));
	}

	@SuppressWarnings("unchecked")
	private static Map<String, List<Map<String, String>>> received() {
		return (Map<String, List<Map<String, String>>>) System.getProperties()
				.computeIfAbsent(RECEIVED, k -> new ConcurrentHashMap<String, List<Map<String, String>>>());
	}

	/** The README's start: runs the server until the process ends. */
	public static void main(String[] args) throws Exception {
		start();
		System.out.println("Stand-in server on 127.0.0.1:80 (http) and :443 (https), data " + DATA.getAbsolutePath());
	}

	private void halt() {
		http.stop(0);
		https.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
			Map<String, byte[]> files = new HashMap<>();
			Map<String, String> p = fields(ex, files);
			received(name).add(Collections.unmodifiableMap(new TreeMap<>(p)));
			synchronized (this) {
				route(ex, path, name, p, files);
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", new byte[0]);
		}
	}

	private void route(HttpExchange ex, String path, String name, Map<String, String> p, Map<String, byte[]> files)
			throws Exception {
		String event = p.getOrDefault("EventID", "");
		String account = p.getOrDefault("AccountID", "");
		if (UPLOADS.contains(name) && !has(p, "AccountID", "EventID")) {
			send(ex, 400, "text/plain", new byte[0]);
			return;
		}
		switch (name) {
		case "containerinfo2016-02.asp":
			sendXml(ex, document("", "container").getDocumentElement());
			return;
		case "launchpad2016-01.asp":
			login(ex, p);
			return;
		case "accountcreate2015-02.asp":
			createAccount(ex, p);
			return;
		case "accountquery.asp":
			sendText(ex, find(event, "accounts", "AccountEmail", p.get("Email")) != null ? "1" : "0");
			return;
		case "accountregister2013-01.asp":
			sendText(ex, register(p) ? "Halvard" : "0");
			return;
		case "favpush2016-01.asp":
			sendText(ex, pushFavorite(p));
			return;
		case "favpushex2016-01.asp":
			if (!has(p, "eventID", "accountID", "boothID")) {
				sendText(ex, "0");
				return;
			}
			favorite(event, account, "ex", p.get("boothID"), p.get("isScheduled"));
			favorite(event, account, "exv", p.get("boothID"), p.getOrDefault("isVisited", "0"));
			sendText(ex, "Sampleton");
			return;
		case "posterbookmark2015-01.asp":
			if (!has(p, "EventID", "AccountID", "posterid")) {
				sendText(ex, "0");
				return;
			}
			favorite(event, account, "posters", p.get("posterid"), p.get("posterBookmark"));
			sendText(ex, "Hollowbrook");
			return;
		case "favpull2016-02.asp":
			sendText(ex, favorites(event, account) + "@@@Smithson");
			return;
		case "deviceinfoandroid2013-03.asp":
			sendText(ex, has(p, "deviceId", "EventID", "AccountID") ? "Vandermeer" : "0");
			return;
		case "exhibitortrackingupdate.asp":
		case "exhibitorsendinfo.asp":
			sendText(ex, has(p, "EventId", "CompanyID", "AccountID") ? "Thistlewood" : "0");
			return;
		case "summarylauncheremail.asp":
			sendText(ex, find(p.get("AccountEventID"), "accounts", "AccountKey", p.get("AccountKey")) != null ? "1" : "0");
			return;
		case "summarylauncher.asp":
			send(ex, 200, "text/html; charset=utf-8", summary(p).getBytes(StandardCharsets.UTF_8));
			return;
		case "connectioncheck.asp":
			sendText(ex, "Brightwater");
			return;
		case "statspush.asp":
			sendText(ex, has(p, "eventID", "accountKey") ? "1" : "0");
			return;
		case "notespushwithimage2014-01.asp":
			pushSlideNote(p, files);
			break;
		case "posternotespushwithimage2013-01.asp":
			Element posterNote = upsert(event, "posternotes", "notes", p.get("AccountID"), "notesPosterID", p.get("PosterID"));
			set(posterNote, "notesText", p.get("PosterNotes"));
			break;
		case "exnotespush2015-01.asp":
			pushExhibitorNote(p, files);
			break;
		case "appuserpush2016-01.asp":
			pushProfile(p, files);
			break;
		case "photopush.asp":
			if (files.containsKey("file")) {
				uploads.put("/uploads/photos/" + p.get("photoGUID") + ".jpg", files.get("file"));
			}
			break;
		case "surveypushwithimage2014-01.asp":
			Element answer = upsert(event, "answers", "answer", p.get("AccountID"), "QuestionID", p.get("QuestionID"));
			set(answer, "SurveyID", p.get("SurveyID"));
			set(answer, "PresentationID", p.get("PresentationID"));
			set(answer, "QuestionResponse", p.get("QuestionResponse"));
			break;
		case "achievementpush2014-01.asp":
			pushAchievement(p);
			break;
		case "logpush2014-01.asp":
			break;
		case "messagepush2015-01.asp":
			pushMessage(p);
			break;
		case "userschedulepush2016-01.asp":
			sendText(ex, pushMeeting(p));
			return;
		default:
			if (FEEDS.containsKey(name)) {
				sendXml(ex, feed(event, FEEDS.get(name), account, p));
			} else if (name.endsWith(".zip")) {
				sendZip(ex, path);
			} else {
				sendFile(ex, path);
			}
			return;
		}
		// an upload, stored
		sendText(ex, "1");
	}

	// ---------------------------------------------------------------- accounts

	/** Login by e-mail and password, or by account id (badge QR code): answers the account or an error. */
	private void login(HttpExchange ex, Map<String, String> p) throws IOException {
		String event = p.getOrDefault("eventID", "");
		Element account;
		if (p.containsKey("aid")) {
			account = find(event, "accounts", "AccountID", p.get("aid"));
		} else {
			account = find(event, "accounts", "AccountEmail", p.get("Username"));
			if (account != null && !text(account, "password").equals(p.get("password"))) {
				account = null;
			}
		}
		if (account == null) {
			sendXml(ex, error("Invalid username or password. Please try again."));
		} else {
			sendXml(ex, answer(account));
		}
	}

	/**
	 * Creates an account from name and e-mail (its access key, the password, is made here), or answers the
	 * account that has the e-mail already.
	 */
	private void createAccount(HttpExchange ex, Map<String, String> p) throws IOException {
		String event = p.getOrDefault("EventID", "");
		String email = p.getOrDefault("Email", "").trim();
		if (!email.contains("@") || p.getOrDefault("FirstName", "").trim().isEmpty()
				|| p.getOrDefault("LastName", "").trim().isEmpty()) {
			sendXml(ex, error("Please enter your first name, last name and a valid e-mail address."));
			return;
		}
		Element account = find(event, "accounts", "AccountEmail", email);
		if (account == null) {
			Element root = document(event, "accounts").getDocumentElement();
			account = root.getOwnerDocument().createElement("AccountDetails");
			root.appendChild(account);
			String id = newId();
			String key = String.format("K%07d", Integer.parseInt(id) * 7919 % 10000000);
			String first = p.get("FirstName").trim();
			String last = p.get("LastName").trim();
			String badge = String.join("|", id, first, last, email, "", "1");
			set(account, "password", key);
			for (String field : ACCOUNT_FIELDS) {
				set(account, field, "");
			}
			set(account, "AccountID", id);
			set(account, "AccountKey", key);
			set(account, "AccountEventID", event);
			set(account, "AccountClientID", p.getOrDefault("ClientID", ""));
			set(account, "AccountFirstName", first);
			set(account, "AccountLastName", last);
			set(account, "AccountEmail", email);
			set(account, "AccountAccessLevel", "1");
			set(account, "AccountShareFlag", "0");
			set(account, "AccountQrCodeBlob", Base64.getEncoder().encodeToString(badge.getBytes(StandardCharsets.UTF_8)));
		}
		sendXml(ex, answer(account));
	}

	/** Basic profile: the new name (and e-mail) of an account. */
	private boolean register(Map<String, String> p) {
		Element account = find(p.get("EventID"), "accounts", "AccountID", p.get("AccountID"));
		if (account == null) {
			return false;
		}
		set(account, "AccountFirstName", p.get("FirstName"));
		set(account, "AccountLastName", p.get("LastName"));
		if (p.containsKey("Email")) {
			set(account, "AccountEmail", p.get("Email"));
		}
		return true;
	}

	/** The account's details as AccountParser reads them (without the password). */
	private static Element answer(Element account) {
		Document doc = account.getOwnerDocument();
		Element root = doc.createElement("launchpad");
		Element details = (Element) account.cloneNode(true);
		for (Element e : children(details)) {
			if (e.getTagName().equals("password")) {
				details.removeChild(e);
			}
		}
		root.appendChild(details);
		return root;
	}

	/**
	 * A failed login or account creation: accountErrors comes first, so AccountParser does not save the
	 * account; the create-account service shows the message that comes back as the AccountID.
	 */
	private static Element error(String message) {
		Document doc = newDocument();
		Element root = doc.createElement("launchpad");
		set(root, "accountErrors", message);
		Element details = doc.createElement("AccountDetails");
		set(details, "AccountID", message);
		root.appendChild(details);
		return root;
	}

	/** Profile push: the account's app-user entry (made on the first push) and its share flag. */
	private void pushProfile(Map<String, String> p, Map<String, byte[]> files) {
		String event = p.get("eventID");
		String id = p.get("accountID");
		Element user = find(event, "appusers", "accountID", id);
		if (user == null) {
			Element root = document(event, "appusers").getDocumentElement();
			user = root.getOwnerDocument().createElement("appUser");
			root.appendChild(user);
			set(user, "accountID", id);
			set(user, "bookmarked", "0");
		}
		String[][] names = {{"firstName", "firstName"}, {"lastName", "lastName"}, {"position", "position"},
				{"org", "organization"}, {"city", "city"}, {"state", "state"}, {"country", "country"},
				{"cellPhone", "cellPhone"}, {"officePhone", "officePhone"}, {"email", "email"}, {"asf", "shareStatus"}};
		for (String[] n : names) {
			set(user, n[1], p.getOrDefault(n[0], ""));
		}
		for (Map.Entry<String, String> e : p.entrySet()) {
			if (e.getKey().toLowerCase(Locale.ROOT).startsWith("custom")) {
				set(user, e.getKey(), e.getValue());
			}
		}
		if (files.containsKey("file")) {
			uploads.put("/uploads/photos/appuser-" + id + ".jpg", files.get("file"));
			set(user, "photo", PHOTOS_LOCATION + "appuser-" + id + ".jpg");
		} else if ("1".equals(p.get("PhotoDeleteFlag"))) {
			set(user, "photo", "");
		}
		Element account = find(event, "accounts", "AccountID", id);
		if (account != null) {
			set(account, "AccountShareFlag", p.getOrDefault("asf", "0"));
			set(account, "AccountShareFirstName", p.getOrDefault("firstName", ""));
			set(account, "AccountShareLastName", p.getOrDefault("lastName", ""));
		}
	}

	// ---------------------------------------------------------------- favourites

	/** One favourite push: the marker each caller checks for, by the kind of id it sends. */
	private String pushFavorite(Map<String, String> p) {
		String[][] kinds = {{"presentationID", "pres", "Brightwater"}, {"presenterID", "presenter", "Hartwell"},
				{"posterpresenterID", "posterpresenter", "Brightwater"}, {"whoID", "whoswho", "Doevale"},
				{"appUserID", "appusers", "Brightwater"}};
		for (String[] kind : kinds) {
			if (has(p, kind[0], "eventID", "accountID")) {
				favorite(p.get("eventID"), p.get("accountID"), kind[1], p.get(kind[0]), p.get("isScheduled"));
				return kind[2];
			}
		}
		return "0";
	}

	/** Adds ("1") or removes a favourite of one type. */
	private void favorite(String event, String account, String type, String id, String on) {
		Element root = document(event, "favorites").getDocumentElement();
		for (Element fav : children(root)) {
			if (fav.getAttribute("account").equals(account) && fav.getAttribute("type").equals(type)
					&& fav.getAttribute("id").equals(id)) {
				root.removeChild(fav);
			}
		}
		if ("1".equals(on)) {
			Element fav = root.getOwnerDocument().createElement("fav");
			fav.setAttribute("account", account);
			fav.setAttribute("type", type);
			fav.setAttribute("id", id);
			root.appendChild(fav);
		}
	}

	/** The account's favourites as FavoritesPull reads them: "type-id,id&type-id". */
	private String favorites(String event, String account) {
		Map<String, List<String>> byType = new LinkedHashMap<>();
		for (Element fav : children(document(event, "favorites").getDocumentElement())) {
			if (fav.getAttribute("account").equals(account)) {
				byType.computeIfAbsent(fav.getAttribute("type"), k -> new ArrayList<>()).add(fav.getAttribute("id"));
			}
		}
		List<String> parts = new ArrayList<>();
		byType.forEach((type, ids) -> parts.add(type + "-" + String.join(",", ids)));
		return String.join("&", parts);
	}

	// ---------------------------------------------------------------- notes, messages, meetings, tasks

	private void pushSlideNote(Map<String, String> p, Map<String, byte[]> files) {
		String event = p.get("eventID");
		String account = p.get("AccountID");
		String presentation = p.get("presentationID");
		String slide = p.get("presentationSlideNumber");
		Element note = null;
		for (Element n : children(document(event, "notes").getDocumentElement())) {
			if (n.getAttribute("account").equals(account) && text(n, "notesPresentationID").equals(presentation)
					&& text(n, "notesSlideNumber").equals(slide)) {
				note = n;
			}
		}
		if (note == null) {
			note = upsert(event, "notes", "note", account, "notesID", newId());
			set(note, "notesPresentationID", presentation);
			set(note, "notesSlideNumber", slide);
		}
		set(note, "notesUNIXstamp", now());
		set(note, "notesText", p.get("presentationSlideNotes"));
		set(note, "notesBookmark", p.get("presentationSlideBookmark"));
		set(note, "notesU", p.getOrDefault("u", "0"));
		if (files.containsKey("file")) {
			uploads.put("/uploads/notes/" + account + "-" + presentation + "-" + slide + ".png", files.get("file"));
		}
	}

	private void pushExhibitorNote(Map<String, String> p, Map<String, byte[]> files) {
		String event = p.get("EventID");
		String booth = p.get("BoothID");
		String company = p.get("CompanyID");
		Element note = null;
		for (Element n : children(document(event, "exnotes").getDocumentElement())) {
			if (n.getAttribute("account").equals(p.get("AccountID")) && text(n, "notesBoothID").equals(booth)
					&& text(n, "notesCompanyID").equals(company)) {
				note = n;
			}
		}
		if (note == null) {
			note = upsert(event, "exnotes", "exNote", p.get("AccountID"), "notesID", newId());
			set(note, "notesEventID", event);
			set(note, "notesClientID", p.get("ClientID"));
			set(note, "notesAccountID", p.get("AccountID"));
			set(note, "notesBoothID", booth);
			set(note, "notesCompanyID", company);
		}
		set(note, "notesUNIXstamp", now());
		set(note, "notesText", p.get("CompanyNotes"));
		if (files.containsKey("file")) {
			String file = p.get("ClientID") + "-" + event + "-" + company + "-" + booth + ".m4a";
			uploads.put("/uploads/exnotes/" + file, files.get("file"));
			set(note, "notesAudioFileName", file);
			set(note, "notesAudioSize", String.valueOf(files.get("file").length));
			set(note, "notesAudioLocation", EXNOTES_LOCATION);
		}
	}

	/** A message or reply: the recipient (accountTO) sees it in the next messages answer. */
	private void pushMessage(Map<String, String> p) {
		Element message = upsert(p.get("eventID"), "messages", "message", p.get("accountTO"), "guid", p.get("guid"));
		if (text(message, "id").isEmpty()) {
			set(message, "id", newId());
		}
		set(message, "sentUnixTimeStamp", now());
		set(message, "type", "m");
		set(message, "from", p.get("accountID"));
		set(message, "to", p.get("accountTO"));
		set(message, "title", p.get("title"));
		set(message, "msg", p.get("msg"));
		set(message, "link", p.get("link"));
		set(message, "image", "");
		set(message, "bookmarked", "0");
		set(message, "viewed", "0");
	}

	/** A meeting of the user's schedule: made, changed or (isScheduled=1) deleted; answers its server id. */
	private String pushMeeting(Map<String, String> p) {
		String event = p.get("eventID");
		String account = p.get("accountID");
		if (event == null || account == null) {
			return "";
		}
		Element root = document(event, "meetings").getDocumentElement();
		Element meeting = null;
		for (Element m : children(root)) {
			if (m.getAttribute("account").equals(account) && text(m, "sid").equals(p.get("scheduleID"))) {
				meeting = m;
			}
		}
		if ("1".equals(p.get("isScheduled"))) {
			if (meeting != null) {
				root.removeChild(meeting);
			}
			return "Quillmore@0@" + p.get("scheduleID");
		}
		if (meeting == null) {
			meeting = upsert(event, "meetings", "scheduleData", account, "sid", newId());
		}
		String[][] names = {{"title", "title"}, {"notes", "notes"}, {"date", "date"}, {"start", "startTime"},
				{"end", "endTime"}, {"location", "location"}};
		for (String[] n : names) {
			set(meeting, n[1], p.getOrDefault(n[0], ""));
		}
		return "Quillmore@1@" + text(meeting, "sid");
	}

	/** A task answer: the account's achievement for the task, with one more attempt. */
	private void pushAchievement(Map<String, String> p) {
		Element achievement = upsert(p.get("eventID"), "achievements", "a", p.get("accountID"), "tid", p.get("taskID"));
		if (text(achievement, "id").isEmpty()) {
			set(achievement, "id", newId());
			set(achievement, "atmpts", "0");
		}
		if (!"1".equals(text(achievement, "status"))) {
			set(achievement, "status", p.get("status"));
		}
		set(achievement, "atmpts", String.valueOf(Integer.parseInt(text(achievement, "atmpts")) + 1));
	}

	/** The personal summary page (opened in the browser): the account's favourite presentations and notes. */
	private String summary(Map<String, String> p) {
		String event = p.get("AccountEventID");
		Element account = find(event, "accounts", "AccountKey", p.get("AccountKey"));
		if (account == null) {
			return "<html><body><p>No such account.</p></body></html>";
		}
		String id = text(account, "AccountID");
		StringBuilder html = new StringBuilder("<html><body><h1>My Summary: ")
				.append(html(text(account, "AccountFirstName") + " " + text(account, "AccountLastName")))
				.append("</h1><h2>Favorite Presentations</h2><ul>");
		for (Element fav : children(document(event, "favorites").getDocumentElement())) {
			Element presentation = find(event, "presentations", "id", fav.getAttribute("id"));
			if (fav.getAttribute("account").equals(id) && fav.getAttribute("type").equals("pres") && presentation != null) {
				html.append("<li>").append(html(text(presentation, "title"))).append("</li>");
			}
		}
		html.append("</ul><h2>Notes</h2><ul>");
		for (Element note : children(document(event, "notes").getDocumentElement())) {
			Element presentation = find(event, "presentations", "id", text(note, "notesPresentationID"));
			if (note.getAttribute("account").equals(id) && presentation != null) {
				html.append("<li>").append(html(text(presentation, "title"))).append(", slide ")
						.append(html(text(note, "notesSlideNumber"))).append(": ").append(html(text(note, "notesText")))
						.append("</li>");
			}
		}
		return html.append("</ul></body></html>").toString();
	}

	private static String html(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	// ---------------------------------------------------------------- feeds

	/** A feed as one account sees it. */
	private Element feed(String event, String name, String account, Map<String, String> p) throws IOException {
		Element root = document(event, name).getDocumentElement();
		Predicate<Element> keep = e -> !e.hasAttribute("account") || e.getAttribute("account").equals(account);
		if (name.equals("notes")) {
			long since = Long.parseLong(p.getOrDefault("TimeStamp", "0"));
			keep = keep.and(e -> Long.parseLong(text(e, "notesUNIXstamp")) > since);
		} else if (name.equals("news")) {
			long since = Long.parseLong(p.getOrDefault("UTS", "0"));
			keep = keep.and(e -> Long.parseLong(text(e, "uts")) > since);
		}
		Element out = (Element) root.cloneNode(false);
		for (Element e : children(root)) {
			if (keep.test(e)) {
				out.appendChild(e.cloneNode(true));
			}
		}
		if (name.equals("messages")) {
			List<String> ids = new ArrayList<>();
			for (Element e : children(out)) {
				ids.add(text(e, "id"));
			}
			Element element = root.getOwnerDocument().createElement("ids");
			element.setTextContent(String.join(",", ids));
			out.insertBefore(element, out.getFirstChild());
		} else if (name.equals("players")) {
			addPlayers(event, out);
		}
		return out;
	}

	/** The leaderboard: every account with a solved task, with the points of the tasks it solved. */
	private void addPlayers(String event, Element out) {
		Map<String, Integer> points = new TreeMap<>();
		Map<String, Integer> solved = new TreeMap<>();
		for (Element a : children(document(event, "achievements").getDocumentElement())) {
			Element task = find(event, "tasks", "id", text(a, "tid"));
			if ("1".equals(text(a, "status")) && task != null) {
				points.merge(a.getAttribute("account"), Integer.parseInt(text(task, "points")), Integer::sum);
				solved.merge(a.getAttribute("account"), 1, Integer::sum);
			}
		}
		for (Map.Entry<String, Integer> e : points.entrySet()) {
			Element account = find(event, "accounts", "AccountID", e.getKey());
			Element user = find(event, "appusers", "accountID", e.getKey());
			Element player = out.getOwnerDocument().createElement("player");
			out.appendChild(player);
			set(player, "id", e.getKey());
			set(player, "points", e.getValue().toString());
			set(player, "achievements", solved.get(e.getKey()).toString());
			set(player, "photo", user == null ? "" : text(user, "photo"));
			set(player, "uts", now());
			set(player, "fn", account == null ? "" : text(account, "AccountFirstName"));
			set(player, "ln", account == null ? "" : text(account, "AccountLastName"));
		}
	}

	/** A zip holding one feed: /app/zips/{eventID}/{data file}.zip. */
	private void sendZip(HttpExchange ex, String path) throws IOException {
		String[] parts = path.split("/");
		String event = parts[parts.length - 2];
		String name = parts[parts.length - 1].replace(".zip", "");
		if (!new File(DATA, event + "/" + name + ".xml").isFile()) {
			sendFile(ex, path);
			return;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry(name + ".xml"));
			zip.write(xml(document(event, name).getDocumentElement()));
			zip.closeEntry();
		}
		send(ex, 200, "application/zip", bytes.toByteArray());
	}

	/** A static file of the sample or one the app uploaded. */
	private void sendFile(HttpExchange ex, String path) throws IOException {
		File file = new File(DATA, "files" + path);
		byte[] body = uploads.get(path);
		if (body == null && file.isFile() && !path.contains("..")) {
			body = Files.readAllBytes(file.toPath());
		}
		if (body == null) {
			send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		String name = path.toLowerCase(Locale.ROOT);
		String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
				: name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".json") ? "application/json"
				: name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".m4a") ? "audio/mp4"
				: name.endsWith(".html") ? "text/html" : "application/octet-stream";
		send(ex, 200, type, body);
	}

	// ---------------------------------------------------------------- documents

	/** The document "{event}/{name}", loaded from its data file, or empty if the event has none. */
	private Document document(String event, String name) {
		return documents.computeIfAbsent(event + "/" + name, key -> {
			File file = new File(DATA, key + ".xml");
			try {
				if (file.isFile() && !key.contains("..")) {
					return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
				}
				Document doc = newDocument();
				doc.appendChild(doc.createElement(ROOTS.get(name)));
				return doc;
			} catch (Exception e) {
				throw new IllegalStateException("Cannot read " + file, e);
			}
		});
	}

	/** The record of a document whose child {@code field} has the text {@code value} (case ignored). */
	private Element find(String event, String name, String field, String value) {
		if (event == null || value == null) {
			return null;
		}
		for (Element e : children(document(event, name).getDocumentElement())) {
			if (text(e, field).equalsIgnoreCase(value.trim())) {
				return e;
			}
		}
		return null;
	}

	/** The account's record with {@code field} = {@code value}, made if there is none. */
	private Element upsert(String event, String name, String item, String account, String field, String value) {
		Element root = document(event, name).getDocumentElement();
		for (Element e : children(root)) {
			if (e.getAttribute("account").equals(account) && text(e, field).equals(value)) {
				return e;
			}
		}
		Element e = root.getOwnerDocument().createElement(item);
		e.setAttribute("account", account);
		root.appendChild(e);
		set(e, field, value);
		return e;
	}

	private String newId() {
		return String.valueOf(++lastId);
	}

	private static String now() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	private static Document newDocument() {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static List<Element> children(Element parent) {
		List<Element> list = new ArrayList<>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				list.add((Element) n);
			}
		}
		return list;
	}

	/** The text of the child element {@code name}, or "". */
	private static String text(Element parent, String name) {
		for (Element e : children(parent)) {
			if (e.getTagName().equals(name)) {
				return e.getTextContent().trim();
			}
		}
		return "";
	}

	/** Sets the text of the child element {@code name}, made if missing. */
	private static void set(Element parent, String name, String value) {
		for (Element e : children(parent)) {
			if (e.getTagName().equals(name)) {
				e.setTextContent(value == null ? "" : value);
				return;
			}
		}
		Element e = parent.getOwnerDocument().createElement(name);
		e.setTextContent(value == null ? "" : value);
		parent.appendChild(e);
	}

	private static boolean has(Map<String, String> p, String... names) {
		for (String name : names) {
			if (p.getOrDefault(name, "").isEmpty()) {
				return false;
			}
		}
		return true;
	}

	// ---------------------------------------------------------------- requests and answers

	/** Query and form fields (urlencoded or multipart; names in any case); file parts go to {@code files}. */
	private static Map<String, String> fields(HttpExchange ex, Map<String, byte[]> files) throws IOException {
		Map<String, String> fields = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		decode(ex.getRequestURI().getRawQuery(), fields);
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
			// ISO-8859-1 keeps every byte as one char, so the parts can be cut as text
			String all = new String(body, StandardCharsets.ISO_8859_1);
			for (String part : all.split("--" + Pattern.quote(boundary))) {
				int split = part.indexOf("\r\n\r\n");
				if (split < 0) {
					continue;
				}
				String head = part.substring(0, split);
				String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
				String name = attribute(head, "name");
				byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
				if (head.contains("filename=")) {
					files.put("file", bytes);
				} else if (name != null) {
					fields.put(name, new String(bytes, StandardCharsets.UTF_8));
				}
			}
		} else if (body.length > 0) {
			decode(new String(body, StandardCharsets.UTF_8), fields);
		}
		return fields;
	}

	private static String attribute(String head, String name) {
		int at = head.indexOf(" " + name + "=\"");
		if (at < 0) {
			at = head.indexOf(";" + name + "=\"");
		}
		return at < 0 ? null : head.substring(at + name.length() + 3, head.indexOf('"', at + name.length() + 3));
	}

	private static void decode(String query, Map<String, String> into) {
		if (query == null) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				into.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	/** XML as the app reads it: leaf texts Base64 (UTF-8), attributes left out. */
	static byte[] xml(Element root) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		write(root, sb);
		return sb.toString().getBytes(StandardCharsets.UTF_8);
	}

	private static void write(Element e, StringBuilder sb) {
		sb.append('<').append(e.getTagName()).append('>');
		List<Element> children = children(e);
		if (children.isEmpty()) {
			sb.append(Base64.getEncoder().encodeToString(e.getTextContent().trim().getBytes(StandardCharsets.UTF_8)));
		} else {
			for (Element c : children) {
				write(c, sb);
			}
		}
		sb.append("</").append(e.getTagName()).append(">\n");
	}

	private static void sendXml(HttpExchange ex, Element root) throws IOException {
		send(ex, 200, "text/xml; charset=utf-8", xml(root));
	}

	private static void sendText(HttpExchange ex, String text) throws IOException {
		send(ex, 200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			ex.getResponseBody().write(body);
		}
		ex.close();
	}
}
