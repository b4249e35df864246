package com.velnevio.mydefaultpname.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Retained fragment that holds a progress subject and its subscription across
 * configuration changes.
 */
public class ProgressRetentionFragment extends Fragment {

    // The subject emitting progress values.
    private BehaviorSubject<Long>   progressSubject;
    // The subscription belonging to the subject.
    private Observable<Long> subscription;
    private boolean   running;

    /**
     * Returns a new instance of this fragment.
     * @return Instance of this fragment.
     */
    public static ProgressRetentionFragment newInstance() {
        return new ProgressRetentionFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //retain this fragment across config changes
        this.setRetainInstance(true);
    }

    public final BehaviorSubject<Long> getProgressSubject() {
        return this.progressSubject;
    }

    public final void setProgressSubject(final BehaviorSubject<Long> progressSubject) {
        this.progressSubject = progressSubject;
    }

    public final Observable<Long> getSubscription() {
        return this.subscription;
    }

    public final void setSubscription(final Observable<Long> subscription) {
        this.subscription = subscription;
    }

    public final void reset() {
        running = false;
    }
}
