/*
 * Declares an empty public interface with no methods, so implementing it adds no behavior.
 */
package com.velnevio.mydefaultpname.navigation;

public interface NavigationTarget {
	
}
