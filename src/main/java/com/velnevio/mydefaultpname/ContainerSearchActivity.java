/*
 * A searchable list of the stored events, limited to one bucket when "eventBucket" is given; a tap
 * launches the event through AppLauncher. filterItems builds a query from the bucket and the
 * search text. displayResults wraps the rows in an ESListableAdapter using the shared image loader
 * and image options cached in memory and on disk. The repository lives from onCreate to onDestroy.
 * The menu button opens the options menu, and gotoSettings opens the container settings.
 */
package com.velnevio.mydefaultpname;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.ContainerSearchMenu;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.apps.AppInfoItemFactory;
import com.velnevio.mydefaultpname.apps.AppLauncher;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.listable.ESListableAdapter;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.tracks.AccountInfoDao;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

/**
 * The container's event picker: a searchable list of the events. Tapping an
 * event launches it. The extra "eventBucket" limits the list to one bucket.
 */
public class ContainerSearchActivity extends SearchListActivity {

	/**
	 * Opened on the application context in onCreate and closed in onDestroy.
	 */
	private AccountInfoDao appListRepo = null;
	/**
	 * Built once in onCreate and reused by every adapter that displayResults creates.
	 */
	private ImageOptions imageOptions = null;
	private ArrayAdapter<AppInfo> adapter = null;

	/**
	 * Handles the menu button: opens the options menu.
	 */
	static void handleButtonClick(ContainerSearchActivity activity) {
		activity.openOptionsMenu();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageOptions = new ImageOptionsBuilder().cacheInMemory().cacheOnDisk().build();
		appListRepo = new AccountInfoDao(getApplicationContext());

		findViewById(R.id.menu_button).setOnClickListener(new ContainerSearchClickListener(this));
		findViewById(R.id.settings).setOnClickListener(new ContainerSearchSettingsListener(this));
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
		return true;
	}

	@Override
	public final boolean hasBookmarkFilter() {
		return false;
	}

	@Override
	public final List filterItems(CharSequence search) {
		QueryParams params = new QueryParams();
		String bucket = getIntent().getStringExtra("eventBucket");
		// Without the extra, as when the screen is not opened from BucketListActivity, events of
		// all buckets are listed.
		if (bucket != null) {
			params.addEquals("eventBucket", bucket);
		}
		// A null or textless search adds no name filter. When both filters apply, they are
		// combined, so the list holds the bucket's events whose names match.
		if (search != null && StringUtils.hasText(search.toString())) {
			params.addLike("eventName", search.toString());
		}
		params.orderBy("ordering");
		return appListRepo.query2(params);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void displayResults(List results) {
		// Each result set gets a new adapter that replaces the previous one.
		adapter = new ESListableAdapter<AppInfo>(this, R.layout.listable_container_row, results,
				new AppInfoItemFactory(), imageLoader, imageOptions);
		setListAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the AppInfo rows of the last result set shown.
		new AppLauncher(this, adapter.getItem(position)).launchEvent();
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
