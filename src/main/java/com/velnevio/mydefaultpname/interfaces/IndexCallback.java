/*
 * Callback that is passed the integer index of a selected item.
 */
package com.velnevio.mydefaultpname.interfaces;

public interface IndexCallback {

	void onIndexSelected(int index);

}
