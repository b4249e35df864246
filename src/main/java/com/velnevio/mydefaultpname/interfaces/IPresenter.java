/*
 * Serializable read-only view of a presenter: name, position, organization, biography, photo file
 * name, location and id.
 */
package com.velnevio.mydefaultpname.interfaces;

import java.io.Serializable;

public interface IPresenter extends Serializable{
	public String getPresenterBiography();
	public String getPresenterPosition();
	public String getPresenterPhotoFileName();
	public String getPresenterOrganization();
	public String getPresenterFullName();
	public String getCityState();
	public String getCountry();
	public String getId();
	
}
