/*
 * Toggles a booth's visited flag when its button is clicked. It swaps the icon, stores "1" or "0",
 * notifies the adapter's click listener and posts a BoothVisitedEvent. It then stores a sync
 * record and starts a sync for it.
 */
package com.velnevio.mydefaultpname.booths.ui;

import android.view.View;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.booths.BoothData;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.StringUtils;

import de.greenrobot.event.EventBus;

//onclick listener for when they click the booth visit button
final class VisitedClickListener implements View.OnClickListener {
	
	final BoothSearchAdapter adapter;
	BoothData booth = null;
	
	public VisitedClickListener(BoothSearchAdapter adapter, BoothData booth) {
		super();
		this.adapter = adapter;
		this.booth = booth;
	}

	@Override
	public final void onClick(View v) {
		// Any value isYes accepts flips to "0"; every other value, including an unset one, flips
		// to "1".
		if(StringUtils.isYes(booth.getVisited())) {
			adapter.imageLoader.displayImage((ImageView) v, "drawable://2130837932");
			
			booth.setVisited("0");
		} else {
			adapter.imageLoader.displayImage((ImageView) v, "drawable://2130837934");

			booth.setVisited("1");
		}
	
		// Listener and event run after the flag changes, so both see the new state.
		adapter.clickListener.onBoothChanged(booth);
		
		EventBus.getDefault().post(
				new BoothVisitedEvent(
						this.booth));
		
		// add sync data
		SyncDataDao dao = new SyncDataDao(adapter.getContext(), adapter.conference);
		// The record is keyed by booth id with type "BoothData", and its post data comes from the
		// booth's updated state and the adapter's account details.
		SyncData s = new SyncData();
		s.setDataId(booth.getBoothID());
		s.setDataType("BoothData");
		s.setPostData(booth.getSyncPostData(adapter.accountDetails));
		dao.addData(s);
		// The DAO is closed right after the single insert, before the sync starts.
		dao.close();
		Navigator.startSync(adapter.getContext(), s);
	}

}
