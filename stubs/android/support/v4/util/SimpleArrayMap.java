// Stand-in for support-v4's SimpleArrayMap (com.android.support:support-v4 23, not served by any registry; the
// served com.google.android:support-v4:r7 lacks it): the members MaterialDateTimePicker's TypefaceHelper calls,
// over a HashMap.
package android.support.v4.util;

import java.util.HashMap;

public class SimpleArrayMap<K, V> {

	private final HashMap<K, V> map = new HashMap<>();

	public boolean containsKey(Object key) {
		return map.containsKey(key);
	}

	public V get(Object key) {
		return map.get(key);
	}

	public V put(K key, V value) {
		return map.put(key, value);
	}
}
