/*
 * Wraps one stored presenter record together with the conference it belongs to, and exposes
 * display getters, list-row behaviour for the Listable interface, contact details and bookmark
 * handling. Nearly every getter reads through presenterData, so an instance needs one of the
 * two-argument constructors before use. Toggling a bookmark does three things in order: it writes
 * the flag to the record, saves the record through PresenterDao, and queues a SyncData row. That
 * row's post data packs the conference account, the presenter id, a timestamp in seconds and the
 * flag, and a sync is then started with it.
 */
package com.velnevio.mydefaultpname.presenters;

import android.text.TextUtils;
import android.view.View;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.listable.Listable;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.TextJoiner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// our actual presenter class.  Contains the presenter data as well as our conference instance
// we can also add methods that deal with a Presenter as a whole instead of just a data object.
public class Presenter implements Listable, Serializable{

    private static final long serialVersionUID = -4423050749615576528L;
    protected PresenterData presenterData = null;

    protected Conference conference = null;

    /**
     * Leaves presenterData null, so any getter that reads through it fails with a
     * NullPointerException on an instance built this way.
     */
    public Presenter(Conference conference){
        this.conference = conference;
    }

    public Presenter(PresenterData pd, Conference conference){
         this.presenterData = pd;
         this.conference = conference;
    }

    /**
     * Looks up the conference from confload through Conference.getConference instead of taking an
     * instance.
     */
    public Presenter(PresenterData pd, String confload){
        this.presenterData = pd;
        this.conference = Conference.getConference(confload);
    }

	public Conference getConference(){
		return conference;
	}
	
    public PresenterData getPresenterData() {
        return presenterData;
    }

	public String getId(){
		return presenterData.getId();
	}

	public String getPresenterPhotoFileName() {
		return presenterData.getPhoto();
	}

	public String getPresenterFullName() {
		return presenterData.getFulln();
	}

	public String getPresenterPosition() {
		return presenterData.getPos();
	}

	public String getPresenterOrganization() {
		return presenterData.getOrg();
	}
	
	public String getCityState() {
		return TextJoiner.joinNonEmpty(presenterData.city,presenterData.state);
	}
	public String getCountry() {
		return presenterData.getCountry();
	}
	public String getPresenterBiography() {
		return presenterData.getBio();		
	}
	
	public String getPresenterCredentials() {
		return presenterData.getCred();
	}

    public String getSyncPostData(){
        List<String> postData = new ArrayList<String>();
        postData.add(conference.getAccount().getAppEventID());
        postData.add(conference.getAccount().getAccountID());
        postData.add(conference.getAccount().getAccountKey());
        postData.add(getId());
        postData.add("" + System.currentTimeMillis()/1000);
        postData.add(presenterData.getBookmarked());
        return TextUtils.join("@@@", postData);
    }
	
	/**
	 * Saves a PresenterData-typed sync row, closes the DAO, and only then starts the sync with
	 * that same row. The conference must have an account, because getSyncPostData reads it.
	 */
	public void createSyncable(){
		SyncDataDao daoSync = new SyncDataDao(EventScribeApplication.getInstance(),conference);
        SyncData sd = new SyncData();
        sd.setDataId(getId());
        sd.setDataType("PresenterData");
        sd.setPostData(getSyncPostData());
        daoSync.addData(sd);
		daoSync.close();
        Navigator.startSync(EventScribeApplication.getInstance(), sd);
	}

    // LISTABLE FUNCTIONS
	@Override
	public String getHeader(int sortCode) {
		// Only sort code 2 has a header: the first character of the last name as stored, with no
		// case change, so Smith gives S and smith gives s. Any other code, or a null or empty last
		// name, yields null.
		String headerToReturn = null;
		switch (sortCode) {
		case 2:
			// header is the first letter of the last name
			String presenterLN = presenterData.getLn();
			if (presenterLN != null && presenterLN.length() > 0)
            {
                headerToReturn = presenterLN.substring(0, 1);
            }
			break;
		}
		return headerToReturn;
	}

	@Override
	public String getTitle(int sortCode) {
		// Uses fulln2 as the row title, while getPresenterFullName reads fulln.
		return presenterData.getFulln2();
	}

