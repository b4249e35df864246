/*
 * A retained fragment that starts one AsyncFragmentTask and passes its lifecycle to the hosting
 * activity through TaskCallbacks. onAttach binds the activity as the callback target, onCreate
 * starts the task only while running is false, and onDestroy cancels it. The task reads callbacks
 * and writes running on this fragment, so the two share that state.
 */
package com.velnevio.mydefaultpname.actionbar.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class AsyncFragment extends Fragment {
	private static final String TAG = AsyncFragment.class.getSimpleName();
    private AsyncFragmentTask task;
    TaskCallbacks callbacks;
    boolean running;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // AsyncFragmentTask calls the host at every step, so a host without TaskCallbacks is
        // rejected here rather than failing later inside the task.
        if (!(activity instanceof TaskCallbacks)) {
            throw new IllegalStateException("Activity must implement the TaskCallbacks interface.");
        }

        callbacks = (TaskCallbacks) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the task and the running flag when the activity is
        // re-created, and onAttach then points callbacks at the new activity.
        setRetainInstance(true);
        
        if(!running) {
	        task = new AsyncFragmentTask(this);
	        task.execute();
	        running = true;
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancel();
    }

    public void cancel() {
    	if(running) {
	    	// cancel(false) does not interrupt doInBackground, and AsyncTask then calls
	    	// onCancelled instead of onPostExecute.
	    	task.cancel(false);
	    	task = null;
	    	running = false;
    	}
    }

    @Override public void onActivityCreated(final Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
	}
	@Override public void onStart() {
		super.onStart();
	}

	@Override public void onResume() {
		super.onResume();
	}

	@Override public void onPause() {
		super.onPause();
	}

	@Override public void onStop() {
		super.onStop();
	}
}
