/*
 * Runs the host's doTaskWork off the main thread, reporting start and finish on the main thread.
 * It keeps the fragment's running flag true from onPreExecute until finish or cancel.
 */
package com.velnevio.mydefaultpname.actionbar.fragments;

import android.os.AsyncTask;

final class AsyncFragmentTask extends AsyncTask<Void, Integer, Void> {
	final AsyncFragment fragment;
	
    AsyncFragmentTask(final AsyncFragment fragment) {
    	this.fragment = fragment;
    }
	
	@Override
    protected final Void doInBackground(final Void... ignore) {
		// callbacks is read when this runs, so it reaches whichever activity is attached at that
		// moment.
		this.fragment.callbacks.doTaskWork();
		return null;
    }

    @Override
    protected final void onPostExecute(final Void ignore) {
    	this.fragment.callbacks.onTaskFinished();
    	// Cleared after onTaskFinished, so a later AsyncFragment.cancel() does nothing.
    	this.fragment.running = false;
    }

    @Override
    protected final void onProgressUpdate(final Integer... progress) {
    	progress[0].intValue();
    }

	@Override
    protected final void onPreExecute() {
        this.fragment.callbacks.onTaskStarted();
        this.fragment.running = true;
    }
    
	@Override
	protected final void onCancelled() {
		this.fragment.running = false;
	}
}
