/*
 * Wraps one PosterData as a shareable item. The ID, the type "PosterData" and the event ID
 * identify it, and the email, tweet and Facebook texts are assembled from the poster and the app
 * config. A short link appears in these texts only after setBitlyData has supplied one with a
 * non-empty URL, and only when suppressShareUrl is false. getShareFile returns the cached image
 * file for the poster at the account's chosen quality.
 */
package com.velnevio.mydefaultpname.posters;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.bitly.BitlyData;
import com.velnevio.mydefaultpname.bitly.ShareableImpl;
import com.velnevio.mydefaultpname.image.ImageFileCache;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.io.File;

public class PosterShareable extends ShareableImpl {
	private PosterData poster = null;
	private BitlyData bitlyData = null;
	private boolean suppressShareUrl;

  private static final long serialVersionUID = -6375338106930833390L;

	public PosterShareable(final PosterData data, final boolean suppressShareUrl) {
		this.poster = data;
		this.suppressShareUrl = suppressShareUrl;
	}

	@Override
	public String getDataId() {
		return this.poster.getPosterID();
	}

	@Override
	public String getDataType() {
		return "PosterData";
	}

	@Override
	public String getAppEventId() {
		return this.poster.getAppEventID();
	}

	@Override
	public void setBitlyData(final BitlyData bitlyData) {
		this.bitlyData = bitlyData;
	}

	@Override
	public boolean hasPhotoRoll() {
		return true;
	}

	@Override
	public boolean hasFacebookImage() {
		return false;
	}

	@Override
	public String getEmailBody() {
		// The byline starts with the presenter name and appends ", position" and " - organization"
		// when they have text, giving for example "Name, Position - Organization".
		StringBuilder extra = new StringBuilder(poster.getPosterPresenterName());
		
		if(StringUtils.hasText(poster.getPosterPresenterPosition())) {
			extra.append(", " + poster.getPosterPresenterPosition());
		}
		
		if (StringUtils.hasText(poster.getPosterPresenterOrganization())) {
			extra.append(
					" - "
							+ poster.getPosterPresenterOrganization());
		}

		String link = "";
		if (!suppressShareUrl && bitlyData != null && StringUtils.hasText(bitlyData.getBitlyUrl())) {
			link = "<p>" + "<a href=\"" + bitlyData.getBitlyUrl() + "\">"
					+ bitlyData.getBitlyUrl() + "</a></p>";
		}

		// The title, byline and abstract go into the HTML body as given, followed by the link
		// paragraph or by nothing.
		return "<body>" + 
					"<p><b><center>"
						+ poster.getPosterTitle() 
						+ "</center></b></p>"
						+ "<p>" + extra.toString() + "</p>"
					+ "<p>"
						+ poster.getPosterAbstract() 
					+"</p>"
					+ link + "</body>";
	}

	@Override
	public String getEmailSubject() {
		return poster.getPosterTitle();
	}
	
	@Override
	public String getTweetExtra() {
		String eventHashtage = EventScribeApplication.getConfigInfo()
				.getTwitterHashtag();
		String defaultText = EventScribeApplication.getConfigInfo().getTwitterTextPoster();
		// Yields "text url #tag " with the link, or "text #tag " without it. The trailing space is
		// present in both cases.
		if(!suppressShareUrl && bitlyData != null && !StringUtils.isFalseOrEmpty(bitlyData.getBitlyUrl())) {
			return defaultText + " " + bitlyData.getBitlyUrl() + " " + eventHashtage + " ";
		} else {
			return defaultText + " " + eventHashtage + " ";
		}
	}

	@Override
	public String getFacebookExtra() {
		// Uses the same poster text setting as the tweet, but without the hashtag.
		final String defaultText = EventScribeApplication.getConfigInfo().getTwitterTextPoster();
		if(!suppressShareUrl && bitlyData != null && !StringUtils.isFalseOrEmpty(bitlyData.getBitlyUrl())) {
			return defaultText + " " + bitlyData.getBitlyUrl() + " ";
		} else {
			return defaultText + " ";
		}
	}

	@Override
	public File getShareFile() {
		// The filename URL is built with the account's poster quality, null for two arguments and
		// false for the last one, then resolved to a file through ImageFileCache.
		return ImageFileCache.getCachedFile(poster.getFilenameURL(EventScribeApplication.getAccountDetails(), null, null,
				EventScribeApplication.getAccountDetails().getPosterQuality(), false));
	}

}
