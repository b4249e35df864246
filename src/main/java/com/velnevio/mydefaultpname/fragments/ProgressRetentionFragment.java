package com.velnevio.mydefaultpname.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import rx.a_2;
import rx.subjects.a;

/**
 * Retained fragment that holds a progress subject and its subscription across
 * configuration changes.
 */
public class ProgressRetentionFragment extends Fragment {

    // The subject emitting progress values.
    private a<Long>   progressSubject;
    // The subscription belonging to the subject.
    private a_2<Long> subscription;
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

    public final a<Long> getProgressSubject() {
        return this.progressSubject;
    }

    public final void setProgressSubject(final a<Long> progressSubject) {
        this.progressSubject = progressSubject;
    }

    public final a_2<Long> getSubscription() {
        return this.subscription;
    }

    public final void setSubscription(final a_2<Long> subscription) {
        this.subscription = subscription;
    }

    public final void reset() {
        running = false;
    }
}
