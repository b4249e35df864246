/*
 * Shows one full-size news image at a time and lets the user step backward and forward through the
 * item's images with action-bar items. The image names come from the item's icon string. onCreate
 * reads the NewsData and the starting image name from the intent, or takes the index saved in the
 * bundle. It also builds the loading options and listeners and looks up the views. onResume then
 * loads the image at currentIndex. That index is the shared state: the menu handlers move it,
 * showImageAt loads the image and refreshes the menu, and the index is saved and restored when the
 * activity is recreated.
 */
package com.velnevio.mydefaultpname.news;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.image.ImageFileCache;
import com.velnevio.mydefaultpname.image.ImageLoadingListener;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Activity for displaying a full-size news image as well as functionality
 * for traversing the list of images
 * 
 *
 */
public class NewsTraverseActivity extends BaseActivity {

	List<String> imageUrls = new ArrayList<String>();
	/**
	 * Position in imageUrls of the image on screen; the traverse handlers keep it between 0 and
	 * size-1.
	 */
	private int currentIndex = 0;
	ImageOptions displayOptions = null;
	private ImageLoadingListener imageListener = null;
	ImageLoadingListener loadingListener = null;
	private ImageOptions fullOptions = null;
	ImageView imageView = null;
	ProgressBar progressBar = null;
	private Menu menu = null;
	/**
	 * Original icon of the right traverse item, kept so it can be put back after it is cleared on
	 * the last image.
	 */
	private Drawable rightIcon = null;
	private NewsData newsData = null;
	private String imageName = null;
	
	/**
	 * Loads an image into a view through the given activity
	 */
	static void requestImage(NewsTraverseActivity activity, ImageView imageView, String imageUrl,
			ImageLoadingListener listener, ImageOptions options) {
		// Gives code outside this class a way to reach the private loadImage.
		activity.loadImage(imageView, imageUrl, listener, options);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    newsData = (NewsData) getIntent().getSerializableExtra("newsData");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_display);
		
		imageName = getIntent().getStringExtra("imageName");
        		
		ImageFileCache.clearMemoryCache();
		// Icon names are separated by "@@@", so "a.jpg@@@b.jpg" yields ["a.jpg", "b.jpg"];
		// Arrays.asList returns a fixed-size list.
		imageUrls = Arrays.asList(newsData.getIcons().split("@@@"));
		
		// On first creation, the start is the first entry equal to imageName, and it stays 0 if
		// none matches. After recreation, the saved index is used instead.
		if (savedInstanceState == null) {
		    for (int i = 0; i < imageUrls.size(); i++) {
		        if (imageUrls.get(i).equals(imageName)) {
		            currentIndex = i;
		            break;
		        }
		    }
		} else {
		    currentIndex = savedInstanceState.getInt("currentIndexState", 0);
		}
		
		ImageFileCache.clearMemoryCache();

		
		fullOptions = new ImageOptionsBuilder().cacheOnDisk().imageScaleType(ImageScaleType.NONE).build();
		displayOptions = new ImageOptionsBuilder().cacheOnDisk().resetViewBeforeLoading(true).build();
		loadingListener = new NewsImageListener(this);
		imageListener = new NewsRetryImageListener(this);
		
		imageView = (ImageView)findViewById(R.id.newsImage);
		progressBar = (ProgressBar)findViewById(R.id.progBar);
		
	}
	
	/**
	 * Display the full-sized image using the index of the list of photos
	 * @param i index of the full-size image to be displayed
	 */
	private void showImageAt(final int i) {
		
        // menu stays null until onCreateOptionsMenu runs, so this step may be skipped on the first
        // call from onResume; onCreateOptionsMenu then applies the state itself.
        if (menu != null) {
            updateMenuState(i);
        }
		
		// A PhotoViewAttacher stored in the view's tag is cleaned up before a new image replaces
		// the old one.
		if (imageView.getTag() != null) {
		    ((uk.co.senab.photoview.PhotoViewAttacher) imageView.getTag()).cleanup();
		}
		
		if (imageUrls.get(i) != null) {
		    // Cancels any pending load for this view so a slower earlier request cannot overwrite
		    // the newly chosen image.
		    imageLoader.cancelDisplayTask(imageView);
            // The full URL is the item's base image URL followed by the icon name, loaded without
            // scaling through the retry listener.
            loadImage(imageView, newsData.getImageUrl()+imageUrls.get(i), imageListener, fullOptions);
		}
	}

	private void updateMenuState(final int i) {
	    // On the first image the left item is hidden. On the last image the right item is disabled
	    // and its icon cleared instead of hidden. With a single image, both apply.
	    if (i == 0) {
            menu.findItem(R.id.left_traverse).setVisible(false);
        } else {
            menu.findItem(R.id.left_traverse).setVisible(true);
        }
        if (i == imageUrls.size()-1) {
            menu.findItem(R.id.right_traverse).setIcon(null);
            menu.findItem(R.id.right_traverse).setEnabled(false);
        } else {
            menu.findItem(R.id.right_traverse).setEnabled(true);
            menu.findItem(R.id.right_traverse).setIcon(rightIcon);
        }
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		showImageAt(currentIndex);
	}

	/**
	 * Load image for the passed-in view, url, options, and listener
	 * @param imageView the ImageView into which the image will be loaded
	 * @param imageUrl the URL of the image to load
	 * @param listener the ImageLoadingListener to attach 
	 * @param options the option to load with the image
     */
	private void loadImage(final ImageView imageView, final String imageUrl,
            final ImageLoadingListener listener, final ImageOptions options) {
	    imageLoader.displayImageWithOptionsAndListener(imageView, imageUrl, options, listener);
    }

	@Override
	protected final void setupActionBar() {
		this.actionBarMenu = MenuFactory.createMenu(9, getConference());
		this.actionBarMenu.setTitle(newsData.getTitle());
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = false;
        
	    // At either end the press changes nothing but still counts as handled; the pre-increment
	    // and pre-decrement move currentIndex before the image is shown.
	    if (item.getItemId() == R.id.left_traverse) {
	        if (currentIndex > 0) {
	            showImageAt(--currentIndex);
	        }
	        handled = true;
	    } else if (item.getItemId() == R.id.right_traverse) {
	        if (currentIndex < imageUrls.size() - 1) {
	            showImageAt(++currentIndex);
	        }
	        handled = true;
	    } else if (item.getItemId() == R.id.share) {
	        // Shares the news item together with the name of the image currently shown.
	        Navigator.share(this, new NewsShareable(getConfigInfo(), newsData, imageUrls.get(currentIndex)));
	        handled = true;
	    } else {
	        handled = super.onOptionsItemSelected(item);
	    }
	    
	    return handled;
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    outState.putInt("currentIndexState", currentIndex);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
	    super.onRestoreInstanceState(savedInstanceState);
	    if (savedInstanceState != null) {
	        currentIndex = savedInstanceState.getInt("currentIndexState", 0);
	    }
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    boolean b = super.onCreateOptionsMenu(menu);

	    this.menu = menu;
	    // The icon is captured before updateMenuState can clear it on the last image.
	    rightIcon = this.menu.findItem(R.id.right_traverse).getIcon();
	    
	    updateMenuState(currentIndex);
	    
	    return b;
	}
}
