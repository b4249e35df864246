/*
 * Menu action of FaqItem that opens the FAQ as a downloaded PDF or as its link.
 */
package com.velnevio.mydefaultpname.navigation.a;

import android.app.Activity;
import android.os.Environment;

import com.velnevio.mydefaultpname.navigation.ActivityAttachable;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.UrlUtils;

import java.io.File;

final class FaqAction implements ActivityAttachable {
   
   final FaqItem item;
   
   
   FaqAction(final FaqItem item) {
      this.item = item;
   }
   
   
   /**
    * Opens the PDF FAQ saved by FaqDownloadHelper if it is there, else the FAQ link.
    */
   @Override
   public final void attachActivity(Activity activity) {
      // The file name comes from the FAQ URL itself, so the saved copy is only found under the
      // name UrlUtils.fileNameFromUrl derives.
      File faqFile = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            UrlUtils.fileNameFromUrl(item.faq));
      // Both checks are needed: a link that is not a PDF goes to openUrl even when a file of that
      // name exists.
      if (UrlUtils.isPdfUrl(item.faq) && faqFile.exists()) {
         Navigator.openFile(activity, faqFile);
      } else {
         Navigator.openUrl(activity, item.faq);
      }
   }
   
   
}
