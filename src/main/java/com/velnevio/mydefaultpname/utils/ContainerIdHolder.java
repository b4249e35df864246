package com.velnevio.mydefaultpname.utils;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.EventScribeApplication;

/**
 * Holds the container id of the current app.
 *
 */
public final class ContainerIdHolder {

	/**
	 * The id of the current container (e.g. as specified in strings.xml)
	 */
	public static final String CONTAINER_ID = EventScribeApplication.getInstance().getResources().getString(R.string.container_id);
			
}
