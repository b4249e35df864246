package com.velnevio.mydefaultpname.appusers;

import android.app.Activity;
import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.qrcodes.ScanHandler;
import com.velnevio.mydefaultpname.utils.AppUtils;

import java.util.List;

/**
 * Opens the app user whose QR code was scanned, or opens the code as a link.
 * The code carries "appuser=" and the Base64 of "accountID|...".
 */
public final class AppUserQrCodeHandler implements ScanHandler {

	@Override
	public void handle(Context context, String code, Conference conference) {
		String[] tokens = AppUtils.decodeBase64(code.substring(code.lastIndexOf("appuser=") + 8)).split("\\|");

		AppUserDao dao = new AppUserDao(context, conference);
		QueryParams qp = new QueryParams();
		qp.addEquals("appEventID", conference.getEventId());
		qp.addEquals("accountID", tokens[0]);
		List<AppUser> users = dao.query2(qp);
		if (users.size() > 0) {
			Navigator.openAppUser((Activity) context, users.get(0));
		} else {
			Navigator.openUrl(context, code);
		}
		dao.close();
	}
}
