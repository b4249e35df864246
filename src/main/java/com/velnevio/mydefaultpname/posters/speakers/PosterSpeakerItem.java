package com.velnevio.mydefaultpname.posters.speakers;

import android.text.TextUtils;
import android.view.View;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.listable.Listable;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.TextJoiner;

import java.util.ArrayList;
import java.util.List;

public final class PosterSpeakerItem implements Listable {
    /** Underlying abstract list item. */
    protected PosterData posterData = null;
	protected Conference conference = null;
	
    public PosterSpeakerItem(PosterData posterData, Conference conference) {
        // store the list item sent in        
        this.posterData = posterData;
        
        this.conference = conference;
    }
    
    
    /**
     * @return the data bound by this item
     */
    public final PosterData getPosterData() {
    	return this.posterData;
    }
    
    public final String getPresenterId() {
        return this.posterData.getHarvPresenterID();
    }
    
    public final String getLastName() {
        return this.posterData.getPosterPresenterLastname();
    }
    
    public final String getFirstName() {
        return this.posterData.getPosterPresenterFirstName();
    }
    
    public final String getPhotoFileName() {
    	return this.posterData.getPresenterPhotoFileName();
    }
    
	public final String getPhotoUrl() {
        return "http://www.photohost.example/Uploads/photos/"+posterData.getPresenterPhotoFileName();
    }
	
	public final boolean hasPhoto() {
		return StringUtils.hasText(this.posterData.getPresenterPhotoFileName());
    }
	
	public final String getFullName() {
		return this.posterData.getPresenterFullName();
	}
    
    public final String getPosition() {
        return this.posterData.getPresenterPosition();
    }
    
    public final String getOrganization() {
        return this.posterData.getPresenterOrganization();
	
    }
    
    public final String getLocation() {
        return TextJoiner.joinNonEmpty(
				this.posterData.getPosterPresenterCity(),
				this.posterData.getPosterPresenterState());
    }
    
    public final String getCountry() {
        return this.posterData.getCountry();
    }
    
    public final String getBiography() {
        return this.posterData.getPresenterBiography();
    }
    
	public final String getName() {
		return this.posterData.getPosterPresenterName();
	}
    
    public final String getBookmarked() {
        return this.posterData.getSpeakerBookmarked();
    }
    
    
    /**
     * Label to be shown in the title position of this list item
     */
    @Override
    public final String getTitle(int position) {
        String title = null;
        
        // depending on position
        switch (position) {
            
            case 101:
                
                // set the title string builder
            StringBuilder titleStr = new StringBuilder()
                            // append the lastname
                        .append(posterData.getPosterPresenterLastname())
                            // append a comma and a space
                        .append(", ")
                            // append the first name
                        .append(posterData.getPosterPresenterFirstName());
            
            title = titleStr.toString();
                    
        }
        
        return title;
    }
    
    
    
    /**
     * Label to be shown in the header position of this list item
     */
    @Override
    public final String getHeader(int position) {
        String header = null;
        
        // depending on position
        switch (position) {
            
            case 4:
                
                if((posterData.getPosterPresenterLastname() != null) &&
                    (posterData.getPosterPresenterLastname().length() > 0)) {
                
                    header = posterData.getPosterPresenterLastname().substring(0,1);
                    
                }
        }
        
        return header;
    }
    
    
    
    /**
     * Label to be shown in the subhead position of this list item
     */
    @Override
    public final String getSubhead(int position) {
        String subhead = null;
        
        return subhead;
    }
    
    
    /**
     * @param position
     * @return indicates whether there is a subhead label to display
     */
    @Override
    public final boolean hasSubhead(int position) {
        return false;
    }
    
    /**
     * Label to be shown in the filesize position of this list item
     */
    @Override
    public final String getFilesize() {
        String subhead = null;
        
        return subhead;
    }
    
    /**
     * @return indicates whether there is a filesize label to display
     */
    @Override
    public final boolean hasFilesize() {
        return false;
    }
    
    /**
     * @return the visibility mode of the icon
     */
    @Override
    public final int getIconVisibility() {
        return EventScribeApplication.getConfigInfo().showPosterPresenters() ? View.VISIBLE : View.GONE;
    }
    
    /**
     * @return the remote icon URL to be loaded
     */
    @Override
    public final String getIconURL() {
        return getPhotoUrl();
    }
    
    /**
     * @return indicates whether there is an icon to display
     */
    @Override
    public final boolean hasIcon() {
        return true;
    }
    
    /**
     * @return indicates whether this item can be clicked
     */
    @Override
    public final boolean isClickable() {
        return true;
    }

	@Override
	public final boolean isBookmarked() {
		return StringUtils.isYes(this.posterData.getSpeakerBookmarked());
	}
	
	@Override
	public final boolean hasBookmark() {
		return true;
	}
	
	@Override
	public final void toggleBookmark(boolean useIt) {
		PosterSpeakerDao dao = new PosterSpeakerDao(EventScribeApplication.getInstance(), this.conference);
		String isBookmarked = useIt ? "1" : "0";
		this.posterData.setSpeakerBookmarked(isBookmarked);
		dao.saveBookmark(this);
		dao.close();
		
		final SyncDataDao dao2 = new SyncDataDao(
				EventScribeApplication.getInstance(), this.conference);
		SyncData sd = new SyncData();
		sd.setDataId(this.posterData.getHarvPresenterID());
		sd.setDataType("PosterSpeakerData");
		List<String> postData = new ArrayList<String>();
		postData.add(this.conference.getAccount().getAppEventID());
		postData.add(this.conference.getAccount().getAccountID());
		postData.add(this.conference.getAccount().getAccountKey());
		postData.add(this.posterData.getHarvPresenterID());
		String timeStamp = ""+(System.currentTimeMillis()/1000L);
		postData.add(timeStamp);
		postData.add(this.posterData.getSpeakerBookmarked());
		sd.setPostData(TextUtils.join("@@@", postData));
		dao2.addData(sd);
		dao2.close();
		Navigator.startSync(EventScribeApplication.getInstance(), sd);
	}
	
	@Override
	public final boolean continuable() {
		return false;
	}
	
	
    /**
     * Display date and time on this list item
     * @return is timestamp present
     */
    @Override
    public final boolean hasTimestamp() {
        return false;
    }
    
    /**
     * Timestamp string to be displayed on the list item
     * @return the timestamp to be displayed
     */
    @Override
    public final String getTimestamp() {
        return null;
    }
    
    
    public final boolean isAddedToContacts() {
    	return StringUtils.isYes(this.posterData.getAddedToContacts());
    }
    
    
    public final void setAddedToContacts(String newAdd) {
    	this.posterData.setAddedToContacts(newAdd);
    }
    

    
}
