/*
 * Produces the share content for one presenter: an HTML email body and subject, tweet and Facebook
 * texts, and the cached photo file. The optional bitlyData, set through setBitlyData, adds a short
 * link to the email body and to both texts when its URL has text; otherwise they leave the link
 * out. getDataId, getAppEventId and getDataType identify the shared record with the same
 * PresenterData type name Presenter uses for its sync rows.
 */
package com.velnevio.mydefaultpname.presenters;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.bitly.BitlyData;
import com.velnevio.mydefaultpname.bitly.ShareableImpl;
import com.velnevio.mydefaultpname.image.ImageFileCache;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.io.File;

// shareable class for a Presenter object.

// takes a Presenter as input
//then implements all of the shareable methods
public class PresenterShareable extends ShareableImpl {
	private static final long serialVersionUID = -8513763444488382123L;
	private Presenter presenter = null;
	private BitlyData bitlyData = null;

	public PresenterShareable(Presenter pd){
		presenter = pd;
	}
	
	public boolean hasPhotoRoll(){
		return false;
	}
	public boolean hasFacebookImage(){
		return false;
	}
	public String getEmailBody() {
        // This local shadows the field and holds the optional link paragraph, which stays empty
        // unless the field's URL has text.
        String bitlyData = "";
			if(this.bitlyData!=null&&StringUtils.hasText(this.bitlyData.getBitlyUrl())){
				bitlyData = "<p><a href=\""
                        + this.bitlyData.getBitlyUrl() + "\">"
                        + this.bitlyData.getBitlyUrl() + "</a></p>";
			}
			
		StringBuffer speakerBuilder = new StringBuffer();
		speakerBuilder.append("<body>");
		speakerBuilder.append("<br/><br/><br/>");
		speakerBuilder.append("<p><b>"+presenter.getPresenterFullName()+"</b><br/>");
		speakerBuilder.append(
                StringUtils.ifEmpty(presenter.getPresenterPosition(),
                        presenter.getPresenterPosition() +"<br/>",
                        "")
        );
		speakerBuilder.append(
                StringUtils.ifEmpty(presenter.getPresenterOrganization(),
                        presenter.getPresenterOrganization() +"<br/>",
                        "")
        );
		speakerBuilder.append(presenter.getCityState() +"</p>");
		speakerBuilder.append("<br/>");
		// Biography and city/state go in as they are, so a null biography appears as the text null
		// through string concatenation.
		speakerBuilder.append("<p>"+presenter.getPresenterBiography()+"</p>");
		speakerBuilder.append(bitlyData);
		speakerBuilder.append("</body>");
		return speakerBuilder.toString();
	}
	
	public File getShareFile(){
		// Builds the same photo address as Presenter.getIconURL, so a change to the folder must be
		// made in both.
		return ImageFileCache.getCachedFile("http://www.speakerphotos.example/Uploads/photos/"+presenter.getPresenterPhotoFileName());
	}
	
	public String getEmailSubject() {
		return presenter.getConference().getApp().getEventName()+": "+presenter.getPresenterFullName();
	}
	
	public String getTweetExtra() {
		// The tweet is the default text, the optional link and the hashtag, separated by spaces:
		// text T, link L and tag #H give T L #H, or T #H when there is no link.
		String hashtag = EventScribeApplication.getConfigInfo().getTwitterHashtag();
		String defaultText = EventScribeApplication.getConfigInfo().getTwitterTextPresenter();
		if(this.bitlyData!=null&&!StringUtils.isFalseOrEmpty(this.bitlyData.getBitlyUrl())){ 
			return defaultText+" "+this.bitlyData.getBitlyUrl()+" "+ hashtag;
		}else{
			return defaultText + " " +hashtag;
		}	
	}
	
	public String getFacebookExtra() {
		// Takes getTwitterTextPresentation as its base text and adds the link when present but no
		// hashtag; the result always ends with a space.
		String defaultText = EventScribeApplication.getConfigInfo().getTwitterTextPresentation();
		if(this.bitlyData!=null&&!StringUtils.isFalseOrEmpty(this.bitlyData.getBitlyUrl())){ 
			return defaultText+" "+this.bitlyData.getBitlyUrl()+" ";
		}else{
			return defaultText + " ";
		}	
	}
	public String getDataId() {
		return presenter.getId();
	}

	public String getAppEventId() {
		return presenter.getAppEventID();
	}

	public String getDataType() {
		return "PresenterData";
	}

	public void setBitlyData(BitlyData bitlyData) {
		this.bitlyData = bitlyData;
	}
}
