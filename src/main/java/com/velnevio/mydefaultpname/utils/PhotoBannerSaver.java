package com.velnevio.mydefaultpname.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.widget.Toast;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.apps.AppInfo;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.image.ImageFileCache;
import com.velnevio.mydefaultpname.image.ImageOptions;
import com.velnevio.mydefaultpname.image.ImageOptionsBuilder;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.photos.PhotoData;
import com.velnevio.mydefaultpname.photos.PhotoStore;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

/**
 * A helper class to handle photo saving and adding the photo banner if need be.
 *
 */
public final class PhotoBannerSaver {

	/** The Uri of the saved photo. */
	public static Uri photoUri = null;

	public static void savePhotoWithBanner(Context ctx, int requestCode, Conference conf) {
		PhotoData pd;
		PhotoStore photoStore;
		SyncDataDao sdd;
		SyncData sd;
		/* OutputStream for saving the photo. */
		OutputStream output = null;
		
		// If the user took a photo, save it off. 
		if (requestCode == 2) {
			pd = new PhotoData();
			pd.setPhotoCaption("");
			pd.setPhotoGUID(UUID.randomUUID().toString());
			pd.setPhotoSharing("");
			pd.setBookmarked("0");
			pd.setTimestamp("" + System.currentTimeMillis());
			pd.setAppEventID(conf.getAccount().getAppEventID());
			pd.setAppClientID(conf.getAccount().getAppClientID());
			
			// Image
			if (photoUri == null) {
				Toast.makeText(EventScribeApplication.getInstance(), "Unable to save picture.", Toast.LENGTH_LONG).show();
			}
			else {
				pd.setFilename(photoUri.toString());
				photoStore = new PhotoStore();
				photoStore.create2(pd);

				String location = photoUri.toString();
				AppInfo eventApp = conf.getApp();
				Bitmap bm = null, banner = null, padding = null;
				int totalHeight;

				// Add the app banner to the photo.
				ImageOptions imageOptions =	new ImageOptionsBuilder().setDefaultTransform().build();

				bm = ImageFileCache.loadBitmap(location, imageOptions);

				if (bm.getHeight() < bm.getWidth()) {
					File bannerFileLand = ImageFileCache.getCachedFile(eventApp.getPortBanner()); // PortBanner is used for landscape photos
					if (bannerFileLand != null) {
						banner = BitmapFactory.decodeFile(bannerFileLand.getAbsolutePath());
					}
				} else {
					File bannerFile = ImageFileCache.getCachedFile(eventApp.getLandBanner()); // LandBanner is used for portrait photos
					
					if (bannerFile != null) {
						banner = BitmapFactory.decodeFile(bannerFile.getAbsolutePath());
					}
				}

				if (banner != null) {
					// Scale the banner to fit the photo width
					float bannerScale = (float) bm.getWidth() / banner.getWidth();
					Matrix matrix = new Matrix();

					int newWidth = bm.getWidth();
					int newHeight = (int) (bannerScale * banner.getHeight());

					float scaleWidth = ((float) newWidth) / banner.getWidth();
					float scaleHeight = ((float) newHeight) / banner.getHeight();
					// CREATE A MATRIX FOR THE MANIPULATION
					matrix.postScale(scaleWidth, scaleHeight);

					// "RECREATE" THE NEW BITMAP
					banner = Bitmap.createBitmap(banner, 0,
							0, banner.getWidth(),
							banner.getHeight(), matrix, false);

					totalHeight = banner.getHeight() + bm.getHeight();
					padding = Bitmap.createBitmap(banner.getWidth(),
							totalHeight, Bitmap.Config.ARGB_8888);

					// SET UP A CANVAS TO COMBINE IMAGES
					Canvas canvas = new Canvas(padding);
					canvas.drawBitmap(banner, 0, 0, null);
					canvas.drawBitmap(bm, 0, banner.getHeight(), null);

					// SAVE THE IMAGE TO DISK
					try {
						location = FileUtils.stripFilePrefix(location);
						output = new FileOutputStream(location);
						padding.compress(Bitmap.CompressFormat.JPEG, 100, output);
					} catch (IOException e) {
					} finally {
						if (output != null) {
							try {
								output.flush();
								output.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				}
				
				// Add to Sync Data for uploading.
				sdd = new SyncDataDao(ctx, conf);
				sd = new SyncData();
				sd.setDataId(pd.getId() + "");
				sd.setDataType("PhotoData");
				sd.setPostData(pd.getSyncPostData(conf.getAccount().getAccountID()));
				sdd.addData(sd); // Add entry to SyncData.
				
				Navigator.startSync(ctx.getApplicationContext(), sd);

		        QueryParams params = new QueryParams();
		        params.addEquals("appEventID", conf.getAccount().getAppEventID());
		        ArrayList<PhotoData> itemList = (ArrayList) photoStore.query2(params);
		        
		        // Open detail page
		        final int index = itemList.size()-1;
		        Navigator.openPhotoDetail(ctx, itemList, index);     
		        
		        photoStore.close();
			}
		}		
	}
	
}
