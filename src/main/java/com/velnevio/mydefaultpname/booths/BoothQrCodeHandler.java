/*
 * Handles a scanned code by taking the text after the last "=" as a booth ID and looking it up in
 * the conference's event. A match opens the exhibitor hub for the first booth found. With no
 * match, the whole code is opened as an external URL.
 */
package com.velnevio.mydefaultpname.booths;

import android.content.Context;
import android.os.Bundle;

import com.velnevio.mydefaultpname.activities.ActivityLauncher;
import com.velnevio.mydefaultpname.activities.ActivityType;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.qrcodes.ScanHandler;

import java.util.List;

/**
 * Looks up the scanned booth and opens its details, or opens the code as a link.
 * 
 *
 */
public final class BoothQrCodeHandler implements ScanHandler {

	@Override
	public void handle(Context context, String code, Conference conference) {
		// With no "=", lastIndexOf gives -1 and the whole code is used; "x?boothID=42" yields
		// "42".
		String boothID = code.substring(code.lastIndexOf("=")+1);
		
		BoothDao dao = new BoothDao(context, conference);
		QueryParams qp = new QueryParams();
		qp.addEquals("appEventID", conference.getEventId());
		qp.addEquals("boothID", boothID);
		List<BoothData> vos = dao.query2(qp);
		if (vos.size() > 0) {
			Bundle bundle = new Bundle();
			// The hub receives the stored booth ID under "boothId", not the scanned text.
			bundle.putString("boothId", vos.get(0).getBoothID());
			context.startActivity(ActivityLauncher.createIntent(context, ActivityType.EXHIBITOR_HUB, bundle));
		}
		
    	else {
    		Navigator.openExternalUrl(context, code);
    	}
    	
    	// The DAO is closed after either branch has finished with the lookup.
    	dao.close();
		
	}

}
