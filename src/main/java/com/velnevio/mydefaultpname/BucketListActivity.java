/*
 * Lists the distinct event buckets of the stored events as plain strings, with no search box and
 * no bookmark filter. filterItems reads every event from the repository in its "ordering" order
 * and keeps each bucket name once. displayResults wraps those names in a StringListAdapter. A tap
 * passes the bucket's name to ContainerSearchActivity under "eventBucket", which then lists only
 * that bucket's events. The repository is opened in onCreate and closed in onDestroy. The menu
 * button opens the options menu, and the settings button opens the container settings.
 */
package com.velnevio.mydefaultpname;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.ContainerSearchMenu;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.adapters.StringListAdapter;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.tracks.AccountInfoDao;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The container's event buckets. Tapping a bucket opens the event picker with
 * the events of that bucket.
 */
public class BucketListActivity extends SearchListActivity {

	/**
	 * Opened on the application context in onCreate and closed in onDestroy; filterItems relies on
	 * it being open.
	 */
	private AccountInfoDao appListRepo = null;
	private StringListAdapter adapter = null;

	/**
	 * Handles the menu button: opens the options menu.
	 */
	static void handleButtonClick(BucketListActivity activity) {
		activity.openOptionsMenu();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appListRepo = new AccountInfoDao(getApplicationContext());

		findViewById(R.id.menu_button).setOnClickListener(new BucketListClickListener(this));
		findViewById(R.id.settings).setOnClickListener(new BucketListSettingsClickListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		appListRepo.close();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.container_search;
	}

	@Override
	public final boolean hasSearchBox() {
		return false;
	}

	@Override
	public final boolean hasBookmarkFilter() {
		return false;
	}

	@Override
	public final List filterItems(CharSequence search) {
		QueryParams params = new QueryParams();
		params.orderBy("ordering");
		// A LinkedHashSet drops repeated bucket names but keeps the order in which they are first
		// seen, which follows "ordering". For example, events A(b1), B(b2) and C(b1) give [b1,
		// b2].
		Set<String> buckets = new LinkedHashSet<String>();
		for (AppInfo app : appListRepo.query2(params)) {
			// Events without bucket text are left out, so an empty repository or events that have
			// no buckets give an empty list.
			if (StringUtils.hasText(app.getEventBucket())) {
				buckets.add(app.getEventBucket());
			}
		}
		return new ArrayList<String>(buckets);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void displayResults(List results) {
		adapter = new StringListAdapter(this, R.layout.menu_list_row, results);
		setListAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ContainerSearchActivity.class);
		// The position indexes the list given to displayResults, so the adapter must already be
		// set when the user taps.
		intent.putExtra("eventBucket", adapter.getItem(position));
		startActivity(intent);
	}

	@Override
	protected final void setupActionBar() {
		actionBarMenu = new ContainerSearchMenu(getConference());
	}

	public void gotoSettings(View v) {
		// 1 is the container settings screen
		Navigator.openSettings(this, 1);
	}
}
