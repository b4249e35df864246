package com.velnevio.mydefaultpname.tiles;

import com.velnevio.mydefaultpname.reporting.ReportingData;

final class ReportTask implements Runnable {

    /**
     * Controller.
     */
    final WidgetReportTracker tracker;

    /**
     * Data.
     */
    final ReportingData data;

    /**
     * A two args constructor.
     *  @param thisTracker the controller
     * @param thisData the data
     */
    ReportTask(final WidgetReportTracker thisTracker, final ReportingData thisData) {
        this.tracker = thisTracker;
        this.data = thisData;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        tracker.reporter.insert(data);
    }
}
