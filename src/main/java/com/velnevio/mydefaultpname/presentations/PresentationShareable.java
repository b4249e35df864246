package com.velnevio.mydefaultpname.presentations;

import android.util.Base64;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.bitly.BitlyData;
import com.velnevio.mydefaultpname.bitly.ShareableImpl;
import com.velnevio.mydefaultpname.presenters.PresenterData;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.io.File;
import java.util.List;

/**
 * Supplies sharing content for one presentation to the ShareableImpl base: an HTML email body and
 * subject, texts for tweets and Facebook posts, the data ID and type, and the recipient. The
 * content comes from the presentation, its presenters and the title display rule passed to the
 * constructor. A short link set later through setBitlyData is added to the social texts unless
 * slide sharing is suppressed.
 */
public class PresentationShareable extends ShareableImpl {

	private static final long serialVersionUID = -2783159587490200483L;
	/**
	 * When true, drops the slides link from the email and the short link from the social texts.
	 */
	private boolean suppressSlideShare = false;
	private Presentation presentation = null;
	private List<PresenterData> presenters = null;
	private PresentationTitleNumberDisplay titleNumberDisplay = null;
	/**
	 * Stays null until setBitlyData is called; until then the social texts carry no link.
	 */
	private BitlyData bitlyData = null;
	
	/**
	 * Use this constructor to generate sharing data
	 * 
	 * @param presentation
	 */
	public PresentationShareable(Presentation presentation,
			List<PresenterData> presenters, PresentationTitleNumberDisplay displayTitle, boolean suppressSS) {
		super();
		
		this.presentation = presentation;
		this.presenters = presenters;
		this.titleNumberDisplay = displayTitle;
		this.suppressSlideShare = suppressSS;
	}
	
	
	@Override
	public String getDataId() {
		return presentation.getId();
	}

	@Override
	public String getDataType() {
		return "PresentationData";
	}

	@Override
	public String getAppEventId() {		
		return presentation.getAppEventId();
	}

	@Override
	public String getEmailBody() {

		int lim;
		StringBuilder builder = new StringBuilder(200);
		String room;

		builder.append("<body>");
		
		if(!suppressSlideShare)
		{

			builder.append("<p><a href=\"");
			// <accountEventID>|<harvesterId>|<accountID>|-1
			String auth = presentation.conference.getAccount().getAccountEventID() + "|" + presentation.getHarvesterId()
							+ "|" + presentation.conference.getAccount().getAccountID() + "|-1";
			
				
			// The link's sfp value is the Base64 of accountEventID|harvesterId|accountID|-1,
			// trimmed of the newline that Base64.DEFAULT adds, and is not URL-encoded.
			builder.append(
					presentation.conference.getConfig().getPresSharingUrl() + "?sfp="
							+ Base64.encodeToString(auth.getBytes(), Base64.DEFAULT)
									.trim()
				).append("\">Click this link to see the slides and your notes</a></p>");
		}
		
		room = presentation.getRoom();		
		// A room with no text prints nothing; otherwise it is prefixed with "Room: ".
		if (!StringUtils.hasText(room))
		{
			room = "";
		}
		else
		{
			room = "Room: " + room;
		}

		// formatted title
		builder.append("<center><h3>").append(
				titleNumberDisplay.getDisplayedTitle(presentation.getNumber(), presentation.getTitle()))
				.append("</h3></center>");
		
		// date
		// time
		// room
		
		builder.append("<p>").append(presentation.getDate()).append("<br/>")
				.append(presentation.getStartTime()).append(" - ")
				.append(presentation.getEndTime()).append("<br/>")
				.append(room).append("</p>");
		
		// presenters
		lim = presenters.size();
		// presenters must be non-null; an empty list yields an empty paragraph.
		builder.append("<p>");
		for (int i = 0; i < lim; i++) {
			PresenterData presenter = presenters.get(i);
			builder.append("<i>").append(presenter.getFulln()).append(" - ")
					.append(presenter.getOrg()).append("</i><br/>");
		}
		builder.append("</p>");

		// abstract
		builder.append("<p>").append(presentation.getAbstract()).append("</p>");

		// empty lines
		builder.append("<br/><br/><br/><br/>");

		// end body
		builder.append("</body>");

		return builder.toString();
	}

	@Override
	public String getTweetExtra() {
		// With slide sharing allowed and a non-empty short URL, the result is the text, the URL,
		// the hashtag and a trailing space; otherwise just the text and the hashtag. For example,
		// text "See", URL u and tag "#x" give "See u #x ".
		String hashtag = EventScribeApplication.getConfigInfo().getTwitterHashtag();
		String twitterText = EventScribeApplication.getConfigInfo().getTwitterTextPresentation();
		if(!suppressSlideShare && bitlyData != null && !StringUtils.isFalseOrEmpty(bitlyData.getBitlyUrl()))
		{
			return twitterText + " " + bitlyData.getBitlyUrl() + " " + hashtag + " ";	
		}
		else
		{
			return twitterText + " " + hashtag;
		}
	}

	@Override
	public String getFacebookExtra() {
		// Follows the same rule as getTweetExtra but without the hashtag, and both forms end in a
		// space.
		String twitterText = EventScribeApplication.getConfigInfo().getTwitterTextPresentation();
		if(!suppressSlideShare && bitlyData != null && !StringUtils.isFalseOrEmpty(bitlyData.getBitlyUrl()))
		{
			return twitterText + " " + bitlyData.getBitlyUrl() + " ";
		}
		else
		{
			return twitterText + " ";
		}
	}

	
	@Override
	public File getShareFile() {
		// Always returns null, so no file is attached.
		File target = null;
		return target;
	}
	
	@Override
	public String getEmailSubject() {
		return titleNumberDisplay.getDisplayedTitle(presentation.getNumber(), presentation.getTitle());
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
	public String[] getEmailsTo() {
		// Sends only to the account's own email address.
		String[] toEmails = new String[] { presentation.conference.getAccount().getAccountEmail() };
		return toEmails;

	}
	
	

}
