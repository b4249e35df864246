/*
 * Holds one poster record as an ORMLite row, with presenter details, scheduling, bookmark and
 * notes state, all stored as strings. File names are built from harvPID and a quality string, such
 * as "P7-2400px.png". Those names are appended to the configured poster location to form the URLs
 * that ImageFileCache and ImageLoader use as keys, so the download, cache and delete paths all
 * resolve the same file. Bookmark and notes changes are serialized into "@@@"-joined payloads
 * together with the account's details. Audio lives as "<harvPID>.mp3" in the app's files
 * directory. getFilesize reports only what calculateDownloadedFiles last stored.
 */
package com.velnevio.mydefaultpname.posters;

import android.os.Handler;
import android.text.TextUtils;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.image.ImageFileCache;
import com.velnevio.mydefaultpname.image.ImageLoader;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.interfaces.IPresenter;
import com.velnevio.mydefaultpname.interfaces.AlphaNumbered;
import com.velnevio.mydefaultpname.interfaces.ThumbnailUrlProvider;
import com.velnevio.mydefaultpname.settings.SettingsInfo;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.j256.ormlite.field.DatabaseField;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PosterData implements
        IPresenter,
        AlphaNumbered,
        ThumbnailUrlProvider {

	/**
	 * Quality strings used as the "<quality>" part of "<harvPID>-<quality>px.png"; the leading
	 * zero in "0800" is part of the file name.
	 */
	public static final String SUPER_HIGH_QUALITY_POSTER = "3200";
	public static final String HIGH_QUALITY_POSTER = "2400";
	public static final String NORMAL_QUALITY_POSTER = "0800";

	private static final long serialVersionUID = -7759352633828511979L;
	
	/**
	 * Primary key column; setPosterID and setId both write this field.
	 */
	@DatabaseField(columnName="posterID", id=true)
	private String id = null;
	
	@DatabaseField(columnName="appEventID", canBeNull=false)
	private String appEventID = null; 
	
	@DatabaseField(columnName="appClientID", canBeNull=false)
	private String appClientID = null;
	
	@DatabaseField(columnName="posterChangeToken")
	private String changeToken = null;
	
	/**
	 * Read through StringUtils.isYes by bmpExists, which gates the poster download in
	 * toggleBookmark and the image part of calculateDownloadedFiles.
	 */
	@DatabaseField(columnName="posterExists")
	private String exists = null;
	
	/**
	 * Drives every derived file name: poster images, the MOD image and the local or remote mp3.
	 */
	@DatabaseField(columnName="posterHarvesterPID")
	private String harvPID = null;
	
	@DatabaseField(columnName="posterTrack")
	private String track = null;
	
	@DatabaseField(columnName="posterNumber")
	private String number = null;
	
	@DatabaseField(columnName="posterNumberNumeric")
	private String numberNumeric = null;
	
	@DatabaseField(columnName="posterDate")
	private String date = null;

	@DatabaseField(columnName="posterStartTimeUNIX")
	private String startUNIX = null;
	
	@DatabaseField(columnName="endUNIX")
	private String endUNIX = null;
	
	@DatabaseField(columnName="posterStartTime")
	private String start = null;
	
	@DatabaseField(columnName="posterEndTime")
	private String end = null;
	
	@DatabaseField(columnName="posterTitle")
	private String title = null;
	
	@DatabaseField(columnName="posterAbstract")
	private String posterAbstract = null;
	
	@DatabaseField(columnName="posterKeywords")
	private String keywords = null;
	
	@DatabaseField(columnName="posterPresenterName")
	private String name = null;
	
	@DatabaseField(columnName="posterPresenterFirstName")
	private String fn = null;
	
	@DatabaseField(columnName="posterPresenterLastname")
	private String ln = null;
	
	@DatabaseField(columnName="posterPresenterPosition")
	private String position = null;
	
	@DatabaseField(columnName="posterPresenterOrganization")
	private String org = null;
	
	@DatabaseField(columnName="posterPresenterBiography")
	private String biography = null;
	
	@DatabaseField(columnName="posterPresenterPhoto")
	private String photo = null;
	
	@DatabaseField(columnName="posterAuthorList")
	private String authorList = null;
	
	@DatabaseField(columnName="posterPresenterID")
	private String harvPresenterID = null;
	
	/**
	 * Kept as "0" or "1" by toggleBookmark; the column defaults to "0" in the database, but a
	 * freshly constructed object holds null until it is set.
	 */
	@DatabaseField(columnName="bookmarked", defaultValue="0")
	private String bookmarked = null;
	
	@DatabaseField(columnName="notes")
	private String notes = null;
	
	/**
	 * setTitleSorting strips characters before storing, while setPosterTitleSorting stores the
	 * value unchanged.
	 */
	@DatabaseField(columnName="posterTitleSorting")
	private String titleSorting = null;
	
	@DatabaseField(columnName="posterSessionName")
	private String session = null;

	/**
	 * Interpreted by hasAudio through StringUtils.isYes, and checked before mp3 sizes are counted.
	 */
	@DatabaseField(columnName="posterHasAudio")
	private String audio = null;
	
	@DatabaseField(columnName="posterButtons")
	public String buttons = null;
	
	@DatabaseField(columnName="topic")
	public String topic = null;
	
	@DatabaseField(columnName="posterPresenterCity")
	private String city = null;
	
	@DatabaseField(columnName="posterPresenterState")
	private String state = null;
	
	@DatabaseField(columnName = "country")
	private String country = null;
	
	@DatabaseField(columnName = "synchStamp")
	private String synchStamp = null;

    @DatabaseField(columnName="speakerBookmarked", defaultValue="0")
    private String speakerBookmarked = null;

    @DatabaseField(columnName = "handout")
    private String handout = null;

    /**
     * Unlike the other fields it has no explicit null initializer, but as an object field it still
     * starts null.
     */
    @DatabaseField(columnName = "addedToContacts", defaultValue = "0")
    private String addedToContacts;

	// Getters
    public String getPosterID() {
        return id;
	}
    public String getPosterChangeToken() {
        return changeToken;
	}
    public String getPosterExists() {
        return exists;
	}
    public String getPosterHarvesterPID() {
        return harvPID;
	}
    public String getPosterTrack() {
        return track;
	}
    public String getPosterNumber() {
        return number;
	}
    public String getPosterNumberNumeric() {
        return numberNumeric;
	}
    public String getPosterDate() {
        return date;
	}
    public String getPosterStartTimeUNIX() {
        return startUNIX;
	}
    public String getPosterStartTime() {
        return start;
	}
    public String getPosterEndTime() {
        return end;
	}
    public String getPosterTitle() {
        return title;
	}
    public String getPosterAbstract() {
        return posterAbstract;
    }
    public String getPosterKeywords() {
        return keywords;
	}
    public String getPosterPresenterName() {
        return name;
	}
    public String getPosterPresenterFirstName() {
        return fn;
	}
    public String getPosterPresenterLastname() {
        return ln;
	}
    public String getPosterPresenterPosition() {
        return position;
	}
    public String getPosterPresenterOrganization() {
        return org;
	}
    public String getPosterPresenterBiography() {
        return biography;
	}
    public String getPosterPresenterPhoto() {
        return photo;
	}
    public String getPosterAuthorList() {
        return authorList;
	}

    /**
     * Same effect as setId; both write the primary key.
     */
    public void setPosterID(String id) {
		this.id = id;
	}
    public void setPosterChangeToken(String changeToken) {
		this.changeToken = changeToken;
	}
    public void setPosterExists(String exists) {
		this.exists = exists;
	}
    public void setPosterHarvesterPID(String harvPID) {
		this.harvPID = harvPID;
	}
    public void setPosterTrack(String track) {
		this.track = track;
	}
    public void setPosterNumber(String number) {
		this.number = number;
	}
    public void setPosterNumberNumeric(String numberNumeric) {
		this.numberNumeric = numberNumeric;
	}
    public void setPosterDate(String date) {
		this.date = date;
	}
    public void setPosterStartTimeUNIX(String startUNIX) {
		this.startUNIX = startUNIX;
	}
    public void setPosterStartTime(String start) {
		this.start = start;
	}
    public void setPosterEndTime(String end) {
		this.end = end;
	}
    public void setPosterTitle(String title) {
		this.title = title;
	}
    public void setAbstract(String posterAbstract) {
		this.posterAbstract = posterAbstract;
	}
    public void setPosterKeywords(String keywords) {
		this.keywords = keywords;
	}
    public void setPosterPresenterName(String name) {
		this.name = name;
	}
    public void setPosterPresenterFirstName(String fn) {
		this.fn = fn;
	}
    public void setPosterPresenterLastname(String ln) {
		this.ln = ln;
	}
    public void setPosterPresenterPosition(String position) {
		this.position = position;
	}
    public void setPosterPresenterOrganization(String org) {
		this.org = org;
	}
    public void setPosterPresenterBiography(String biography) {
		this.biography = biography;
	}
    public void setPosterPresenterPhoto(String photo) {
		this.photo = photo;
	}
    public void setPosterAuthorList(String authorList) {
		this.authorList = authorList;
	}


    /**
     * Appends the filename straight onto the configured poster location with no separator added,
     * e.g. base B and quality "3200" give B + "P7-3200px.png".
     */
    @Override
    public String getThumbnailURL(String quality) {
        return EventScribeApplication.getConfigInfo().getPosterLocationURL() + getThumbnailFilename(quality);
    }

    public String getThumbnailFilename(String qualityString) {
        return String.format("%s-%spx.png", harvPID, qualityString);
    }

    /**
     * The result depends only on the configured poster location and eventQuality; the account,
     * settings, override URL and force flag do not change it. Example: base B, harvPID "P7",
     * quality "0800" gives "B/P7-0800px.png".
     */
    public String getFilenameURL(AccountDetails ad, SettingsInfo settingsInfo, String overrideURL, String eventQuality, boolean forceDown) {
		return EventScribeApplication.getConfigInfo().getPosterLocationURL() + "/" + getFilename(null, eventQuality, false);
	}
    /**
     * Same URL as the overload above, but it reads the location from the passed ConfigInfo rather
     * than the application's global one.
     */
    public String getFilenameURL(ConfigInfo configInfo, String overrideURL, String eventQuality, boolean forceDown) {
		return configInfo.getPosterLocationURL() + "/" + getFilename(null, eventQuality, false);
	}
    /**
     * Only harvPID and eventQuality shape the name; a null harvPID yields "null-<quality>px.png"
     * through String.format.
     */
    public String getFilename(String overridePID, String eventQuality, boolean useModified) {
		return String.format("%s-%spx.png", harvPID, eventQuality);
	}
    /**
     * The name is "<harvPID>-MOD.png" whatever quality is passed.
     */
    public String getModFilename(String qualityString) {
		return String.format("%s-MOD.png", getPosterHarvesterPID());
	}

    @Override
    public String getId() {
		return getPosterID();
	}
    public String getChangeToken() {
		return getPosterChangeToken();
	}
    /**
     * True when the stored exists flag passes StringUtils.isYes.
     */
    public boolean bmpExists() {
		return StringUtils.isYes(getPosterExists());
	}
    public String getNumber() {
		return getPosterNumber();
	}
    public String getDate() {
		return getPosterDate();
	}
    public String getStartTimeUNIX() {
		return getPosterStartTimeUNIX();
	}
    public String getStartTime() {
		return getPosterStartTime();
	}
    public String getEndTime() {
		return getPosterEndTime();
	}
	

    public String getBookmarked() {
        return bookmarked;
	}
    public void setBookmarked(String bookmarked) {
		this.bookmarked = bookmarked;
	}
	
    public String getNotes() {
        return notes;
    }
    public void setNotes(String notes) {
		this.notes = notes;
	}
 
    /**
     * Reads the same field as getHarvPresenterID.
     */
    public String getPosterPresenterID() {
		return harvPresenterID;
	}
    public void setPosterPresenterID(String posterPresenterID) {
		this.harvPresenterID = posterPresenterID;
	}
	
	
	// IPresenter Methods
    @Override
    public String getPresenterPhotoFileName() {
		return photo;
	}
    @Override
    public String getPresenterFullName() {
		return getPosterPresenterName();
	}
    @Override
    public String getPresenterPosition() {
		return getPosterPresenterPosition();
	}
    @Override
    public String getPresenterOrganization() {
		return getPosterPresenterOrganization();
	}
    @Override
    public String getPresenterBiography() {
		return getPosterPresenterBiography();
	}

    /**
     * Downloaded means ImageFileCache returns a non-null file for the URL key. Because the key
     * contains the quality, a poster cached at "2400" is not found when checking "0800".
     */
    public boolean posterDownloaded(AccountDetails ad, String eventQuality) {
		return ImageFileCache.getCachedFile(getFilenameURL(ad, null, null, eventQuality, false)) != null;
	}
    public boolean posterDownloaded(ConfigInfo configInfo, String eventQuality) {
		return ImageFileCache.getCachedFile(getFilenameURL(configInfo, null, eventQuality, false)) != null;
	}
 
    /**
     * The quality comes from the account, so the URL matches what posterDownloaded looks up with
     * that same quality. new Handler() binds to the calling thread's Looper, so this must run on a
     * thread that has one, or Android throws.
     */
    public void downloadPoster(AccountDetails ad) {
		ImageLoader ipl = ImageLoaderFactory.getImageLoader(1);
		Handler h = new Handler();
		ImageOptions imageOptions = (new ImageOptionsBuilder().handler(h).cacheOnDisk().build());
		String eventQuality = ad.getPosterQuality();

        // only fetch the poster when it is not cached yet
        if (!ipl.isCached(getFilenameURL(ad, null, null, eventQuality, false))) {
            // The download is started asynchronously with on-disk caching; the method returns
            // before the download finishes.
            ipl.preloadWithOptions(getFilenameURL(ad, null, null, eventQuality, false), imageOptions);
        }
	}

    /**
     * Only the exact string "0" counts as not bookmarked. "1", null or any other value is treated
     * as bookmarked and toggles to "0".
     */
    public void toggleBookmark(AccountDetails ad) {
        if ("0".equals(getBookmarked())) {
			toggleBookmark(ad, true);
        } else {
            toggleBookmark(ad, false);
		}
	}
    /**
     * Bookmarking also starts a poster download when bmpExists is true; un-bookmarking leaves any
     * downloaded files in place.
     */
    public void toggleBookmark(AccountDetails ad, boolean isBookmarked) {
		if (isBookmarked) {
            setBookmarked("1");
            if (bmpExists()) {
                downloadPoster(ad);
			}
        } else {
            setBookmarked("0");
        }
	}

    public String getPosterTitleSorting() {
        return titleSorting;
	}
    public void setPosterTitleSorting(String titleSorting) {
		this.titleSorting = titleSorting;
	}

    public String getPosterSessionName() {
        return session;
	}
    public void setPosterSessionName(String session) {
		this.session = session;
	}

    /**
     * Delegates the yes or no interpretation of the audio column to StringUtils.isYes.
     */
    public boolean hasAudio() {
        return StringUtils.isYes(audio);
    }
    public String getPosterHasAudio() {
        return audio;
	}
    public void setPosterHasAudio(String hasAudio) {
		this.audio = hasAudio;
	}
  
    public String getPosterPresenterCity() {
        return city;
	}
    public void setPosterPresenterCity(String city) {
		this.city = city;
	}
  
    public String getPosterPresenterState() {
        return state;
	}
    public void setPosterPresenterState(String state) {
		this.state = state;
	}
  
    public String getPosterButtons() {
        return buttons;
	}
    public void setPosterButtons(String buttons) {
		this.buttons = buttons;
	}

    public String getAppEventID() {
        return appEventID;
	}
    public void setAppEventID(String appEventID) {
		this.appEventID = appEventID;
	}
    public String getAppClientID() {
        return appClientID;
	}
    public void setAppClientID(String appClientID) {
		this.appClientID = appClientID;
	}

    /**
     * Joins whichever parts have text. "Springfield" and "IL" give "Springfield, IL", only "IL"
     * gives "IL", and neither gives an empty string, never null.
     */
    @Override
    public String getCityState() {
        if (StringUtils.hasText(city) && StringUtils.hasText(state)) {
            return city + ", " + state;
        }
        if (StringUtils.hasText(city)) {
            return city;
        }
        if (StringUtils.hasText(state)) {
            return state;
        }
        return "";
    }
    @Override
    public String getCountry() {
        return country;
    }

    /**
     * Same field as getPosterPresenterID; the two setters are interchangeable.
     */
    public String getHarvPresenterID() {
        return harvPresenterID;
    }
	public void setHarvPresenterID(String harvPresenterID) {
		this.harvPresenterID = harvPresenterID;
	}

    public String getEndUNIX() {
        return endUNIX;
    }
	public void setEndUNIX(String endUNIX) {
		this.endUNIX = endUNIX;
	}

    public String getTopic() {
        return topic;
    }
    public void setTopic(String topic) {
        this.topic = topic;
    }

    // Setters
	public void setId(String id) {
		this.id = id;
	}
	public void setChangeToken(String changeToken) {
		this.changeToken = changeToken;
	}
	public void setExists(String exists) {
		this.exists = exists;
	}
	public void setHarvPID(String harvPID) {
		this.harvPID = harvPID;
	}
	public void setTrack(String track) {
		this.track = track;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public void setNumberNumeric(String numberNumeric) {
	    this.numberNumeric = numberNumeric;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setStartUNIX(String startUNIX) {
		this.startUNIX = startUNIX;
	}
	public void setStart(String start) {
		this.start = start;
	}
	public void setEnd(String end) {
		this.end = end;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setFn(String fn) {
		this.fn = fn;
	}
	public void setLn(String ln) {
		this.ln = ln;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public void setOrg(String org) {
		this.org = org;
	}
	public void setBiography(String biography) {
		this.biography = biography;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setAuthorList(String authorList) {
		this.authorList = authorList;
	}

    /**
     * Keeps only ASCII letters, digits and spaces, so "Élan: Part 2!" becomes "lan Part 2". A null
     * argument throws NullPointerException.
     */
    public void setTitleSorting(String titleSorting) {
		this.titleSorting = titleSorting.replaceAll("[^A-Za-z0-9 ]", "");
	}
	public void setSession(String session) {
		this.session = session;
	}
	public void setAudio(String audio) {
		this.audio = audio;
	}
	public void setButtons(String buttons) {
		this.buttons = buttons;
	}
   public void setCity(String city) {
		this.city = city;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	/**
	 * AlphaNumbered ordering uses the poster number as shown, not numberNumeric.
	 */
	@Override
    public String getAlphaNum() {
		return getPosterNumber();
	}

    public String getSynchStamp() {
        return synchStamp;
    }
    public void setSynchStamp(String synchStamp) {
        this.synchStamp = synchStamp;
    }

    /**
     * Positional payload joined with "@@@". The field order is fixed: event, client, account ID,
     * poster ID, account key, bookmark flag, first name, last name, email. A value that itself
     * contains "@@@" would shift the fields that follow.
     */
    public String getSyncPostData(AccountDetails ad) {
        List<String> pieces = new ArrayList<>();
        pieces.add(ad.getAppEventID());
        pieces.add(ad.getAppClientID());
        pieces.add(ad.getAccountID());
		pieces.add(id);
        pieces.add(ad.getAccountKey());
        pieces.add(bookmarked);
		pieces.add(ad.getAccountFirstName());
        pieces.add(ad.getAccountLastName());
        pieces.add(ad.getAccountEmail());
		return TextUtils.join("@@@", pieces);
	}

    /**
     * Uses a different field order from the bookmark payload: account ID, names, key, email,
     * client, event, poster ID, then notes last. A note containing "@@@" would split into extra
     * fields.
     */
    public String getSyncPostNotesData(AccountDetails ad) {
        List<String> pieces = new ArrayList<>();
        pieces.add(ad.getAccountID());
		pieces.add(ad.getAccountFirstName());
        pieces.add(ad.getAccountLastName());
        pieces.add(ad.getAccountKey());
        pieces.add(ad.getAccountEmail());
		pieces.add(ad.getAppClientID());
        pieces.add(ad.getAppEventID());
        pieces.add(id);
		pieces.add(notes);
		return TextUtils.join("@@@", pieces);
	}

    public String getSpeakerBookmarked() {
        return speakerBookmarked;
    }

    public void setSpeakerBookmarked(String speakerBookmarked) {
        this.speakerBookmarked = speakerBookmarked;
    }

	/**
	 * Builds the path only; the returned File may not exist, which isMp3Downloaded checks.
	 */
	public File getMp3() {
        return new File(EventScribeApplication.getInstance().getFilesDir() + "/" + getPosterHarvesterPID() + ".mp3");
	}

	public boolean isMp3Downloaded() {
		return getMp3().exists();
    }

    /**
     * Adds the mp3 size only when audio is flagged and the file exists, then the cached poster
     * size when one exists for eventQuality. For example, a 1,000,000-byte mp3 and a 250,000-byte
     * image store 1,250,000. If neither applies, 0 is stored.
     */
    public void calculateDownloadedFiles(ConfigInfo info, String eventQuality) {
		long filesize = 0;
		if (this.hasAudio() && this.isMp3Downloaded()) {
			filesize += getMp3().length();
		}
		if (bmpExists() && this.posterDownloaded(info, eventQuality)) {
			// The AccountDetails overload is called with a null account; its URL depends only on
			// the global configured location and eventQuality.
			File cached = ImageFileCache.getCachedFile(getFilenameURL(null, null, null, eventQuality, false));
			if (cached != null && cached.exists()) {
				filesize += cached.length();
			}
		}
		this.setFilesize(filesize);

	}

    public String getAudioUri(ConfigInfo info) {
        // Same path that getMp3 builds, so a file saved there is found here.
        File file = new File(EventScribeApplication.getInstance().getFilesDir() + "/" + getPosterHarvesterPID() + ".mp3");
        if (file.exists()) {
            return "file://" + file.getAbsolutePath();
        } else if (StringUtils.hasText(info.getPosterLocationURL())) {
            return info.getPosterLocationURL() + "/" + getPosterHarvesterPID() + ".mp3";
        } else {
            return "http://posters-cdn.example/" + getPosterHarvesterPID() + ".mp3";
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Any handout value with text counts; the value is not otherwise validated.
     */
    public boolean hasHandout() {
        return StringUtils.hasText(getHandout());
    }

    public String getHandout() {
        return handout;
    }
    public void setHandout(String handout) {
        this.handout = handout;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    /**
     * Has no DatabaseField annotation, so ORMLite does not persist it; it starts at 0 and stays
     * there until calculateDownloadedFiles or setFilesize sets it.
     */
    private long filesize;

    public long getFilesize() {
        return filesize;
    }

    /**
     * Checks the mp3 and the cached poster image for eventQuality independently. When both exist,
     * the returned flag follows the image delete, because it is assigned second.
     */
    public boolean deleteDownloads(ConfigInfo info, String eventQuality) {
        boolean fail = true;
        File expectedMp3 = getMp3();
        if (expectedMp3 != null && expectedMp3.exists()) {
            fail = !expectedMp3.delete();
        }
        // The lookup uses the same URL key as posterDownloaded, so it only reaches the image
        // cached at this quality.
        File expectedImage = ImageFileCache.getCachedFile(getFilenameURL(info, null, eventQuality, false));
        if (expectedImage != null && expectedImage.exists()) {
            fail = !expectedImage.delete();
        }
        return fail;
    }

    public String getAddedToContacts() {
        return addedToContacts;
    }
    public void setAddedToContacts(String addedToContacts) {
        this.addedToContacts = addedToContacts;
    }
}
