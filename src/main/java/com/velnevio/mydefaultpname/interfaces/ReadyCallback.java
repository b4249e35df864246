/*
 * Signals readiness; PreparedListener calls it after media preparation finishes.
 */
package com.velnevio.mydefaultpname.interfaces;

public interface ReadyCallback {

	void onReady();

}
