// Stand-in for appcompat-v7's AppCompatActivity (com.android.support:appcompat-v7, not served by any registry).
// The app uses only what FragmentActivity (support-v4 r7) already has.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Any theme works here; appcompat-v7 throws unless the theme descends from Theme.AppCompat.
 */
public class AppCompatActivity extends FragmentActivity {
}
