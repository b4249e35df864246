/*
 * Enumerates fragment kinds. Each constant carries a name string equal to its own constant name,
 * which getName returns.
 */
package com.velnevio.mydefaultpname.actionbar.fragments;

public enum FragmentType {
	EXHIBITOR_MAP("EXHIBITOR_MAP"),
	EXHIBITOR_LIST("EXHIBITOR_LIST"),
	EXHIBITOR_DISPLAY("EXHIBITOR_DISPLAY"),
	EXHIBITOR_HUB("EXHIBITOR_HUB"),
	NAVIGATION_FRAG("NAVIGATION_FRAG");
	
    String name;

   FragmentType(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
