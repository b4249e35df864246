/*
 * Parses a speaker XML feed into PresenterData objects and stores them. startDocument resets the
 * text buffer and the presenter list; each presenterData start element begins a fresh presenter,
 * each child end element base64-decodes its collected text into one field, and the presenterData
 * end element appends that presenter to the list. When presenterInformation closes, the whole list
 * is saved through a PresenterDao and parsed is set, so SAX must call startDocument before any
 * element.
 */
package com.velnevio.mydefaultpname.presenters;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.parsers.ConferenceXmlHandler;
import com.velnevio.mydefaultpname.utils.AppUtils;
import com.crashlytics.android.Crashlytics;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This class contains methods for parsing PresenterData objects from the speaker XML list.
 * 
 * 
 */
public final class PresenterXmlHandler
    extends ConferenceXmlHandler {
  /*
   * VARIABLES
   */
  /**
   * When set to true, we know that we are in a speaker data element.
   */
  private boolean inPresenterData = false;

  /**
   * The list of speaker data handled by this parser.
   */
  private List<PresenterData> presenters = null;

  /**
   * The speaker currently being parsed.
   */
  private PresenterData currentPresenter = new PresenterData();

  /*
   * CONSTRUCTION
   */

  public PresenterXmlHandler(Context c, Conference conference) {
    // Passes both values to ConferenceXmlHandler; endElement later reads context and conference,
    // which this class does not declare.
    super(c, conference);
  }

  /*
   * SAX STUFF
   */

  /**
   * Called at the very start of the XML feed.
   */
  @Override
  public void startDocument()
      throws SAXException {
    // The superclass setup runs first, then the buffer and list are replaced, so a handler reused
    // for a second document starts with no leftover text or presenters.
    super.startDocument();

    // Make the string buffer we will use to record data.
    textBuffer = new StringBuffer();

    // Create our list that we will store presenters in.
    presenters = new ArrayList<PresenterData>();
  }

  /**
   * Called at the start of every element in the XML feed.
   */
  @Override
  public void startElement(String namespaceURI, String localName,
      String fullName, Attributes attributes)
      throws SAXException {

    // presenterInformation needs no start work because the list already exists from startDocument,
    // and other elements need none because their values are read in endElement.
    if (!localName.equals("presenterInformation")) {

      // When we reach a presenter, clear out the current presenter
      if (localName.equals("presenterData")) {
        inPresenterData = true;
        // A new object for each presenterData keeps list entries separate; reusing one object
        // would make every entry the same presenter.
        currentPresenter = new PresenterData();
      }
    }
  }

  /**
   * Called at the end of every element in the XML feed.
   */
  @Override
  public void endElement(String namespaceURI, String localName, String fullName)
      throws SAXException {

    // The buffer is copied and cleared at every end tag, so each element gets only the text
    // gathered since the previous end tag.
    String decodedText = textBuffer.toString();
    textBuffer.setLength(0);

    if (localName.equals("presenterInformation")) {
      // We are all done - store the parsed presenters.
      try {
        PresenterDao dao =
            new PresenterDao(context, conference);
        // The full list is saved first and then passed to deleteMissing; both calls take the
        // complete list, which is why storing waits for this closing tag.
        dao.createOrUpdate(presenters);
        dao.deleteMissing(presenters);
        dao.close();
        // parsed becomes true only when every DAO call finishes; on SQLException the failure is
        // logged to Crashlytics and parsed keeps its earlier value.
        parsed = true;
      } catch (SQLException e) {
        Crashlytics.log("SQLException in presenter parser");
        Crashlytics.logException(e);
      }
    } else {

      // Child elements outside presenterData are ignored, because inPresenterData is false before
      // the first presenter and after each one closes.
      if (localName.equals("presenterData")) {
        inPresenterData = false;
        // The presenter is added only when its element closes, after all of its children have set
        // their fields.
        presenters.add(currentPresenter);
      } else if (inPresenterData) {
        if (localName.equals("id")) {
          // Every field value arrives base64-encoded and is decoded with AppUtils.decodeBase64
          // before it is set; the element name alone picks the setter.
          currentPresenter.setId(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("changeToken")) {
          currentPresenter.setChangeToken(AppUtils
              .decodeBase64(decodedText));
        } else if (localName.equals("pre")) {
          currentPresenter.setPre(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("fn")) {
          currentPresenter.setFn(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("mi")) {
          currentPresenter.setMi(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("ln")) {
          currentPresenter.setLn(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("suff")) {
          currentPresenter.setSuff(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("cred")) {
          currentPresenter.setCred(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("pos")) {
          currentPresenter.setPos(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("org")) {
          currentPresenter.setOrg(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("bio")) {
          currentPresenter.setBio(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("fulln")) {
          currentPresenter.setFulln(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("fulln2")) {
          currentPresenter.setFulln2(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("photo")) {
          currentPresenter.setPhoto(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("syncStamp")) {
          currentPresenter.setSyncStamp(AppUtils
              .decodeBase64(decodedText));
        } else if (localName.equals("city")) {
          currentPresenter.setCity(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("state")) {
          currentPresenter.setState(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("country")) {
          currentPresenter
              .setCountry(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("bookmarked")) {
          currentPresenter.setBookmarked(AppUtils
              .decodeBase64(decodedText));
        } else if (localName.equals("email")) {
          currentPresenter.setEmail(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("twitter")) {
          currentPresenter.setTwitter(AppUtils
              .decodeBase64(decodedText));
        } else if (localName.equals("twithand")) {
          currentPresenter.setTwithand(AppUtils
              .decodeBase64(decodedText));
        } else if (localName.equals("fb")) {
          currentPresenter.setFb(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("lin")) {
          currentPresenter.setLin(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("inst")) {
          currentPresenter
              .setInst(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("pint")) {
          currentPresenter
              .setPint(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("youtube")) {
          currentPresenter.setYoutube(AppUtils
              .decodeBase64(decodedText));
        } else if (localName.equals("gplus")) {
          currentPresenter.setGplus(AppUtils
              .decodeBase64(decodedText));
        } else if (localName.equals("web")) {
          currentPresenter.setWeb(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("web2")) {
          currentPresenter.setWeb2(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("blog")) {
          currentPresenter.setBlog(AppUtils.decodeBase64(decodedText));
        } else if (localName.equals("addedToContacts")) {
          currentPresenter.setAddedToContacts(AppUtils
              .decodeBase64(decodedText));
        } else if (localName.equals("hid")) {
          currentPresenter.setHid(AppUtils.decodeBase64(decodedText));
        } else {
          // A child name not matched above goes to reportUnknownElement with the presenter and its
          // decoded text instead of being set on a field.
          reportUnknownElement(currentPresenter, localName, decodedText);
        }
      }
    }
  }

}
