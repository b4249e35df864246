package com.velnevio.mydefaultpname.tracks;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Abstract Data object which is bound to a conference (client id and event id).<br>
 * <br>
 * Note: Although <strong>create2(T)</strong> and <strong>update2(T)</strong>
 * are available for use, there will be no logic checking to make sure correct
 * data is set in the <strong>T</strong> item.<br>
 * <br>
 * For creating objects, please use <strong>createOrUpdate(Iterable<T>)</strong> or
 * methods specific to subclasses.  
 *
 * @param <T> Object used to interact with Table
 * @param <ID> Primary key for the table
 */
public abstract class ConferenceScopedDao<T, ID> extends BaseDao<T, ID> {

	private Conference conference = null;
	
	/**
	 * Constructor given a context and conference
	 */
	public ConferenceScopedDao(Context ctx, Conference conference) {
		super(ctx);
		this.conference = conference;
	}

	/** Fetch the conference */
	public final Conference getConference() {
		return this.conference;
	}
}
