// Stand-in for Fabric's Kit (io.fabric.sdk.android:fabric, not served by any registry): the base type of a kit
// such as Crashlytics.
package io.fabric.sdk.android;

public abstract class Kit {
}
