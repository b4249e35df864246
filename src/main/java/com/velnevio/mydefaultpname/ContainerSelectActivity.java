/*
 * Lists all stored events in "ordering" order, with a search on event names. A tap reopens
 * ContainerLoadActivity with the event's ID under "containerEventIdExtra" and then finishes this
 * screen. The event repository is opened in onCreate and closed in onDestroy.
 */
package com.velnevio.mydefaultpname;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.ContainerSelectMenu;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.apps.AppInfoItemFactory;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.listable.ESListableAdapter;
import com.velnevio.mydefaultpname.tracks.AccountInfoDao;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

/**
 * Shown at launch when the container lists several containers and none was
 * chosen: the chosen event is loaded by {@link ContainerLoadActivity} again,
 * with the extra "containerEventIdExtra".
 */
public class ContainerSelectActivity extends SearchListActivity {

	private AccountInfoDao appListRepo = null;
	private ArrayAdapter<AppInfo> adapter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appListRepo = new AccountInfoDao(getApplicationContext());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		appListRepo.close();
	}

	@Override
	public final boolean hasSearchBox() {
		return true;
	}

	@Override
	public final boolean hasBookmarkFilter() {
		return false;
	}

	@Override
	public final List filterItems(CharSequence search) {
		QueryParams params = new QueryParams();
		// A null or textless search adds no filter, so every event is listed.
		if (StringUtils.hasText(search)) {
			params.addLike("eventName", search.toString());
		}
		params.orderBy("ordering");
		return appListRepo.query2(params);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void displayResults(List results) {
		adapter = new ESListableAdapter<AppInfo>(this, R.layout.listable_container_row, results,
				new AppInfoItemFactory(), imageLoader, new ImageOptionsBuilder().cacheInMemory().cacheOnDisk().build());
		setListAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ContainerLoadActivity.class);
		// ContainerLoadActivity.startApp reads this ID to launch the event instead of opening the
		// tile wall.
		intent.putExtra("containerEventIdExtra", adapter.getItem(position).getEventID());
		startActivity(intent);
		// Finishing here keeps Back from returning to the selection list.
		finish();
	}

	@Override
	protected final void setupActionBar() {
		actionBarMenu = new ContainerSelectMenu(getConference());
	}
}
