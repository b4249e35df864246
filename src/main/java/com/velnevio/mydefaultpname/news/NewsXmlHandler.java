/*
 * SAX handler that turns a news feed into NewsData objects and stores them. startDocument resets
 * the text buffer and the list. A newsItem start tag creates a fresh item. Each end tag inside an
 * item passes the buffered text through AppUtils.decodeBase64 and into the matching setter. The
 * closing news tag saves the whole list through NewsDao and sets parsed.
 */
package com.velnevio.mydefaultpname.news;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.parsers.ConferenceXmlHandler;
import com.velnevio.mydefaultpname.utils.AppUtils;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public final class NewsXmlHandler extends ConferenceXmlHandler {

	/**
	 * Child tags are only mapped while this is true, so same-named tags outside a newsItem are
	 * ignored.
	 */
	private boolean inNewsItem = false;
	ArrayList<NewsData> newsList = null;
	private NewsData currentItem = null;


	public NewsXmlHandler(Context con, Conference conference) {
		super(con, conference);
	}

	
	@Override
	public final void startDocument() throws SAXException {
		super.startDocument();
		this.textBuffer = new StringBuffer();
		newsList = new ArrayList<NewsData>();
	}

	
	@Override
	public final void startElement(String url, String name, String qName,
			Attributes atts) throws SAXException {

		// Matching uses the local name, not qName.
		if (name.equals("newsItem")) {
			inNewsItem = true;
			currentItem = new NewsData();
		}

	}


	@Override
	public final void endElement(String url, String name, String qName)
			throws SAXException {

		// The buffer is read and cleared at every end tag, so each element sees only the text
		// gathered since the previous end tag.
		String str = textBuffer.toString();
		textBuffer.setLength(0);

		// The list is saved once, at the end of the document. If no newsItem appeared, an empty
		// list is passed. parsed is set even when the save failed, because createOrUpdate swallows
		// its errors.
		if (name.equals("news")) {
			NewsDao newsDao = new NewsDao(context, conference);
			newsDao.createOrUpdate(newsList);
			newsDao.close();
			parsed = true;
		} else if (name.equals("newsItem")) {
			inNewsItem = false;
			// Items are added only when their closing tag is reached.
			newsList.add(currentItem);
		} else {
			if (inNewsItem == true) {
				
				if (name.equals("id")) {
					currentItem.setId(AppUtils.decodeBase64(str));
				} else if (name.equals("order")) {
					currentItem.setOrder(AppUtils.decodeBase64(str));
				} else if (name.equals("iType")) {
					currentItem.setIType(AppUtils.decodeBase64(str));
				} else if (name.equals("title")) {
					currentItem.setTitle(AppUtils.decodeBase64(str));
				} else if (name.equals("text")) {
					currentItem.setText(AppUtils.decodeBase64(str));
				} else if (name.equals("dateString")) {
					currentItem.setDateString(AppUtils.decodeBase64(str));
				} else if (name.equals("uts")) {
					currentItem.setUts(AppUtils.decodeBase64(str));
				} else if (name.equals("imageURL")) {
					currentItem.setImageURL(AppUtils.decodeBase64(str));
				} else if (name.equals("icons")) {
					currentItem.setIcons(AppUtils.decodeBase64(str));
				} else if (name.equals("captions")) {
					currentItem.setCaptions(AppUtils.decodeBase64(str));
				} else if (name.equals("exURL")) {
					currentItem.setExURL(AppUtils.decodeBase64(str));
				} else if (name.equals("intURL")) {
					currentItem.setIntURL(AppUtils.decodeBase64(str));
				} else if (name.equals("newi")) {
					currentItem.setNewi(AppUtils.decodeBase64(str));
				} else if (name.equals("i")) {
					currentItem.setI(AppUtils.decodeBase64(str));
				} else if (name.equals("c")) {
					currentItem.setC(AppUtils.decodeBase64(str));
				} else {
					// Any child name not matched above is passed on with the current item and its
					// text.
					reportUnknownElement(currentItem, name, str);
				}

			}

		}

	}
}
