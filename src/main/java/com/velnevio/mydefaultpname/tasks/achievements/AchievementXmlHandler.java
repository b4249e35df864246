/*
 * SAX handler that reads an achievement list XML feed into AchievementData objects and stores
 * them. Each a tag starts a new record, and its id, tid, status and atmpts children fill that
 * record. The closing a tag adds the record to the list, and the closing aList tag saves the whole
 * list through AchievementDao.
 */
package com.velnevio.mydefaultpname.tasks.achievements;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.parsers.ConferenceXmlHandler;
import com.velnevio.mydefaultpname.utils.AppUtils;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public final class AchievementXmlHandler extends ConferenceXmlHandler {
    /**
     * Set while inside an a element; child values outside one are ignored.
     */
    private boolean inAchievement = false;
    ArrayList<AchievementData> achievements = null;
	private AchievementData currentAchievement = null;
    
    public AchievementXmlHandler(Context context, Conference conference) {
		super(context, conference);
	}

	@Override
	public final void startDocument() throws SAXException {
        super.startDocument();
        textBuffer = new StringBuffer();
        achievements = new ArrayList<AchievementData>();
    }    
    
    @Override
    public final void startElement(
    		String namespaceURI, 
            String localName, 
            String qName, 
            Attributes atts)
    throws SAXException {
        
        // See if this is the start of any of the data types we support
        if(!localName.equals("aList")) {
        	if (localName.equals("a")) {		
        		inAchievement = true;
        		currentAchievement = new AchievementData();
        	}
        }
    }    
            
    @Override
    public final void endElement(String namespaceURI, String localName, String qName) throws SAXException {
        final String DONE_PARSING = "aList";
        final String ACHIEVEMENT = "a";
        try {
            // The buffered text is read and reset at each end tag, so one element's text does not
            // leak into the next.
            String chars = textBuffer.toString();
            textBuffer.setLength(0);
            
            
            if(localName.equals(DONE_PARSING)) {
            	// Writes every parsed achievement, then calls removeStale with the same list, and
            	// closes the DAO before flagging the parse as done.
            	AchievementDao ad = new AchievementDao(context, conference);
            	ad.createOrUpdate(achievements);
            	ad.removeStale(achievements);
            	ad.close();

            	parsed = true;
            } else if(localName.equals(ACHIEVEMENT)) {
            	inAchievement = false;

            	achievements.add(currentAchievement);
            } else {
            
	            if (inAchievement) {
					// Each value goes through AppUtils.decodeBase64; other element names go to
					// reportUnknownElement.
					if (localName.equals("id")) {
						currentAchievement.setId(AppUtils.decodeBase64(chars));
					}  else if (localName.equals("tid")) {
						currentAchievement.setTid(AppUtils.decodeBase64(chars));
					} else if (localName.equals("status")) {
						currentAchievement.setStatus(AppUtils.decodeBase64(chars));
					} else if (localName.equals("atmpts")) {
						currentAchievement.setAtmpts(AppUtils.decodeBase64(chars));
					} else {
						reportUnknownElement(currentAchievement, localName, chars);
					}
	            }
            }
    	} catch (Exception e) {
    		// Exceptions for a single element are printed and swallowed, so the rest of the
    		// document still parses.
    		e.printStackTrace();
		}
    }
}
