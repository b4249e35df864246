/*
 * Drives the sponsor screen's progress bar from an RxJava stream of Long ticks and closes the
 * screen when the stream ends. Both normal completion and failure close the screen, and a failure
 * is first logged to Crashlytics.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import com.crashlytics.android.Crashlytics;

import rx.Subscriber;

final class ProgressSubscriber extends Subscriber<Long> {

    final SponsorScreenActivity activity;

    ProgressSubscriber(final SponsorScreenActivity activity) {
        this.activity = activity;
    }

    @Override public final void onCompleted() {
        activity.closeScreen();
    }

    @Override public final void onError(Throwable e) {
        Crashlytics.logException(e);
        activity.closeScreen();
    }

    @Override public final void onNext(Long value) {
        // The long is narrowed with intValue, so a tick above Integer.MAX_VALUE would wrap around.
        activity.progressBar.setProgress(value.intValue());
    }
    
}
