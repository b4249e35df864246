/*
 * SAX handler that turns a messages XML feed into MessageData objects and saves them as one
 * ORMLite batch. startDocument must run first because it creates the DAO and the list that the
 * later callbacks use. startElement opens a new MessageData at each message tag. endElement
 * Base64-decodes the collected text, sets the matching field, adds the finished message at the
 * message end tag, and at the messages end tag sets parsed and runs MessageSaveCallable.
 * Exceptions in either callback are caught and dropped, so parsing goes on.
 */
package com.velnevio.mydefaultpname.messages;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.parsers.ConferenceXmlHandler;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public final class MessageSaxHandler extends ConferenceXmlHandler {

	private boolean inMessage = false;
	private MessageData currentMessage = null;
	/**
	 * Filled by endElement and handed, together with this handler, to MessageSaveCallable when the
	 * feed ends.
	 */
	List<MessageData> messages = null;
	Dao<MessageData, String> dao = null;
	String idsText = null;
	
	public MessageSaxHandler(Context context, Conference conference) {
		super(context, conference);
	}

	@Override
	public final void startDocument() throws SAXException {
		super.startDocument();
		dao = database.getTableDao(MessageData.class);
		messages = new ArrayList<MessageData>();
	}

	
	@Override
	public final void startElement(final String uri, final String localName,
            final String qName, final Attributes attributes)
            throws SAXException {

		try {	
			// The messages tag needs no work when it opens; only its closing tag starts the save.
			if (localName.equals("messages")) {
			} else if (localName.equals("message")) {
				inMessage = true;
				currentMessage = new MessageData();
	    	}
		} catch (Exception e) {
		}
	}

	@Override
	public final void endElement(final String uri, final String localName,
			final String qName) throws SAXException {
		try {
			final String str = this.textBuffer.toString();
			// Clearing the shared text buffer at each end tag keeps one element's text from
			// running into the next.
			this.textBuffer.setLength(0);
			
			if (localName.equals("messages")) {
				parsed = true;
				// The callable is given this handler, whose messages list and idsText are
				// package-visible; callBatchTasks runs it as a single batch.
				dao.callBatchTasks(new MessageSaveCallable(this));
			} else if (localName.equals("ids")) {
				// The ids value is kept decoded on the handler and is not applied to any single
				// message here.
				idsText = AppUtils.decodeBase64(str);
			} else if (localName.equals("message")) {
				inMessage = false;
				messages.add(currentMessage);
			} else {
				// Field tags outside a message element are skipped, so they cannot overwrite the
				// message that has just been finished.
				if (!inMessage) {
					return;
				}
				
				if (localName.equals("id")) {					
					currentMessage.setId(AppUtils.decodeBase64(str));
				} else if (localName.equals("sentUnixTimeStamp")) {
					currentMessage.setSentUnixTimeStamp(AppUtils.decodeBase64(str));
				} else if (localName.equals("type")) {
					currentMessage.setType(AppUtils.decodeBase64(str));
				} else if (localName.equals("from")) {
					currentMessage.setFrom(AppUtils.decodeBase64(str));
				} else if (localName.equals("to")) {
					currentMessage.setTo(AppUtils.decodeBase64(str));
				} else if (localName.equals("title")) {
					currentMessage.setTitle(AppUtils.decodeBase64(str));
				} else if (localName.equals("msg")) {
					currentMessage.setMsg(AppUtils.decodeBase64(str));
				} else if (localName.equals("link")) {
					currentMessage.setLink(AppUtils.decodeBase64(str));
				} else if (localName.equals("image")) {
					currentMessage.setImage(AppUtils.decodeBase64(str));
				} else if (localName.equals("guid")) {
					currentMessage.setGuid(AppUtils.decodeBase64(str));
				} else if (localName.equals("bookmarked")) {
					currentMessage.setBookmarked(AppUtils.decodeBase64(str));
				} else if (localName.equals("viewed")) {
					currentMessage.setViewed(AppUtils.decodeBase64(str));
				} else {
					// Unknown child tags of a message go to the base class's reportUnknownElement,
					// with their text.
					this.reportUnknownElement(currentMessage, localName, str);
				}
			}
		} catch (Exception e) {
		}
	}
}
