/*
 * Wraps a hamburger labels string so menu code can read its fields by index.
 */
package com.velnevio.mydefaultpname.navigation;

import com.velnevio.mydefaultpname.parsing.DelimitedRecord;

public final class HamburgerLabels extends DelimitedRecord {

	public HamburgerLabels(String labels) {
		super(labels);
	}
}
