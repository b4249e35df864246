/*
 * Full-screen pager over a list of photos received as the "photos" Serializable extra, opening at
 * the "position" extra, which defaults to 0. Each page inflates a loading layout and starts
 * loading the photo's file into its image view. PhotoLoadListener then swaps the loading indicator
 * for the image. The share menu item shares the photo on the current page through PhotoShareable;
 * other items go to BaseActivity.
 */
package com.velnevio.mydefaultpname.photos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class PhotoViewActivity extends BaseActivity {
	/**
	 * Static, so all instances share it; it has the same caching and scaling settings as the
	 * search list.
	 */
	protected static ImageOptions imageOptions = new ImageOptionsBuilder().cacheInMemory().cacheOnDisk().considerExifParams().imageScaleType(ImageScaleType.EXACTLY).build();
	ImageView imageView = null;
	LinearLayout container = null;
	List<PhotoData> photos = null;
	ViewPager pager = null;

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// A missing extra leaves photos null, and the adapter's getCount would then throw
		// NullPointerException.
		photos = (List<PhotoData>)intent.getSerializableExtra("photos");
		setContentView(R.layout.photo_view);
		PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(photos);
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);
		// Applied after setAdapter so the pager has pages to move to.
		pager.setCurrentItem(intent.getIntExtra("position",  0));
	}
	
	@Override
	protected final void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(14, getConference());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		NetworkUtils.releaseImage(imageView);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.share) {
			// getCurrentItem indexes the same list the adapter shows, so the shared photo matches
			// the visible page.
			Navigator.share(this, new PhotoShareable(photos.get(pager.getCurrentItem()), getConference()));
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
	/**
	 * Inner class so it can use the activity's inflater and imageLoader.
	 */
	public class PhotoPagerAdapter extends PagerAdapter {
		private List<PhotoData> photos = null;
		private LayoutInflater inflater;

		public PhotoPagerAdapter(List photos) {
			inflater = getLayoutInflater();
			this.photos = photos;
		}

		@Override
		public int getCount() {
			return photos.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View imageLayout = inflater.inflate(R.layout.loading_pager_image, container, false);
			ImageView imageView = (ImageView) imageLayout.findViewById(R.id.pager_image);
			final LinearLayout layout = (LinearLayout) imageLayout.findViewById(R.id.loading);
			// Each page gets its own listener bound to that page's loading layout.
			imageLoader.displayImageWithOptionsAndListener(imageView, photos.get(position).getFilename(), imageOptions, new PhotoLoadListener(this,layout));
			((ViewPager) container).addView(imageLayout, 0);
			// The returned view is the page key that isViewFromObject compares against.
			return imageLayout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// -2 is PagerAdapter.POSITION_NONE, so every page is destroyed and rebuilt on
			// notifyDataSetChanged.
			return -2;
		}
	}
}
