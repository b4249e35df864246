package com.velnevio.mydefaultpname.bitly;

import java.io.File;
import java.io.Serializable;

/**
 * An item that can be shared by e-mail, Twitter or Facebook, with a bit.ly short link.
 */
public interface Shareable extends Serializable {
	public String getDataId();
	public String getDataType();
	public String getAppEventId();
	public void setBitlyData(BitlyData data);
	public boolean hasPhotoRoll();
	public boolean hasFacebookImage();
	public String getEmailBody();
	public String getEmailSubject();
	public String getTweetExtra();
	public String getFacebookExtra();
	public File getShareFile();
	public String[] getEmailsTo();
}
