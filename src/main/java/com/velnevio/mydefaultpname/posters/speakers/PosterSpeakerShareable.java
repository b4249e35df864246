/*
 * Builds the sharing content for one poster presenter: data and event ids, an HTML email body and
 * subject, tweet and Facebook text, and a cached photo file. Presenter fields are read from the
 * wrapped PosterData each time a getter runs. setBitlyData stores a short-link result that the
 * email body and tweet include only when it is non-null and has text. Until that call, both are
 * built without a link.
 */
package com.velnevio.mydefaultpname.posters.speakers;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.bitly.BitlyData;
import com.velnevio.mydefaultpname.bitly.ShareableImpl;
import com.velnevio.mydefaultpname.image.ImageFileCache;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.io.File;

/**
 * Shareable for a poster presenter.
 * 
 */
public class PosterSpeakerShareable extends ShareableImpl {

	// Instance variables
	private PosterData posterData = null;	
	/**
	 * Used only as the prefix of the email subject.
	 */
	private String eventName = null;
	/**
	 * Stays null until setBitlyData is called; getEmailBody and getTweetExtra check it before use.
	 */
	private BitlyData bitlyData;
	
	// Constructor
	public PosterSpeakerShareable(PosterData posterData, String eventName) {   
		this.posterData = posterData;
		this.eventName = eventName;
    }
       
	@Override
	public String getDataId() {
		return this.posterData.getPosterPresenterID();
	}
	
	@Override
	public String getDataType() {
		// This fixed type label goes together with the presenter ID returned by getDataId.
		return "PosterSpeakerData";
	}
    
    @Override
    public String getAppEventId() {
    	return this.posterData.getAppEventID();
    }
    
    @Override
    public void setBitlyData(BitlyData bitlyData) {
    	this.bitlyData = bitlyData;
    }
    
    @Override
    public boolean hasPhotoRoll() {
    	return false;
    }
    
    @Override
    public boolean hasFacebookImage() {
    	return false;
    }
    
	@Override
	public String getEmailBody() {
		StringBuilder sb = new StringBuilder();
		// The name is always written in bold. Position, organization and location are each added
		// only when they have text, and each ends with a line break.
		sb.append("<br/><br/><b>").append(this.posterData.getPosterPresenterName()).append("</b><br/>");
		if (StringUtils.hasText(this.posterData.getPosterPresenterPosition())) {
			sb.append(this.posterData.getPosterPresenterPosition()).append("<br/>");
		}
		if (StringUtils.hasText(this.posterData.getPosterPresenterOrganization())) {
			sb.append(this.posterData.getPosterPresenterOrganization()).append("<br/>");
		}
		// Skipping empty parts means a presenter with only a name gets no blank lines after the
		// bold name.
		String loc = this.posterData.getCityState();
		if (StringUtils.hasText(loc)) {
			sb.append(loc).append("<br/>");
		}
		// The biography is placed after an extra break instead of ending with one, so it sits
		// apart from the details above.
		if (StringUtils.hasText(this.posterData.getPosterPresenterBiography())) {
			sb.append("<br/>").append(this.posterData.getPosterPresenterBiography());
		}
		String body = sb.toString();
		String bitlyUrl = "";
		// The same short URL serves as both the link target and the visible link text, wrapped in
		// its own paragraph after the details.
		if (this.bitlyData != null && StringUtils.hasText(this.bitlyData.getBitlyUrl())) {
			StringBuilder bld = new StringBuilder();
			String link = bld.append("<a href=\"").append(this.bitlyData.getBitlyUrl()).append(
							"\">").append(this.bitlyData.getBitlyUrl()).append("</a>")
							.toString();
			bitlyUrl = new StringBuilder().append("<p>").append(link).append("</p>")
					.toString();
		}
		// With no optional fields and no link, the result is just the two leading breaks and the
		// bold name in one paragraph inside the body.
		return "<body><p>" + body + "</p>" + bitlyUrl + "</body>";
	}
    
    @Override
    public String getEmailSubject() {
        // For an event named X and a presenter named Y, this gives "X: Y". A null event name
        // appears as the text null.
        String subject = new StringBuilder()
                            // append the event name
                            .append(eventName)
                            // append a colon and space ": "
                            .append(": ")
                            // append the speaker name
                            .append(posterData.getPosterPresenterName())
                            // return what's in the string builder
                            .toString();
                            
        return subject;
    }
    
    @Override
    public String getTweetExtra() {
    	String htag = EventScribeApplication.getConfigInfo().getTwitterHashtag();
    	String text = EventScribeApplication.getConfigInfo().getTwitterTextPresenter();
		
		// Every part is followed by one space, so the result ends with a trailing space. With a
		// link the order is text, URL, hashtag, and without one it is text and hashtag.
		if (bitlyData != null && StringUtils.hasText(bitlyData.getBitlyUrl())) return new StringBuilder()
		.append(text).append(" ").append(
		bitlyData.getBitlyUrl()).append(" ").append(
		htag).append(" ").toString();
		else return new StringBuilder()
		.append(text).append(" ").append(
		htag).append(" ").toString();
    }
    
    @Override
    public String getFacebookExtra() {
    	// Reuses the Twitter presenter text with no link or hashtag.
    	return EventScribeApplication.getConfigInfo().getTwitterTextPresenter();
    }

    @Override
    public File getShareFile() {
        // set the file to null
        File externalFile = null;

        // now grab a pointer to the speaker image at the presenter's URL
        if (StringUtils.hasText(this.posterData.getPresenterPhotoFileName())) {
        	// The cache key is the fixed photo host path plus the file name. Without a file name
        	// the method returns null.
        	externalFile = ImageFileCache.getCachedFile("http://www.photohost.example/Uploads/photos/"+posterData.getPresenterPhotoFileName());
        }
        
        return externalFile;

    }
}
