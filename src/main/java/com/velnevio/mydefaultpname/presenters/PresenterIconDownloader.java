package com.velnevio.mydefaultpname.presenters;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.network.ConferenceDownloadTask;
import com.velnevio.mydefaultpname.network.Download;

import java.util.List;

/**
 * This class downloads icons for an event's presenters.
 * 
 */
public final class PresenterIconDownloader
    extends ConferenceDownloadTask {

	/**
	 * Constructor.
	 * @param requestCompletedListener download
	 * @param c Conference
	 */
  public PresenterIconDownloader(Download requestCompletedListener, Conference c) {
    super(requestCompletedListener, c);
  }

  /*
   * ConferenceDownloadTask Methods
   */

  @Override
  public void execute() {
    // Pull all presenters from DB
    PresenterDao dao = new PresenterDao(EventScribeApplication
        .getInstance(), conference);

    QueryParams qp = new QueryParams();
    qp.addEquals("appEventID", conference.getEventId());
    List<PresenterData> presenters = dao.query2(qp);

    // Fetch the icon of each presenter that has one
    for (PresenterData data : presenters) {
      Presenter presenter = new Presenter(data, conference);
      if (presenter.hasIcon()) {
        downloadImage(presenter.getIconURL());
      }
    }
  }
}
