/*
 * Builds share content for one news photo: the constructor reads the event ID, event name and
 * Twitter hashtag from ConfigInfo and locates the cached image file, and the overrides return
 * these fixed values. Facebook, email subject and email body all use the same "<event name> Photo"
 * text, while the tweet adds the hashtag and a trailing space. Bitly data is ignored, and the data
 * type and ID are "notAvailable".
 */
package com.velnevio.mydefaultpname.news;

import com.velnevio.mydefaultpname.bitly.BitlyData;
import com.velnevio.mydefaultpname.bitly.ShareableImpl;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.image.ImageFileCache;

import java.io.File;

public class NewsShareable extends ShareableImpl {

	private static final long serialVersionUID = -5979592869557640174L;
	
	private String basicInfo = null;
	private String tweetInfo = null;
	private File sharefile = null;
	private String eventId = null;
	
	public NewsShareable(ConfigInfo configInfo, NewsData data, String photoId) {
		super();
		eventId = configInfo.getAppEventID();
		
		basicInfo = configInfo.getEventName() + " Photo";
		tweetInfo = basicInfo + " " + configInfo.getTwitterHashtag() + " ";
		// The cache key is imageUrl plus the photo ID, the same address NewsSearchActivity loads
		// each thumbnail from.
		sharefile = ImageFileCache.getCachedFile(data.getImageUrl() + photoId);
		
	}
	
	@Override
	public String getAppEventId() {
		return eventId;
	}

	@Override
	public String getTweetExtra() {
		return tweetInfo;
	}
	
	@Override
	public File getShareFile() {
		return sharefile;
	}

	@Override
	public String getFacebookExtra() {
		return basicInfo;
	}

	@Override
	public String getEmailSubject() {
		return basicInfo;
	}

	@Override
	public String getEmailBody() {
		return basicInfo;
	}

	@Override
	public void setBitlyData(BitlyData data) { }

	@Override
	public String getDataType() {
		return "notAvailable";
	}

	@Override
	public String getDataId() {
		return "notAvailable";
	}
	
	@Override
	public boolean hasPhotoRoll() {
		return true;
	}
	
	@Override
	public boolean hasFacebookImage() {
		return true;
	}
}
