// Stand-in for Fabric (io.fabric.sdk.android:fabric, not served by any registry): Fabric.with(Context, Kit...).
// There is no report server here, so starting the kits does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

	/**
	 * A new object per call; Fabric keeps one shared instance.
	 */
	public static Fabric with(Context context, Kit... kits) {
		return new Fabric();
	}
}