	/**
	 * A presenter row has no subhead, second subhead, file size or timestamp; these stubs report
	 * that to the list.
	 */
	@Override
	public String getSubhead(int sortCode) {
		return null;
	}

	@Override
	public boolean hasSubhead(int sortCode) {
		return false;
	}

	public String getSecondSubhead() {
		return null;
	}

	public boolean hasSecondSubhead() {
		return false;
	}

	@Override
	public String getFilesize() {
		return null;
	}

	@Override
	public boolean hasFilesize() {
		return false;
	}

	@Override
	public String getIconURL() {
		// Appends the stored photo file name to a fixed folder address, and
		// PresenterShareable.getShareFile builds the same address, so the two must change
		// together. With a null name, Java concatenation makes the address end in null; hasIcon
		// tests the name for text.
		return "http://www.speakerphotos.example/Uploads/photos/" 
				+ getPresenterPhotoFileName();
	}

	@Override
	public boolean hasIcon() {
		return StringUtils.hasText(getPresenterPhotoFileName());
	}

	@Override
	public boolean isClickable() {
		return true;
	}

	@Override
	public boolean isBookmarked() {
		return StringUtils.isYes(presenterData.getBookmarked());
	}

	@Override
	public boolean hasBookmark() {
		return true;
	}

	@Override
	public void toggleBookmark(boolean bookmark) {
		// Writes 1 or 0 into the record, persists it with update2 and closes the DAO. It then
		// calls createSyncable, so each toggle adds one new SyncData row and starts a sync.
		PresenterDao daoPresenter = new PresenterDao(EventScribeApplication.getInstance(), conference);
		String bookmarkString = "";
		if (bookmark) {
			bookmarkString = "1";
		} else {
			bookmarkString = "0";
		}
		presenterData.setBookmarked(bookmarkString);
		daoPresenter.update2(presenterData);
		daoPresenter.close();
		createSyncable();
	}

    public boolean deletable(){
        return false;
    }
    public boolean delete(){
        return false;
    }

    @Override
    public boolean continuable() {
        return false;
    }

    @Override
    public boolean hasTimestamp(){
        return false;
    }

    @Override
    public String getTimestamp(){
        return null;
    }

    @Override
    public int getIconVisibility() {
        // INVISIBLE keeps the icon's layout space and GONE removes it too; the conference's
        // speaker-photo setting picks between them.
        if(conference.getConfig().showSpeakerPhotos()){
            return View.INVISIBLE;
        }else{
            return View.GONE;
        }
    }

    public String getAppEventID(){
        return presenterData.getAppEventID();
    }

    /**
     * Unlike toggleBookmark, this changes only the in-memory flag; nothing is saved or synced.
     */
    public void bookmark() {
        presenterData.setBookmarked("1");
    }

    // *** CONTACT METHODS ***

    public String getTwitterHandle() {
        return presenterData.getTwithand();
    }

    public String getFacebookLink() {
        return presenterData.getFb();
    }

    public String getLinkedInLink() {
        return presenterData.getLin();
    }

    public String getSocialWebsite() {
        return presenterData.getWeb();
    }

    public String getSocialWebsite2() {
        return presenterData.getWeb2();
    }

    public String getBlog() {
        return presenterData.getBlog();
    }

    public String getTwitterLink() {
        return presenterData.getTwitter();
    }

    public String getInstagram() {
        return presenterData.getInst();
    }

    public String getPinterest() {
        return presenterData.getPint();
    }

    public String getYoutube() {
        return presenterData.getYoutube();
    }

    public String getGooglePlus() {
        return presenterData.getGplus();
    }

    public String getFirstName() {return presenterData.getFn();}

    public String getLastName() {return presenterData.getLn();}

    public boolean hasBeenAddedToContacts() {
        return StringUtils.isYes(presenterData.getAddedToContacts());
    }

    /**
     * PresenterData has no phone columns, so both phone getters return null.
     */
    public String getCellPhone() {
        return null;
    }

    public String getOfficePhone() {
        return null;
    }

    public boolean hasLinkedIn() {
        return StringUtils.hasText(presenterData.getLin());
    }

    public void setAddedToContacts(String string) {
        presenterData.setAddedToContacts(string);
    }

    public boolean hasEmail() {
        return StringUtils.hasText(presenterData.getEmail());
    }

    public String getEmail() {
        return presenterData.getEmail();
    }


}
