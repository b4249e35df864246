/*
 * Resolves a scanned presenter QR code by taking the text after its last "=" as a harvester id and
 * looking up a presenter with that id in the current event. It opens that presenter if one is
 * found, and otherwise opens the scanned code as a URL.
 */
package com.velnevio.mydefaultpname.presenters;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.qrcodes.ScanHandler;

import java.util.List;

/**
 * This class handles scanning a presenter QR code.
 * 
 */
public final class PresenterQrCodeHandler implements ScanHandler {
  

  /*
   * ScanHandler Methods
   */

  @Override
  public void handle(Context context, String code, Conference c) {
    // With no "=" in the code, lastIndexOf gives -1, so the whole code becomes the id; for
    // "x?hid=42" the id is "42".
    String harvesterId = code.substring(code.lastIndexOf("=") + 1);

    // Look for the presenter with the given harvester id
    PresenterDao dao =
        new PresenterDao(context, c);

    QueryParams qp = new QueryParams();
    qp.addEquals("appEventID", c.getEventId());
    qp.addEquals("harvesterId", harvesterId);
    List<PresenterData> scans = dao.query2(qp);

    // When several presenters share the id, only the first result is opened.
    if (scans.size() > 0) {
      Navigator.openPresenter(context, scans.get(0)
          .getId());
    } else {
      Navigator.openUrl(context, code);
    }
    dao.close();
  }
}
