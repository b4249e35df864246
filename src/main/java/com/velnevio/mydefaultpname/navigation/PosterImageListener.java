/*
 * Bridges an image load to the poster screen, holding a progress dialog, context and poster data
 * from construction. Starting a load does nothing; a failed load deletes any cached file for that
 * URI and closes the dialog; a completed load closes the dialog and then hands context and poster
 * data to Navigator.viewPoster.
 */
package com.velnevio.mydefaultpname.navigation;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.velnevio.mydefaultpname.image.ImageFileCache;
import com.velnevio.mydefaultpname.image.ImageLoadingListener;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.nostra13.universalimageloader.core.assist.FailReason;

import java.io.File;

final class PosterImageListener implements ImageLoadingListener {
   
   /**
    * May be null; then a failure only deletes the cached file, and completion does nothing at all,
    * not even open the poster.
    */
   final ProgressDialog	dialog;
   final Context		context;
   final PosterData		posterData;
   
   
   PosterImageListener(final ProgressDialog dialog, final Context context, final PosterData posterData) {
      this.dialog = dialog;
      this.context = context;
      this.posterData = posterData;
   }
   
   
   @Override
   public final void onLoadingStarted(String imageUri, View view) {
      return;
   }
   
   
   @Override
   public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
      File ifile = ImageFileCache.getCachedFile(imageUri);
      if (ifile != null) {
         ifile.delete();
      }
      if (dialog != null) {
         dialog.dismiss();
      }
   }
   
   
   /**
    * Once the image has loaded, we can open the poster.
    * @see Navigator#viewPoster(Context, PosterData)
    */
   @Override
   public final void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
      
      // make sure we have a dialog
      if (dialog != null) {
         
         // close the dialog
         dialog.dismiss();
         Navigator.viewPoster(context, posterData);
         
      }
      
   }
   
   
}
