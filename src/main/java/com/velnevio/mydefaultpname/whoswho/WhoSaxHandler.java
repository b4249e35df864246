/*
 * Parses who records from XML, one WhoData per who element, and saves the whole list when the root
 * whoData element closes. startDocument creates the list, and startElement opens a record.
 * endElement fills that record's fields from the buffered text, adds the record to the list on the
 * closing who tag, and finally writes the list through a WhoDataStore. insideWho and currentWho
 * carry the open record between callbacks, so who elements are handled one at a time.
 */
package com.velnevio.mydefaultpname.whoswho;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.parsers.ConferenceXmlHandler;
import com.velnevio.mydefaultpname.utils.AppUtils;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public final class WhoSaxHandler extends ConferenceXmlHandler {

    /*** Flags **/
    private boolean insideWho = false;
    
    /*** ArrayLists **/
    ArrayList<WhoData> whos = null;

    /*** Data holders **/
    private WhoData currentWho = null;
    
    /** Instantiates a new who data parser from the app context and conference. */
    public WhoSaxHandler(Context context, Conference conference) {
    	// The superclass keeps context and conference: conference supplies the default event id
    	// for each record, and context opens the store at the end.
    	super(context, conference);
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        // Recreated per document so a reused handler starts with an empty buffer and list.
        this.textBuffer = new StringBuffer();
        // whos starts as null, so a who element closing before startDocument would throw
        // NullPointerException.
        this.whos = new ArrayList<WhoData>();
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName,
                             Attributes atts) throws SAXException {
        // The root needs no setup here, because its work happens in endElement.
        if (localName.equals("whoData")) {
        } else if (localName.equals("who")) {
        	insideWho = true;
            currentWho = new WhoData();
            // Default event id comes from the conference, so a record without an appEventId child
            // still gets one.
            currentWho.setAppEventId(conference.getEventId());
        }
    }

    @Override
    public void endElement(final String uri,
                           final String localName,
                           final String qName) throws SAXException {

        final String val = textBuffer.toString();
        // Cleared at every closing tag, so each field reads only the text since the previous tag
        // closed; whitespace before a closing who is dropped here too.
        textBuffer.setLength(0);

        // End of input data.
        if (localName.equals("whoData")) {
        	// Saving happens only when the root closes, so if the document ends without it, no
        	// record is stored and parsed is not set.
        	WhoDataStore store = new WhoDataStore(context);
        	store.createOrUpdate(whos);        	
        	store.close();
        	// Set only after the store write returns and the store is closed.
        	parsed = true;
        } 
        else if (localName.equals("who")) {
        	insideWho = false;
        	// Added on close, after all its child fields have been set; the next who start
        	// replaces currentWho with a new object.
        	whos.add(currentWho);
        } 
        else if (insideWho) {
	        if (localName.equals("whoID")) {
        		// Each field value, bookmarked included, is passed through AppUtils.decodeBase64
        		// before its setter.
        		currentWho.setWhoID(AppUtils.decodeBase64(val));
        	} else if (localName.equals("appEventId")) {
        		// An appEventId child replaces the conference event id set in startElement.
        		currentWho.setAppEventId(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoFN")) {
        		currentWho.setWhoFN(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoMI")) {
        		currentWho.setWhoMI(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoLN")) {
        		currentWho.setWhoLN(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoSU")) {
        		currentWho.setWhoSU(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoCR")) {
        		currentWho.setWhoCR(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoPO")) {
        		currentWho.setWhoPO(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoORG")) {
        		currentWho.setWhoORG(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoEmail")) {
        		currentWho.setWhoEmail(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoSpecialty")) {
        		currentWho.setWhoSpecialty(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoPhoto")) {
        		currentWho.setWhoPhoto(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoC1")) {
        		currentWho.setWhoC1(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoC2")) {
        		currentWho.setWhoC2(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoC3")) {
        		currentWho.setWhoC3(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoC4")) {
        		currentWho.setWhoC4(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoC5")) {
        		currentWho.setWhoC5(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoC6")) {
        		currentWho.setWhoC6(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoC7")) {
        		currentWho.setWhoC7(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoC8")) {
        		currentWho.setWhoC8(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoC9")) {
        		currentWho.setWhoC9(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoC10")) {
        		currentWho.setWhoC10(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoAdd1")) {
        		currentWho.setWhoAdd1(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoAdd2")) {
        		currentWho.setWhoAdd2(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoAdd3")) {
        		currentWho.setWhoAdd3(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoCity")) {
        		currentWho.setWhoCity(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoST")) {
        		currentWho.setWhoST(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoZip")) {
        		currentWho.setWhoZip(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoCountry")) {
        		currentWho.setWhoCountry(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoBio")) {
        		currentWho.setWhoBio(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoTel")) {
        		currentWho.setWhoTel(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoCell")) {
        		currentWho.setWhoCell(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoLI")) {
        		currentWho.setWhoLI(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoFB")) {
        		currentWho.setWhoFB(AppUtils.decodeBase64(val));
        	} else if (localName.equals("whoTW")) {
        		currentWho.setWhoTW(AppUtils.decodeBase64(val));
        	} else if (localName.equals("bookmarked")) {
        		currentWho.setBookmarked(AppUtils.decodeBase64(val));
        	} else if (localName.equals("validationToken")) {
    		}
    	    else {
    	    	// validationToken is matched above and so skipped; any other unmatched child of
    	    	// who goes to reportUnknownElement with the record and its text.
    	    	this.reportUnknownElement(currentWho, localName, val);
        	}
        }
    }
}
