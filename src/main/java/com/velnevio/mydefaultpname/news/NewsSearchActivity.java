/*
 * Shows every stored news item for the conference as inflated rows stacked in the holder layout,
 * all built once in onCreate from a NewsDao query. Photo collections get a grid of thumbnails
 * whose clicks open the full image, while stories show optional internal and external link labels.
 * onResume does not rebuild the rows, so items stored after creation appear only when the activity
 * is created again. The DAO opened in onCreate is closed in onDestroy.
 */
package com.velnevio.mydefaultpname.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.image.ImageFileCache;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ui.WebViewUtils;
import com.velnevio.mydefaultpname.views.RecyclingImageView;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

/**
 * Activity for displaying the list of news items for the news tab
 * 
 */
public class NewsSearchActivity extends BaseActivity {
	ListAdapter adapter = null;
	List<NewsData> newsList = null;
	NewsDao dataManager = null;
	LayoutInflater inflater = null;
	LinearLayout holder = null;
	/**
	 * EXACTLY scaling applies to every thumbnail that addImageRows loads.
	 */
	private ImageOptions displayOptions = new ImageOptionsBuilder().imageScaleType(ImageScaleType.EXACTLY).build();
	
	/**
	 * Opens the full-size view of the given photo of a news item
	 */
	static void openImage(NewsSearchActivity activity, NewsData data, String imageName) {
		// The Intent carries the whole item, which works because NewsData is Serializable,
		// together with the chosen image name.
		Intent intent = new Intent(activity, NewsTraverseActivity.class);
		intent.putExtra("imageName", imageName);
		intent.putExtra("newsData", data);
		activity.startActivity(intent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_search);
		dataManager = new NewsDao(getApplicationContext(), getConference());
		// This string is the system's layout inflater service name, the same value as
		// Context.LAYOUT_INFLATER_SERVICE.
		inflater = (LayoutInflater) getSystemService("layout_inflater");
		holder = (LinearLayout)this.findViewById(R.id.holder);
		
		try {
			// An empty parameter map is passed to the query; if it throws a SQLException, no rows
			// are built and handleDatabaseError runs instead.
			newsList = dataManager.queryWithParams(new HashMap<String, String>());
			
			for (NewsData data : newsList) {
				// Inflated with no parent; holder.addView at the end of the iteration attaches it.
				View newsRow = inflater.inflate(R.layout.news_grid_row, null);
				
				TextView title = (TextView)newsRow.findViewById(R.id.newsTitleTV);
				TextView date = (TextView)newsRow.findViewById(R.id.newsDateTV);
				TextView imageCount = (TextView)newsRow.findViewById(R.id.newsCountTV);
				TextView internalURL = (TextView)newsRow.findViewById(R.id.internalUrlTV);
				TextView externalURL = (TextView)newsRow.findViewById(R.id.externalUrlTV);
				TextView newFlag = (TextView)newsRow.findViewById(R.id.newsNewFlagTV);
				
				// The hidden state is INVISIBLE rather than GONE, so the label keeps its layout
				// space.
				if (StringUtils.isYes(data.getNewi())) {
					newFlag.setVisibility(View.VISIBLE);
				} else {
					newFlag.setVisibility(View.INVISIBLE);
				}
				
				WebView text = (WebView)newsRow.findViewById(R.id.newsTextWV);
				
				title.setText(Html.fromHtml(data.getTitle()));
				date.setText(Html.fromHtml(data.getDateString()));
				
				if (StringUtils.hasText(data.getText())) {
					WebViewUtils.loadHtmlWithFontSize(text, data.getText(), WebViewUtils.getFontSizeForDevice());
				} else {
					text.setVisibility(View.GONE);
				}
				TableLayout imageTable = ((TableLayout)newsRow.findViewById(R.id.newsImageTable));

				if (NewsData.PHOTO_COLLECTION.equals(data.getIType())) {
					
					//Set image collection stuff
					internalURL.setVisibility(View.GONE);
					externalURL.setVisibility(View.GONE);
					
					int count = 0;
					
					// split drops trailing empty strings, so "a.jpg@@@b.jpg" gives two names and
					// "2 photos"; with null icons the count stays 0 and no image rows are added.
					if (data.getIcons() != null) {
						String[] iconArray = data.getIcons().split("@@@");
						count = iconArray.length;
						addImageRows(imageTable, iconArray, data.getImageUrl(), data);
					}
					imageCount.setText(count+" photos");
				} else {
				
					//Set story stuff
					imageCount.setVisibility(View.GONE);
					
					//Set the internal/external URL click listeners
					
					if (StringUtils.hasText(data.getIntURL())) {
						internalURL.setVisibility(View.VISIBLE);
						internalURL.setOnClickListener(new NewsIntUrlClickListener(this, data));
					} else {
						internalURL.setVisibility(View.GONE);
					}
					
					if (StringUtils.hasText(data.getExURL())) {
						externalURL.setVisibility(View.VISIBLE);
						externalURL.setOnClickListener(new NewsExUrlClickListener(this, data));
					} else {
						externalURL.setVisibility(View.GONE);
					}
				}
				
				holder.addView(newsRow);
			}
		} catch(SQLException e) {
			handleDatabaseError();
		}
		
		if (!(getAccountDetails().isNewsDownloaded())) {
			Toast.makeText(this,"Event Information is still being downloaded.  Please be patient.", Toast.LENGTH_LONG).show();
		}
	}
	
