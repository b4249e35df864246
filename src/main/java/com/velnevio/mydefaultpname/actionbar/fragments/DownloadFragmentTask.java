/*
 * A background task whose doInBackground does nothing. It only sets its DownloadFragment's running
 * flag to true before it runs and to false once it finishes or is cancelled.
 */
package com.velnevio.mydefaultpname.actionbar.fragments;

import android.os.AsyncTask;

final class DownloadFragmentTask extends AsyncTask<Void, Integer, Void> {
	final DownloadFragment fragment;
	
    DownloadFragmentTask(final DownloadFragment fragment) {
    	this.fragment = fragment;
    }
	
	@Override
    protected final Void doInBackground(final Void... ignore) {
		return null;
    }

    @Override
    protected final void onPostExecute(final Void ignore) {
    	this.fragment.running = false;
    }

    @Override
    protected final void onProgressUpdate(final Integer... progress) {
    	// Progress values are read and discarded; nothing is updated.
    	progress[0].intValue();
    }

	@Override
    protected final void onPreExecute() {
        this.fragment.running = true;
    }
    
	@Override
	protected final void onCancelled() {
		this.fragment.running = false;
	}
}
