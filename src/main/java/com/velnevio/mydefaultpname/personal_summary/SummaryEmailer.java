/*
 * Queues a personal summary email request. It stores a SyncData record whose post data is the
 * account key, event ID and client ID joined with "@@@", then starts a sync for it with success
 * and error messages. SummaryPostHandler splits that same string back by position, so the order
 * here must match it.
 */
package com.velnevio.mydefaultpname.personal_summary;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;

import java.util.ArrayList;
import java.util.List;

public final class SummaryEmailer {
	/**
	 * Emails all personal summary
	 */
    public static void sendEmail(final Context context, final Conference e) {
    	
    	SyncDataDao syncDataDao = new SyncDataDao(context, e);
    	
    	SyncData dataObj = new SyncData();
    	// A fixed data ID is used because a summary is not tied to one item.
    	dataObj.setDataId("No ID for personal summary");
    	dataObj.setDataType("PersonalSummary");

    	AccountDetails acc = e.getAccount();
    	List<String> postData = new ArrayList<>();
    	postData.add(acc.getAccountKey());
    	postData.add(acc.getAccountEventID());
    	postData.add(acc.getAccountClientID());

    	// For example, key K, event 12 and client 3 give "K@@@12@@@3".
    	dataObj.setPostData( TextUtils.join("@@@",postData) );

    	// The record is saved and the DAO closed before the sync starts.
    	syncDataDao.addDataWithIds(dataObj, e.getEventId(), e.getClientId());
    	syncDataDao.close();

    	Toast.makeText(context, "Contacting Server...", Toast.LENGTH_SHORT).show();
    	Navigator.startSync(context, dataObj, context.getString(R.string.email_summary_success), context.getString(R.string.email_summary_error));

    }
	
}