	private void addImageRows(TableLayout table, String[] icons, String baseUrl, NewsData data) {
		// columns comes from a resource and must be positive, since both the row count and the
		// thumbnail width divide by it.
		int columns = this.getResources().getInteger(R.integer.news_table_cols);
		int rows = 0;
		// Ceiling division: 7 icons in 3 columns give 7/3 = 2 full rows plus one partial row, so 3
		// rows; 6 icons give exactly 2.
		if (icons.length % columns == 0) {
			rows = icons.length/columns;
		} else {
			rows = (icons.length/columns) + 1;
		}
		
		TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);

		int MARGINS = this.getResources().getDimensionPixelSize(R.dimen.xlarge_margin);
		// Splits the screen width minus both side margins equally among the columns. For example,
		// 1080 pixels with 32-pixel margins and 3 columns gives (1080 - 64)/3 = 338.
		int thumbSize = (this.getResources().getDisplayMetrics().widthPixels - (MARGINS * 2))/columns;

		for (int i = 0; i < rows; i++) {
			
			TableRow row = new TableRow(this);
			row.setLayoutParams(params);
			for (int j = 0; j < columns; j++) {
				RecyclingImageView image = new RecyclingImageView(this);
				image.setAdjustViewBounds(true);
				image.setMaxWidth(thumbSize);
				image.setPadding(0,10,10,10);
				// Index (i*columns)+j walks icons row by row; cells past the last icon still get
				// an empty ImageView with no listener, so each row holds exactly columns views.
				if ((i*columns)+j < icons.length) {
				    imageLoader.displayImageWithOptions(image, baseUrl+icons[(i*columns)+j], displayOptions);
					// The listener receives the whole icons array plus this index, not just one
					// name.
					image.setOnClickListener(new NewsLinkClickListener(this, data, icons, (i*columns)+j));
				}
				row.addView(image);
			}
			TableLayout.LayoutParams tablerow = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
			table.addView(row,tablerow);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
	    // The DAO is closed before super.onDestroy, and the in-memory image cache is cleared after
	    // it.
	    dataManager.close();
		super.onDestroy();
		ImageFileCache.clearMemoryCache();
	}

	@Override
	protected final void setupActionBar() {
		this.actionBarMenu = MenuFactory.createMenu(16, getConference());
		this.actionBarMenu.setTitle("News");
	}
}
