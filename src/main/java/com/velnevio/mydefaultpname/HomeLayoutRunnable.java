/*
 * Runnable that is posted to the home content view after an image loads; its run method does
 * nothing.
 */
package com.velnevio.mydefaultpname;

final class HomeLayoutRunnable implements Runnable {
	final HomeImageListener owner;

	HomeLayoutRunnable(HomeImageListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
	}
	
}
