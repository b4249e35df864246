// Stand-in for SquareCamera's CameraActivity (com.github.boxme:squarecamera, not served by any registry). The app
// only starts it by class (with the extras "android.intent.extras.CAMERA_FACING" and "output"), so a plain Activity
// stands in for it.
package com.desmond.squarecamera;

import android.app.Activity;

/**
 * Sets no result, so a caller gets RESULT_CANCELED and no photo.
 */
public class CameraActivity extends Activity {
}
