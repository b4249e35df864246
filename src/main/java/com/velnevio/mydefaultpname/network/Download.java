package com.velnevio.mydefaultpname.network;

/**
 * The interface to be implemented by all downloaders.
 *
 */
public interface Download {

	/**
	 * Method for getting whether or not a Download is ready to run.
	 * @return true if ready
	 */
	boolean isReady();
	
	/**
	 * Runs the download.
	 *
	 * @return true if the download was successful, false if it was not
	 */
	boolean runDownload();
}
