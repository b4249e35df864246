package com.velnevio.mydefaultpname.bitly;

import java.io.Serializable;

/**
 * Base of the "share this item" payloads; items have no default e-mail
 * recipients.
 */
public abstract class ShareableImpl implements Shareable, Serializable {

	private static final long serialVersionUID = 2620735113861740498L;

	public ShareableImpl() {
	}

	@Override
	public String[] getEmailsTo() {
		return null;
	}
}
