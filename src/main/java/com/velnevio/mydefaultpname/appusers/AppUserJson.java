/*
 * SAX handler for the app user feed. startDocument gets the AppUser table DAO and an empty list.
 * startElement opens a new AppUser at each appUser element, and endElement decodes each child's
 * Base64 text into the matching field, adding the user once its element closes. At the closing
 * appUserInformation element, saveAppUsers writes the whole list in one ORMLite batch. textBuffer,
 * database, conference and parsed come from ConferenceXmlHandler.
 */
package com.velnevio.mydefaultpname.appusers;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.parsers.ConferenceXmlHandler;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.crashlytics.android.Crashlytics;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parses the app user feed ({@code <appUserInformation><appUser>…</appUser>…}) into the
 * AppUser rows of the event, keeping the user's bookmarks. It is also the type of the
 * "appusers" part of the event JSON; nothing reads that part, so Gson skips it.
 */
@JsonAdapter(AppUserJson.SkipAdapter.class)
public final class AppUserJson extends ConferenceXmlHandler implements Serializable {

	private static final long serialVersionUID = 3412075923471146628L;

	/**
	 * Transient, so these hold only parse-time state and stay out of Java serialization.
	 */
	private transient List<AppUser> appUsers = null;
	private transient Dao<AppUser, String> dao = null;
	/**
	 * True between <appUser> and </appUser>; child elements outside a user are ignored.
	 */
	private transient boolean inAppUser = false;
	private transient AppUser appUser = null;

	public AppUserJson(Context context, Conference conference) {
		super(context, conference);
	}

	@Override
	public final void startDocument() throws SAXException {
		super.startDocument();
		dao = database.getTableDao(AppUser.class);
		appUsers = new ArrayList<AppUser>();
	}

	@Override
	public final void startElement(String namespaceURI, String localName, String qName, Attributes atts)
			throws SAXException {
		if (localName.equals("appUser")) {
			inAppUser = true;
			appUser = new AppUser();
		}
	}

	@Override
	public final void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		// The buffer is read and cleared at every closing tag, so each field sees only its own
		// text.
		String text = textBuffer.toString();
		textBuffer.setLength(0);

		try {
			if (localName.equals("appUserInformation")) {
				parsed = true;
				// The delete and all inserts run as one batch. The lambda adapts saveAppUsers to
				// the Callable that callBatchTasks expects.
				dao.callBatchTasks(() -> saveAppUsers());
			} else if (localName.equals("appUser")) {
				inAppUser = false;
				appUsers.add(appUser);
			} else if (inAppUser) {
				if (localName.equals("accountID")) {
					appUser.setAccountID(AppUtils.decodeBase64(text));
				} else if (localName.equals("firstName")) {
					appUser.setFirstName(AppUtils.decodeBase64(text));
				} else if (localName.equals("lastName")) {
					appUser.setLastName(AppUtils.decodeBase64(text));
				} else if (localName.equals("organization")) {
					appUser.setOrganization(AppUtils.decodeBase64(text));
				} else if (localName.equals("city")) {
					appUser.setCity(AppUtils.decodeBase64(text));
				} else if (localName.equals("state")) {
					appUser.setState(AppUtils.decodeBase64(text));
				} else if (localName.equals("country")) {
					appUser.setCountry(AppUtils.decodeBase64(text));
				} else if (localName.equals("photo")) {
					appUser.setPhoto(AppUtils.decodeBase64(text));
				} else if (localName.equals("shareStatus")) {
					appUser.setShareStatus(AppUtils.decodeBase64(text));
				} else if (localName.equals("bookmarked")) {
					appUser.setBookmarked(AppUtils.decodeBase64(text));
				} else {
					// Unrecognised children are handed to the base class with the user and the
					// text instead of stopping the parse.
					reportUnknownElement(appUser, localName, text);
				}
			}
		} catch (Exception e) {
			// A failure in any element, including the batch save, is logged and parsing goes on.
			Crashlytics.logException(e);
		}
	}

	/**
	 * Replaces the app users of the event with the parsed ones; a user's bookmark is kept.
	 */
	private Void saveAppUsers() throws Exception {
		List<String> bookmarkedIds = new ArrayList<String>();
		// Bookmarked ids are collected before the delete, because the delete removes them along
		// with the rows.
		for (AppUser existing : dao.queryForEq("appEventID", conference.getEventId())) {
			if ("1".equals(existing.getBookmarked())) {
				bookmarkedIds.add(existing.getAccountID());
			}
		}
		DeleteBuilder<AppUser, String> delete = dao.deleteBuilder();
		delete.where().eq("appEventID", conference.getEventId());
		delete.delete();

		for (AppUser user : appUsers) {
			// The event and client ids are taken from the conference, since no parsed element sets
			// them.
			user.setAppEventID(conference.getEventId());
			user.setAppClientID(conference.getClientId());
			// If user A was bookmarked locally and the feed sends A with "0", A is saved as "1". A
			// "1" from the feed is kept as it is.
			if (bookmarkedIds.contains(user.getAccountID())) {
				user.setBookmarked("1");
			}
			dao.createOrUpdate(user);
		}
		return null;
	}

	/**
	 * Gson adapter that skips the "appusers" part of the event JSON.
	 */
	static final class SkipAdapter extends TypeAdapter<AppUserJson> {

		@Override
		public AppUserJson read(JsonReader in) throws IOException {
			// Consumes the whole value so the reader is positioned at the next field; the field is
			// left null.
			in.skipValue();
			return null;
		}

		@Override
		public void write(JsonWriter out, AppUserJson value) throws IOException {
			// Writes null, so the handler's state never appears in written JSON.
			out.nullValue();
		}
	}
}
