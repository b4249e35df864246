/*
 * Loads one presenter's presentations off the main thread and installs them as the list adapter of
 * the bio fragment that owns the task. onPreExecute shows the loading view and hides the list.
 * doInBackground hands the query to the fragment's loadPresentations. onPostExecute builds the
 * adapter and swaps the two views back. The fragment is the only shared state, and its view must
 * already exist when the task is executed.
 */
package com.velnevio.mydefaultpname.presenters.ui;

import android.os.AsyncTask;
import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.adapters.PresentationListAdapter;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.image.ImageLoaderFactory;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.presentations.PresentationList;
import com.velnevio.mydefaultpname.presentations.PresentationTitleNumberDisplay;
import com.velnevio.mydefaultpname.sessions.SessionTitleTemplate;

final class PresentationsLoadTask extends AsyncTask {

    /**
     * Owning fragment; supplies the query, the view to toggle and the activity the adapter is
     * built against.
     */
    final ViewPresentationSpeakerBios$ArrayListFragment fragment;

    PresentationsLoadTask(ViewPresentationSpeakerBios$ArrayListFragment fragment) {
        super();
        this.fragment = fragment;
    }


    @Override
    protected final Object doInBackground(Object[] params) {
        // A task cancelled before it runs skips the query and returns null, which onPostExecute
        // treats as nothing to show.
        return !this.isCancelled() ? this.fragment.loadPresentations() : null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The fragment's view can be destroyed before the background work ends; the result is then
        // dropped rather than touching a missing view.
        if (this.fragment.getView() == null) {
            return;
        }
        PresentationList presentations = (PresentationList) result;
        if (!this.isCancelled() && presentations != null) {
            ConfigInfo configInfo = EventScribeApplication.getConfigInfo();
            this.fragment.setListAdapter(new PresentationListAdapter(this.fragment.getActivity(), R.layout.speakers_presentation_list, presentations, ViewPresentationSpeakerBios.presentationDao, ImageLoaderFactory.getImageLoader(0), true, true, true, true, new PresentationTitleNumberDisplay(configInfo.getPresNumberFormat(), configInfo.hasPresentationNumbers()), ((ViewPresentationSpeakerBios) this.fragment.getActivity()).getConference(), (new ImageOptionsBuilder()).cacheInMemory().cacheOnDisk().considerExifParams().build(), new SessionTitleTemplate(configInfo.getSessionNumberFormat())));
        }

        // Runs even when no adapter was set, so a null or cancelled result still ends with the
        // spinner hidden and an empty list showing.
        this.fragment.getView().findViewById(R.id.loading).setVisibility(View.GONE);
        this.fragment.getView().findViewById(android.R.id.list).setVisibility(View.VISIBLE);
    }

    @Override
    protected final void onPreExecute() {
        this.fragment.getView().findViewById(R.id.loading).setVisibility(View.VISIBLE);
        this.fragment.getView().findViewById(android.R.id.list).setVisibility(View.GONE);
    }
}
