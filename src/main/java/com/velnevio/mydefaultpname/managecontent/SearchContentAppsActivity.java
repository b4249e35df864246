/*
 * Lists the stored accounts and lets the user pick one to clean up. filterItems reads account rows
 * from AccountInfoDao ordered by the "ordering" column, displayResults shows them through
 * ESListableAdapter, and a tap opens a dialog offering three delete or browse choices handled by
 * DeleteDataClickListener. The DAO is opened in onCreate and closed in onDestroy.
 */
package com.velnevio.mydefaultpname.managecontent;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.PlainMenu;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.apps.AppInfoItemFactory;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.tracks.AccountInfoDao;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.image.SlideFiles;
import com.velnevio.mydefaultpname.listable.ESListableAdapter;

import java.io.File;
import java.util.List;

public class SearchContentAppsActivity extends SearchListActivity {
	List apps = null;
	private AccountInfoDao appListRepo = null;
	ImageOptions imageOptions;
	ArrayAdapter adapter = null;
	
	private AppInfoItemFactory appsSource = new AppInfoItemFactory();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageOptions = new ImageOptionsBuilder().cacheInMemory().cacheOnDisk().build(); 		
		appListRepo = new AccountInfoDao(getApplicationContext());
	}

	@Override
	public void onDestroy() { 
		super.onDestroy();
		appListRepo.close();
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
		// The query adds the "loggedIn" column and sorts by "ordering"; the search text is ignored
		// because there is no search box.
		QueryParams aParams = new QueryParams();                		 
		aParams.addColumn("loggedIn");
		aParams.orderBy("ordering");
		apps = appListRepo.query2(aParams);		
		return apps;
	}
	
	@Override
	public final void displayResults(List results) {
		// The adapter is kept in a field because onItemClick looks items up through it.
		adapter = new ESListableAdapter<AppInfo>(this, R.layout.listable_container_row, results, appsSource, imageLoader, imageOptions);
		setListAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// Needs displayResults to have run, or adapter is still null.
		final AppInfo app = (AppInfo) adapter.getItem(position);
		
		// DeleteDataClickListener receives the index of the tapped option, so this order (full
		// account, large files, browse) is what it sees.
		CharSequence[] options = {
				getString(R.string.delete_full_account), 
				getString(R.string.delete_large_files),
				getString(R.string.browse_content_to_delete) };
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(app.getEventName());
		File albumCoverFile = SlideFiles.getFile(app.getEventAlbumCover());
		// The icon is set only when SlideFiles returns a file for the album cover; otherwise the
		// dialog has no icon.
		if (albumCoverFile != null) {
			Drawable d = Drawable.createFromPath(albumCoverFile.getAbsolutePath());
			builder.setIcon(d);
		}
		builder.setItems(options, new DeleteDataClickListener(this, app));
		builder.show();
	}

	@Override
	protected final void setupActionBar() {
		actionBarMenu = new PlainMenu(null);
		actionBarMenu.setTitle(getString(R.string.content_manager));
	}
}
