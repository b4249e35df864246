/*
 * Callback that sends one sync row and reports whether it succeeded.
 */
package com.velnevio.mydefaultpname.sync;

public interface SyncHandler {

	boolean sync(SyncData data);

}
