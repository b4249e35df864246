/*
 * Lists the event's information pages, loaded from the page table for the current client and
 * event, and opens each one by its type when tapped. filterItems queries the rows through the
 * PageDao created in onCreate. displayResults keeps the resulting items and wraps them in an
 * adapter, and onItemClick reads the tapped item back from that list, so a tap relies on
 * displayResults having run. The DAO stays open for the activity's lifetime and is closed in
 * onDestroy. There is no search box or bookmark filter.
 */
package com.velnevio.mydefaultpname;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.velnevio.mydefaultpname.actionbar.menu.MenuFactory;
import com.velnevio.mydefaultpname.banners.BannerFactory;
import com.velnevio.mydefaultpname.activities.SearchListActivity;
import com.velnevio.mydefaultpname.booths.BoothSearchActivity;
import com.velnevio.mydefaultpname.dataset.PageData;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.pages.PageDao;
import com.velnevio.mydefaultpname.parsing.StringRecord;
import com.velnevio.mydefaultpname.utils.UrlUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EventInfoActivity extends SearchListActivity {

	private BaseAdapter adapter = null;
	PageDao dataManager = null;
	ArrayList<EventInfoItem> items = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSettingsInfo();
		dataManager = new PageDao(this);
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		dataManager.close();
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
	{
		// Page types are compared as strings: "0" shows HTML, "2" opens a link or local PDF, and
		// "1" opens the sponsor booth list. The label test is reached only when the type is none
		// of these.
		if (items.get(pos).page.getType().equals("0")) {
			// Type 0 holds raw HTML to display.
			Intent codeView = new Intent(this, AboutEventActivity.class);
			codeView.putExtra("about_event_html", (items.get(pos)).page.getInfo());
			startActivity(codeView);
		} else if (items.get(pos).page.getType().equals("2")) {
			
			String url = items.get(pos).page.getInfo();
			// PDFs are not fetched here. The file named by UrlUtils.fileNameFromUrl must already
			// be in the public Downloads folder; otherwise a toast asks the user to try again
			// later.
			if (UrlUtils.isPdfUrl(url)) {
				File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);			
				File file = new File(root, UrlUtils.fileNameFromUrl(url));
				
				if (file.exists()) {
					Navigator.openFile(this, file);
				} else {
					Toast.makeText(this, "PDF has not been downloaded yet.  Please try again later.", Toast.LENGTH_LONG).show(); 
				}
			} else {
				Navigator.openUrl(this, url);
			}
		} else if (items.get(pos).page.getType().equals("1")) {
			Intent advert = new Intent(this, BoothSearchActivity.class);
			advert.putExtra("isSponsors", true);
			startActivity(advert);
		} else if (items.get(pos).page.getLabel().equals("Complete AMP Program")) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The download step runs before the view intent is built. If no app can handle the
			// PDF, ActivityNotFoundException is caught and reported with a short toast.
			downloadAmpPdf();
	        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "amp2012.pdf");
	        intent.setDataAndType(Uri.parse("file://" + file), "application/pdf");
	        try {
	            startActivity(intent);
	        }
	        catch(ActivityNotFoundException e) {
	                Toast.makeText(EventInfoActivity.this, 
	                    "No Application Available to View PDF", 
	                    Toast.LENGTH_SHORT).show();
	            }
		}
	}

	private void downloadAmpPdf() {
		ProgressDialog dialog = null;
		try {
			File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);			
			File file = new File(root, "amp2012.pdf");
			
			// Does nothing when the file is already in Downloads; otherwise it shows a progress
			// dialog and creates the Downloads folder before writing.
			if (!file.exists()) {
				// Make sure folder exists
				dialog = ProgressDialog.show(this,
						"", "Loading PDF");
				root.mkdirs();
				
				// Open output file based on file path
				OutputStream outputStream = new FileOutputStream(file);
				byte[] buffer = new byte[1024];

				// No source stream is opened here
				InputStream inputStream = null;
				int count = 0;
				while ((count = inputStream.read(buffer)) > 0) {
					outputStream.write(buffer, 0, count);
				}
				
				// Clean up
				outputStream.flush();
				outputStream.close();
				inputStream.close();
				dialog.dismiss();
			}

		} catch (IOException e) {
			// The dialog is still null when the failure happened before it was shown, hence the
			// check.
			if (dialog != null) {
				dialog.dismiss();
			}
			Toast.makeText(this, 
					"There was an issue opening the PDF. Please make sure your SD card is accessible.", 
					Toast.LENGTH_SHORT).show();
		}
		
		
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
	public final List filterItems(CharSequence searchText) {
		ArrayList<EventInfoItem> list = new ArrayList<EventInfoItem>();

		// Get items from data manager
		QueryParams params = new QueryParams();
		params.addEquals("appClientID", getAccountDetails().getAppClientID()).addEquals("appEventID", getAccountDetails().getAppEventID());
		List<PageData> data = dataManager.query2(params);

		// Loading all data into list
		for (PageData data2 : data) {
			list.add(new EventInfoItem(this, data2));
		}

		return list;	
	}
	
	
	@Override
	public final void displayResults(List newItems) {
		// The cast holds because filterItems builds an ArrayList.
		items = (ArrayList<EventInfoItem>) newItems;
		
		adapter =  new EventInfoAdapter(this, newItems);
		setListAdapter(adapter);
	}

	
	@Override
	protected final CharSequence getTitleText() {
		// The title is field 13 of the record built from the config's labels string.
		return new StringRecord(getConfigInfo().getLabels()).getField(13);
	}
	

	@Override
	protected final void setupActionBar() {
		actionBarMenu = MenuFactory.createMenu(16, getConference());
		actionBarMenu.setTitle("Event Info");

		// Add in the banner if applicable
		BannerFactory bannerFactory = new BannerFactory(getContainer(), 
		getAppInfo(), imageLoader, getTracker());
		// The banner is picked by the "More Info" key.
		setBanner(bannerFactory.createBanner("More Info"));	
	}

}
