/*
 * Describes a photo for the sharing flow. The data ID comes from the record ID and the data type
 * is fixed. The email subject and body come from the event name, and the tweet and Facebook text
 * add the configured hashtag. The file to share is looked up in ImageFileCache by the photo's file
 * name, and any Bitly data passed in is ignored.
 */
package com.velnevio.mydefaultpname.photos;

import com.velnevio.mydefaultpname.bitly.BitlyData;
import com.velnevio.mydefaultpname.bitly.ShareableImpl;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.image.ImageFileCache;

import java.io.File;

public class PhotoShareable extends ShareableImpl {
	/** Photo being shared */
	private PhotoData photoData = null;
	/** Event and client information */
	private Conference conference = null;
	
	public PhotoShareable(final PhotoData photoData, final Conference conference) {
		this.photoData = photoData;
		this.conference = conference;
	}
	
	@Override
	public String getDataId() {
		// The record ID as a string; for example, 42 becomes "42".
		return photoData.getId() + "";
	}

	@Override
	public String getDataType() {
		return "notAvailable";
	}

	@Override
	public String getAppEventId() {
		return photoData.getAppEventID();
	}
	
	@Override
	public void setBitlyData(BitlyData bd) {}

	@Override
	public String getEmailBody() {
		return conference.getApp().getEventName() + " Photo";
	}
	
	@Override
	public String getTweetExtra() {
		String hashtag = conference.getConfig().getTwitterHashtag();
		// The hashtag is appended as is; for example, event "Expo" with "#expo" gives "Check out
		// this photo from Expo #expo ", and a null hashtag would print "null".
		return "Check out this photo from " + conference.getApp().getEventName() + " " + hashtag + " ";
	}
	
	@Override
	public String getFacebookExtra() {
		String hashtag = conference.getConfig().getTwitterHashtag();
		// Same text as the tweet.
		return "Check out this photo from " + conference.getApp().getEventName() + " " + hashtag + " ";
	}
	
	@Override
	public boolean hasPhotoRoll() {
		return true;
	}

	@Override
    public File getShareFile() {
		File uri = ImageFileCache.getCachedFile(photoData.getFilename());
    	return uri;
    }
	
	@Override
	public String getEmailSubject() {
		return conference.getApp().getEventName() + " Photo";
	}

	@Override
	public boolean hasFacebookImage() {
		return true;
	}

}
