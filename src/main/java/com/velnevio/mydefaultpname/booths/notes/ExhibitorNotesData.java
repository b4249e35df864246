/*
 * Holds one exhibitor note as an ORMLite database row and works out where its voice memo lives.
 * The memo file name is built from client, event, company and booth IDs, so those four IDs map to
 * one memo name. Lookups check for a file of that name under the app directory first, then fall
 * back to the stored remote location. getSyncPostData flattens account details and note fields
 * into one delimited string for the sync queue.
 */
package com.velnevio.mydefaultpname.booths.notes;

import android.text.TextUtils;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.j256.ormlite.field.DatabaseField;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExhibitorNotesData implements Serializable {

    /**
     * Fixed because instances are Serializable; changing it stops previously serialized objects
     * from being read back.
     */
    private static final long serialVersionUID = -3896835344107963092L;
    /**
     * The four slots take client, event, company and booth IDs in that order, e.g. "c1", "e2",
     * "co3", "b4" give "c1-e2-co3-b4.m4a".
     */
    public static final String SAVED_AUDIO_FILENAME = "%s-%s-%s-%s.m4a";

    /**
     * Primary key; the activity fills it with a random UUID for a new note.
     */
    @DatabaseField(id = true, columnName = "notesID")
    private String notesID = null;
    /**
     * This and appClientID must be set before the row is saved, since both columns are non-null.
     */
    @DatabaseField(canBeNull = false, columnName = "appEventID")
    private String appEventID = null;
    @DatabaseField(canBeNull = false, columnName = "appClientID")
    private String appClientID = null;

    @DatabaseField(columnName = "notesUNIXstamp")
    private String notesUNIXstamp = null;
    @DatabaseField(columnName = "notesEventID")
    private String notesEventID = null;
    @DatabaseField(columnName = "notesClientID")
    private String notesClientID = null;
    @DatabaseField(columnName = "notesAccountID")
    private String notesAccountID = null;
    @DatabaseField(columnName = "notesBoothID")
    private String notesBoothID = null;
    @DatabaseField(columnName = "notesCompanyID")
    private String notesCompanyID = null;
    @DatabaseField(columnName = "notesText")
    private String notesText = null;
    @DatabaseField(columnName = "notesAudioFileName")
    private String notesAudioFileName = null;
    @DatabaseField(columnName = "notesAudioSize")
    private String notesAudioSize = null;
    /**
     * Remote folder of the memo; any non-empty value makes hasAudio true even without a local
     * file.
     */
    @DatabaseField(columnName = "notesAudioLocation")
    private String notesAudioLocation = null;

    public String getNotesID() {
        return notesID;
    }

    public void setNotesID(String notesID) {
        this.notesID = notesID;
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

    public String getNotesUNIXstamp() {
        return notesUNIXstamp;
    }

    public void setNotesUNIXstamp(String notesUNIXstamp) {
        this.notesUNIXstamp = notesUNIXstamp;
    }

    public String getNotesEventID() {
        return notesEventID;
    }

    public void setNotesEventID(String notesEventID) {
        this.notesEventID = notesEventID;
    }

    public String getNotesClientID() {
        return notesClientID;
    }

    public void setNotesClientID(String notesClientID) {
        this.notesClientID = notesClientID;
    }

    public String getNotesAccountID() {
        return notesAccountID;
    }

    public void setNotesAccountID(String notesAccountID) {
        this.notesAccountID = notesAccountID;
    }

    public String getNotesBoothID() {
        return notesBoothID;
    }

    public void setNotesBoothID(String notesBoothID) {
        this.notesBoothID = notesBoothID;
    }

    public String getNotesCompanyID() {
        return notesCompanyID;
    }

    public void setNotesCompanyID(String notesCompanyID) {
        this.notesCompanyID = notesCompanyID;
    }

    public String getNotesText() {
        return notesText;
    }

    public void setNotesText(String notesText) {
        this.notesText = notesText;
    }

    public String getNotesAudioFileName() {
        return notesAudioFileName;
    }

    public void setNotesAudioFileName(String notesAudioFileName) {
        this.notesAudioFileName = notesAudioFileName;
    }

    public String getNotesAudioSize() {
        return notesAudioSize;
    }

    public void setNotesAudioSize(String notesAudioSize) {
        this.notesAudioSize = notesAudioSize;
    }

    public String getNotesAudioLocation() {
        return notesAudioLocation;
    }

    public void setNotesAudioLocation(String notesAudioLocation) {
        this.notesAudioLocation = notesAudioLocation;
    }

    /**
     * Joins location and file name with exactly one slash: "/notes" and "/notes/" both give
     * "/notes/c1-e2-co3-b4.m4a".
     */
    public String getAudioFileURL() {
        if (getNotesAudioLocation().endsWith("/")) {
            return getNotesAudioLocation() + getAudioFilename();
        } else {
            return getNotesAudioLocation() + '/' + getAudioFilename();
        }
    }
    
    public String getAudioFilename() {
        return String.format(SAVED_AUDIO_FILENAME, getAppClientID(), getAppEventID(), getNotesCompanyID(), getNotesBoothID());
    }

    /**
     * A local file URI wins when the file exists; the remote URL is used when only a location is
     * stored. With no audio at all it returns the local path where a recording would be written,
     * without the file prefix, the same path RecordPermissionCallback records to when given the
     * files directory.
     */
    public String getAudioURI(String appPath) {        
        if (hasAudio(appPath)) {
            //Return the file URI if available...
            String fileUri = getFileAudioURI(appPath);
            
            if (fileUri != null) {
                return fileUri;
            } 
            
            //...otherwise the file URL
            return getAudioFileURL();
        } 
        
        //Return whatever the path of the file should be, with no guarantee that the file is really there
        return appPath + '/' + getAudioFilename();
    }

    public boolean hasAudio(String appPath) {
        // True when a local file with the expected name exists or the remote location string has
        // text.
        return StringUtils.hasText(getFileAudioURI(appPath)) || StringUtils.hasText(getNotesAudioLocation());
    }

    /**
     * Marks an existing file readable by all apps (ownerOnly false) before returning its URI;
     * returns null when no file is at appPath plus the derived name.
     */
    public String getFileAudioURI(String appPath) {
        File result = new File(appPath + '/' + getAudioFilename());
        if (result.exists()) {
            result.setReadable(true, false);
            return "file://" + result.getAbsolutePath();
        }
        return null;
    }

    /**
     * Ten values in fixed order, separated by "@@@": account ID, first name, last name, key,
     * email, account client ID, account event ID, booth ID, company ID and note text. Client and
     * event here come from the account, not from the note.
     */
    public String getSyncPostData (AccountDetails acct) {
		List <String> parts = new ArrayList<String>();
		parts.add(acct.getAccountID());
		
		parts.add(acct.getAccountFirstName());
		parts.add(acct.getAccountLastName());
		parts.add(acct.getAccountKey());
		parts.add(acct.getAccountEmail());
	
		parts.add(acct.getAppClientID());
		parts.add(acct.getAppEventID());
		parts.add(getNotesBoothID());
		parts.add(getNotesCompanyID());
		parts.add(getNotesText());
		
		return TextUtils.join("@@@", parts);
	}

}
