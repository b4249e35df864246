/*
 * Lists the current event's photos from PhotoStore, optionally only bookmarked ones, through the
 * SearchListActivity flow: filterItems fetches a list and displayResults shows it. The fetched
 * list is kept in photos so openPhoto can hand the whole list and a position to the photo viewer.
 * The adapter is kept for PhotoItemClickListener. With no photos, a help image replaces the list;
 * otherwise a SwipeDetector and PhotoItemClickListener are attached so a swipe offers deletion and
 * a tap opens the photo. The store opens in onCreate and closes in onDestroy.
 */
package com.velnevio.mydefaultpname.photos;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.listable.ESListableAdapter;
import com.velnevio.mydefaultpname.listeners.SwipeDetector;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class PhotoSearchActivity extends SearchListActivity {

	private ImageView photoInstructionsImageView = null;
	ListAdapter adapter = null;
	List<PhotoData> photos = null;
	private PhotoStore photoStore = null;
	/**
	 * Images are cached in memory and on disk, with EXIF orientation applied and exact scaling.
	 */
	private ImageOptions imageOptions = new ImageOptionsBuilder().cacheInMemory().cacheOnDisk().considerExifParams().imageScaleType(ImageScaleType.EXACTLY).build();
	
	@Override
	protected final int getLayoutId() {
		return R.layout.photo_search;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		photoStore = new PhotoStore(getApplicationContext());
		photoInstructionsImageView = (ImageView) findViewById(R.id.photo_instructions_iv);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		openPhoto(position);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		photoStore.close();
		NetworkUtils.releaseImage(photoInstructionsImageView);
	}

	void openPhoto(final int position) {
		// photos is whatever the last filterItems returned; the cast to ArrayList lets it go to
		// the navigator as a serializable list.
		Navigator.openPhotoDetail(this, (ArrayList)photos, position);
	}
	
	@Override
	protected final CharSequence getTitleText() {
		return "Photos";
	}

	@Override
	public final boolean hasSearchBox() {
		return false;
	}
	
	@Override
	public final boolean hasBookmarkFilter() {
		return true;
	}
	
	@Override
	public final List filterItems(final CharSequence filter) {
			// The filter text is ignored; only the event ID and the bookmark toggle shape the
			// query, which is ordered by id.
			QueryParams qParams = new QueryParams();
			qParams.orderBy("id");
			qParams.addEquals("appEventID", getAccountDetails().getAppEventID());
			// bookmarkFiltered is inherited state set by the bookmark filter control.
			if (bookmarkFiltered) {
				qParams.addEquals("bookmarked", "1");
			}
			// The result is stored as well as returned so openPhoto works on the same list that is
			// displayed.
			photos = photoStore.query2(qParams);
			return photos;
	}
			
	@SuppressWarnings("unchecked")
	@Override
	public final void displayResults(final List results) {
		adapter = new ESListableAdapter<>(this,
				R.layout.listable_row_photo, 
				results, 
				new PhotoItemFactory(), 
				imageLoader, 
				imageOptions);
		
		setListAdapter(adapter);

		// With no results, the search holder is hidden and the help image is decoded from
		// resources and shown.
		if (results.size() == 0) {
			findViewById(R.id.search_holder).setVisibility(View.GONE);
			photoInstructionsImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.photohelp));
			photoInstructionsImageView.setVisibility(View.VISIBLE);
		} else {
			photoInstructionsImageView.setVisibility(View.GONE);
			ListView lv = getListView();
			SwipeDetector swipeDetector = new SwipeDetector();
			// The same detector is the touch listener and is read by the click listener, so each
			// click can be classed as swipe or tap.
			lv.setOnTouchListener(swipeDetector);
			lv.setOnItemClickListener(new PhotoItemClickListener(this, swipeDetector));
		}
	}
	
	@Override
	protected final void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(16, getConference());
		actionBarMenu.setTitle("Photos");
		
		BannerFactory bannerFactory = new BannerFactory(getContainer(),
				getAppInfo(),
				imageLoader,
				getTracker());
		
		// Uses the banner registered under the "Default" key.
		setBanner(bannerFactory.createBanner("Default"));
	}

}
