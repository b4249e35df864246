/*
 * SAX handler that turns a conference feed into presentation and sponsor records and stores them.
 * startDocument resets the buffer and lists, and startElement opens a fresh PresentationData or
 * SponsorData when its wrapper element begins. endElement takes the text held in the inherited
 * textBuffer, Base64-decodes it and sets it on whichever record is open. When eventInformation
 * closes, all gathered presentations are written through PresentationDao and the sponsors through
 * SponsorDao, and only then is the parsed flag set.
 */
package com.velnevio.mydefaultpname.presentations;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.parsers.ConferenceXmlHandler;
import com.velnevio.mydefaultpname.sponsors.SponsorData;
import com.velnevio.mydefaultpname.sponsors.SponsorDao;
import com.velnevio.mydefaultpname.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public final class PresentationXmlParser extends ConferenceXmlHandler {
    /**
     * Null until startDocument runs, so a parse must start with startDocument or the first closing
     * wrapper throws NullPointerException.
     */
    private ArrayList<PresentationData> presentations = null;
    /**
     * Replaced at each presentationData start; the old reference is not cleared after being added
     * to the list, so a second start before the matching end drops the unfinished record.
     */
    private PresentationData currentPresentation = null;
    private List<SponsorData> sponsors = null;
    private SponsorData currentSponsor = null;
    /**
     * Together with insidePresentation, decides which record endElement fills. Presentation fields
     * are checked first, so a sponsor nested inside a presentation has its children written to the
     * presentation.
     */
    private boolean insideSponsor = false;
    /**
     * Both flags are reset only by their closing elements, not by startDocument.
     */
    private boolean insidePresentation;

    /**
     * The superclass keeps context and conference, which endElement later uses to open both DAOs.
     */
    public PresentationXmlParser(Context context, Conference conference) {
        super(context, conference);
        insidePresentation = false;
    }

    @Override
    public final void startDocument() throws SAXException {
        // The superclass resets first; then the buffer and both lists are rebuilt, so reusing the
        // handler does not carry records from an earlier document.
        super.startDocument();
        textBuffer = new StringBuffer();
        presentations = new ArrayList<>();
        sponsors = new ArrayList<>();
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // Only the two wrapper elements act on start; eventInformation and every leaf element
        // start do nothing. The buffer is not cleared here, so whatever it holds between two
        // element ends becomes the second element's value.
        if (!localName.equals("eventInformation")) {
            if (localName.equals("presentationData")) {
                insidePresentation = true;
                currentPresentation = new PresentationData();
            } else {
                if (localName.equals("sponsor")) {
                    insideSponsor = true;
                    currentSponsor = new SponsorData();
                }
            }
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        // Every end, wrappers included, consumes and empties the buffer; text directly inside a
        // wrapper is thus discarded rather than leaking into the next field.
        String value = textBuffer.toString();
        // setLength(0) empties the existing buffer instead of allocating a new one for each
        // element.
        textBuffer.setLength(0);

        // Persistence happens only here. If the document never closes eventInformation, nothing is
        // saved and parsed stays false.
        if (localName.equals("eventInformation")) {
            PresentationDao dao = new PresentationDao(context, conference);
            // Presentations are created or updated in one batch; rows absent from this feed are
            // not removed by this call.
            dao.createOrUpdate(presentations);
            dao.close();

            SponsorDao sponsorDao = new SponsorDao(context, conference);
            // Sponsor rows are cleared via deleteForEvent before the new list is written, so
            // sponsors are replaced wholesale while presentations are merged.
            sponsorDao.deleteForEvent();
            sponsorDao.createOrUpdate(sponsors);
            sponsorDao.close();

            // Set only after both DAOs have been closed.
            parsed = true;
            return;
        } else if (localName.equals("presentationData")) {
            insidePresentation = false;
            presentations.add(currentPresentation);
            return;
        } else if (localName.equals("sponsor")) {
            insideSponsor = false;
            sponsors.add(currentSponsor);
            return;
        } else if (insidePresentation) {
            if (localName.equals("id")) {
                currentPresentation.setId(AppUtils.decodeBase64(value));
            } else if (localName.equals("changeToken")) {
                currentPresentation.setChangeToken(AppUtils.decodeBase64(value));
            } else if (localName.equals("number")) {
                currentPresentation.setNumber(AppUtils.decodeBase64(value));
            } else if (localName.equals("room")) {
                currentPresentation.setRoom(AppUtils.decodeBase64(value));
            } else if (localName.equals("title")) {
                currentPresentation.setTitle(AppUtils.decodeBase64(value));
            } else if (localName.equals("date")) {
                currentPresentation.setDate(AppUtils.decodeBase64(value));
            } else if (localName.equals("start")) {
                currentPresentation.setStart(AppUtils.decodeBase64(value));
            } else if (localName.equals("end")) {
                currentPresentation.setEnd(AppUtils.decodeBase64(value));
            } else if (localName.equals("abstract")) {
                currentPresentation.setAbstract(AppUtils.decodeBase64(value));
            } else if (localName.equals("presentationAbstractTextShort")) {
                currentPresentation.setPresentationAbstractTextShort(AppUtils.decodeBase64(value));
            } else if (localName.equals("presentationKeywords")) {
                currentPresentation.setPresentationKeywords(AppUtils.decodeBase64(value));
            } else if (localName.equals("presentationLearningObjectives")) {
                currentPresentation.setPresentationLearningObjectives(AppUtils.decodeBase64(value));
            } else if (localName.equals("presentationTargetAudience")) {
                currentPresentation.setPresentationTargetAudience(AppUtils.decodeBase64(value));
            } else if (localName.equals("presentationAuthors")) {
                currentPresentation.setPresentationAuthors(AppUtils.decodeBase64(value));
            } else if (localName.equals("presentationSlidesLocation")) {
                currentPresentation.setPresentationSlidesLocation(AppUtils.decodeBase64(value));
            } else if (localName.equals("slideCount")) {
                currentPresentation.setSlideCount(AppUtils.decodeBase64(value));
            } else if (localName.equals("updatedSlideCount")) {
                currentPresentation.setUpdatedSlideCount(AppUtils.decodeBase64(value));
            } else if (localName.equals("courseName")) {
                currentPresentation.setCourseName(AppUtils.decodeBase64(value));
            } else if (localName.equals("trackName")) {
                currentPresentation.setTrackName(AppUtils.decodeBase64(value));
            } else if (localName.equals("sessionNumber")) {
                currentPresentation.setSessionNumber(AppUtils.decodeBase64(value));
            } else if (localName.equals("sessionName")) {
                currentPresentation.setSessionName(AppUtils.decodeBase64(value));
            } else if (localName.equals("startUNIX")) {
                // startUNIX is kept as decoded text; PresentationStartTimeComparator later sorts
                // presentations on this string.
                currentPresentation.setStartUNIX(AppUtils.decodeBase64(value));
            } else if (localName.equals("slidesChangeToken")) {
                currentPresentation.setSlidesChangeToken(AppUtils.decodeBase64(value));
            } else if (localName.equals("scheduleCode")) {
                currentPresentation.setScheduleCode(AppUtils.decodeBase64(value));
            } else if (localName.equals("scheduleCode2")) {
                // Names are matched exactly and case-sensitively, so scheduleCode and
                // scheduleCode2 are distinct fields.
                currentPresentation.setScheduleCode2(AppUtils.decodeBase64(value));
            } else if (localName.equals("PresentationSynchStamp")) {
                // This element name begins with a capital letter, unlike the others, and must
                // match the feed exactly.
                currentPresentation.setPresentationSynchStamp(AppUtils.decodeBase64(value));
            } else if (localName.equals("bookmarked")) {
                currentPresentation.setBookmarked(AppUtils.decodeBase64(value));
            } else if (localName.equals("size")) {
                currentPresentation.setSize(AppUtils.decodeBase64(value));
            } else if (localName.equals("updatedSize")) {
                currentPresentation.setUpdatedSize(AppUtils.decodeBase64(value));
            } else if (localName.equals("pdf")) {
                currentPresentation.setPdf(AppUtils.decodeBase64(value));
            } else if (localName.equals("authorsDisplay")) {
                currentPresentation.setAuthorsDisplay(AppUtils.decodeBase64(value));
            } else if (localName.equals("mp3Segs")) {
                currentPresentation.setMp3Segs(AppUtils.decodeBase64(value));
            } else if (localName.equals("updatedMp3Segs")) {
                currentPresentation.setUpdatedMp3Segs(AppUtils.decodeBase64(value));
            } else if (localName.equals("sessionID")) {
                currentPresentation.setSessionID(AppUtils.decodeBase64(value));
            } else if (localName.equals("endUNIX")) {
                currentPresentation.setEndUNIX(AppUtils.decodeBase64(value));
            } else if (localName.equals("isPortraitImage")) {
                currentPresentation.setIsPortraitImage(AppUtils.decodeBase64(value));
            } else if (localName.equals("harvPID")) {
                currentPresentation.setHarvPID(AppUtils.decodeBase64(value));
            } else if (localName.equals("tempSpaceUsed")) {
                currentPresentation.setTempSpaceUsed(AppUtils.decodeBase64(value));
            } else if (localName.equals("slidesUnixStamp")) {
                currentPresentation.setSlidesUnixStamp(AppUtils.decodeBase64(value));
            } else if (localName.equals("buttons")) {
                currentPresentation.setButtons(AppUtils.decodeBase64(value));
            } else if (localName.equals("presenters")) {
                currentPresentation.setPresenters(AppUtils.decodeBase64(value));
            } else if (localName.equals("titleSorting")) {
                currentPresentation.setTitleSorting(AppUtils.decodeBase64(value));
            } else if (localName.equals("urlVideo")) {
                currentPresentation.setUrlVideo(AppUtils.decodeBase64(value));
            } else if (localName.equals("urlEval")) {
                currentPresentation.setUrlEval(AppUtils.decodeBase64(value));
            } else if (localName.equals("urlOther")) {
                currentPresentation.setUrlOther(AppUtils.decodeBase64(value));
            } else if (localName.equals("aal")) {
                currentPresentation.setAal(AppUtils.decodeBase64(value));
            } else if (localName.equals("timeDisplay")) {
                currentPresentation.setTimeDisplay(AppUtils.decodeBase64(value));
            } else if (localName.equals("sID")) {
                currentPresentation.setSID(AppUtils.decodeBase64(value));
            } else if (localName.equals("customPresValues")) {
                currentPresentation.setCustomPresValues(AppUtils.decodeBase64(value));
            } else if (localName.equals("sessionStartUnix")) {
                currentPresentation.setSessionStartUnix(AppUtils.decodeBase64(value));
            } else if (localName.equals("sessionEndUnix")) {
                currentPresentation.setSessionEndUnix(AppUtils.decodeBase64(value));
            } else if (localName.equals("sessionStart")) {
                currentPresentation.setSessionStart(AppUtils.decodeBase64(value));
            } else if (localName.equals("sessionEnd")) {
                currentPresentation.setSessionEnd(AppUtils.decodeBase64(value));
            } else if (localName.equals("numberSorting")) {
                currentPresentation.setNumberSorting(AppUtils.decodeBase64(value));
            } else if (localName.equals("trackBG")) {
                currentPresentation.setTrackBG(AppUtils.decodeBase64(value));
            } else if (localName.equals("trackFG")) {
                currentPresentation.setTrackFG(AppUtils.decodeBase64(value));
            } else if (localName.equals("badges")) {
                currentPresentation.setBadges(AppUtils.decodeBase64(value));
            } else if (localName.equals("custom1")) {
                currentPresentation.setCustom1(AppUtils.decodeBase64(value));
            } else if (localName.equals("custom2")) {
                currentPresentation.setCustom2(AppUtils.decodeBase64(value));
            } else if (localName.equals("custom3")) {
                currentPresentation.setCustom3(AppUtils.decodeBase64(value));
            } else if (localName.equals("custom4")) {
                currentPresentation.setCustom4(AppUtils.decodeBase64(value));
            } else if (localName.equals("custom5")) {
                currentPresentation.setCustom5(AppUtils.decodeBase64(value));
            } else if (localName.equals("category")) {
                currentPresentation.setCategory(AppUtils.decodeBase64(value));
            } else if (localName.equals("sessionType")) {
                currentPresentation.setSessionType(AppUtils.decodeBase64(value));
            } else if (localName.equals("bitly")) {
                // bitly is ignored
            } else if (localName.equals("multiTracks")) {
                currentPresentation.setMultiTracks(AppUtils.decodeBase64(value));
            } else if (localName.equals("pdfUnlockCodes")) {
                currentPresentation.setPdfUnlockCodes(AppUtils.decodeBase64(value));
            } else {
                // Any unmatched child of a presentation is passed on with its raw, undecoded text
                // rather than being dropped silently.
                this.reportUnknownElement(currentPresentation, localName, value);
            }
        } else if (insideSponsor) {
            if (localName.equals("spPID")) {
                currentSponsor.setSpPID(AppUtils.decodeBase64(value));
            } else if (localName.equals("spExID")) {
                currentSponsor.setSpExID(AppUtils.decodeBase64(value));
            } else if (localName.equals("spURL")) {
                currentSponsor.setSpURL(AppUtils.decodeBase64(value));
            } else if (localName.equals("spLogo")) {
                currentSponsor.setSpLogo(AppUtils.decodeBase64(value));
            } else {
                // Unknown sponsor children are reported with their raw text. Elements outside both
                // wrappers fall through every branch and are ignored.
                this.reportUnknownElement(currentSponsor, localName, value);
            }
        }
    }
}
