package com.velnevio.mydefaultpname.tiles;

import com.velnevio.mydefaultpname.adview.AdView;
import com.velnevio.mydefaultpname.banners.Banner;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.menu.SecondaryMenuButton;
import com.velnevio.mydefaultpname.reporting.ReportingData;
import com.velnevio.mydefaultpname.reporting.ReportingDao;
import com.velnevio.mydefaultpname.tiles.stickybanner.StickyBanner;

public final class WidgetReportTracker {

    /**
     * The DAO that will do the actual database insert.
     */
    ReportingDao reporter;

    /**
     * The identifier for the current conference.
     */
    private String appEventId;

    /**
     * An all-args constructor.
     *
     * @param report the reporter for database access
     * @param AppEventId the identifier for the current conference
     */
    public WidgetReportTracker(final ReportingDao report, final String AppEventId) {
        this.reporter = report;
        this.appEventId = AppEventId;
    }

    /**
     * Add a report that a user has been shown a widget.
     *
     * @param widget the widget that was shown
     */
    public final void reportWidgetViewed(final HomeScreenWidget widget) {
        sendReport("" + widget.getId(), "ItemViewed");
    }

    /**
     * Add a report that a user has tapped a widget.
     *
     * @param widget the widget that was tapped
     */
    public final void reportWidgetTapped(final HomeScreenWidget widget) {
        sendReport("" + widget.getId(), "ItemTapped");
    }

    /**
     * Add a report that a user has been shown a banner.
     *
     * @param banner the banner that was shown.
     */
    public final void reportBannerViewed(final Banner banner) {
        sendReport("" + banner.getId(), "ItemViewed");
    }

    /**
     * Add a report that a user has tapped a banner.
     *
     * @param banner the banner that was tapped.
     */
    public final void reportBannerTapped(final Banner banner) {
        sendReport("" + banner.getId(), "ItemTapped");
    }

    /**
     * Add a report that a user has been shown a banner.
     *
     * @param banner the banner that was shown.
     */
    public final void reportStickyBannerViewed(final StickyBanner banner) {
        sendReport("" + banner.getId(), "ItemViewed");
    }

    /**
     * Add a report that a user has tapped a banner.
     *
     * @param banner the banner that was tapped.
     */
    public final void reportStickyBannerTapped(final StickyBanner banner) {
        sendReport("" + banner.getId(), "ItemTapped");
    }

    /**
     * Add a report that a user has viewed an advertisement.
     *
     * @param ad the ad that was shown.
     */
    public final void reportAdViewed(final AdView ad) {
        sendReport("" + ad.getId(), "ItemViewed");
    }

    /**
     * Add a report that the user tapped on a menu button.
     *
     * @param menuButton the button that was tapped.
     */
    public final void reportMenuButtonTapped(final SecondaryMenuButton menuButton) {
        sendReport("" + menuButton.getAction(), "ItemTapped");
    }

    /**
     * Sends a report on a background thread.
     * @param dataId the id of the reported item
     * @param dataType the kind of report
     */
    private void sendReport(final String dataId, final String dataType) {
        ReportingData data = new ReportingData();
        data.setDataId(dataId);
        data.setDataType(dataType);
        data.setAppEventID(appEventId);
        data.setExtraData("" + System.currentTimeMillis() / 1000);
        Thread thread = new Thread(new ReportTask(this, data));
        thread.start();
    }
}
