/*
 * Replays a queued profile update as a sync handler. The stored post data is a record separated by
 * "@@@". Its first fourteen fields become named form values. The optional fields after them hold a
 * custom-field block, a photo-delete flag or an image location. sync uploads the form as a
 * multipart POST, with any loaded image compressed as the file stream. It then starts the
 * RetrieveData service for the event and returns the upload result.
 */
package com.velnevio.mydefaultpname.account;

import android.content.Intent;
import android.graphics.Bitmap;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.service.RetrieveData;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncHandler;
import com.velnevio.mydefaultpname.utils.BitmapCompressor;
import com.velnevio.mydefaultpname.utils.HttpUploader;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

public final class ProfileUploadTask implements SyncHandler {

    @Override
    public final boolean sync(SyncData logData) {
        // At least 14 fields are required; fewer throw ArrayIndexOutOfBoundsException. split drops
        // trailing empty strings, so "a@@@b@@@" yields only two fields.
        String [] accountData = logData.getPostData().split("@@@");
        Map<String, String> postVals = new HashMap<>();
        postVals.put("accountID", accountData[0]);
        postVals.put("eventID", accountData[1]);
        postVals.put("clientID", accountData[2]);
        postVals.put("firstName", accountData[3]);
        postVals.put("lastName", accountData[4]);
        postVals.put("position", accountData[5]);
        postVals.put("org", accountData[6]);
        postVals.put("city", accountData[7]);
        postVals.put("state", accountData[8]);
        postVals.put("country", accountData[9]);
        postVals.put("cellPhone", accountData[10]);
        postVals.put("officePhone", accountData[11]);
        postVals.put("email", accountData[12]);
        postVals.put("asf", accountData[13]);
        // Stays null unless a bitmap is loaded below, in which case the upload carries no file
        // content.
        ByteArrayInputStream is = null;
        // Field 14 takes one of three forms: a custom-field block starting with six '!'
        // characters, the value "1" requesting photo deletion, or anything else, which is treated
        // as an image location for the image loader.
        if (accountData.length>14) {
            if (accountData[14].startsWith("!!!!!!")) {
            	addCustomFields(postVals, accountData[14]);
            } else {
            	if ("1".equals(accountData[14])) {
	                postVals.put("PhotoDeleteFlag", "1");
                } else {
                	// If the bitmap cannot be loaded, no stream is created and only the form
                	// values are sent.
                	Bitmap bm = ImageLoaderFactory.getImageLoader(0).loadBitmap(accountData[14]);
	                if (bm!=null) {
	                	byte[] byteArray = BitmapCompressor.compressToFit(bm, 600);
	                	is = new ByteArrayInputStream(byteArray);
	                }
                }
            }
        }
        // Field 15 is used only when it is a custom-field block; any other value there is ignored.
        if (accountData.length>15) {
        	if (accountData[15].startsWith("!!!!!!")) {
                addCustomFields(postVals, accountData[15]);
            } 
    	}	
        
        boolean result = HttpUploader.uploadMultipart("https://www.vendor.example/app/appusers/appuserpush2016-01.asp", postVals, is, 0);
        
        // The refresh service is started whatever the upload result was, for the event in field 1.
        String eventId = accountData[1];
        Intent getEventInfoIntent = new Intent(EventScribeApplication.getInstance(), RetrieveData.class);
        getEventInfoIntent.putExtra("downloadTypeExtra", 3);
        getEventInfoIntent.putExtra("eventId", eventId);
        EventScribeApplication.getInstance().startService(getEventInfoIntent);
        return result;
    }
    
    /**
     * Parses the text after the six-character marker as entries separated by "22222", each entry
     * being a name and a value separated by "11111". For example, "!!!!!!shirt11111L22222diet"
     * posts shirt=L and diet with an empty value.
     */
    private static void addCustomFields(Map<String, String> postVals, String reading) {
        String readingParse = reading.substring(6);
        if (readingParse.trim().length() > 0) {
        	String[] customArray = readingParse.split("22222");
        	for (int i = 0 ; i < customArray.length ; i++) {
                String[] customItem = customArray[i].split("11111");
                if (customItem.length==2) {
                	// A name of exactly "custom" whose value starts with "1" becomes custom1 with
                	// that digit removed. For example, the entry "custom111111Blue" splits into
                	// "custom" and "1Blue", and is posted as custom1=Blue.
                	if (customItem[0].equals("custom") && customItem[1].startsWith("1")) {
                		customItem[0]="custom1";
                		customItem[1]=customItem[1].substring(1);
                	}
                	customItem[1] = customItem[1].replace("#####", "@@@"); // restore "@@@" that was stored as "#####" so it did not clash with the field separator
                	postVals.put(customItem[0], customItem[1]);
                } else if (customItem.length==1) {
                	if (customItem[0].equals("custom")) {
                		customItem[0]="custom1";
                	}
                	postVals.put(customItem[0], "");
                }
            }
        }
    } 

}
