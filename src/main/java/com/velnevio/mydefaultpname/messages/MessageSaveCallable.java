package com.velnevio.mydefaultpname.messages;

import java.util.concurrent.Callable;

/**
 * Callable for saving/deleting downloaded Message data.
 *
 */
final class MessageSaveCallable implements Callable<Object> {

	/** The owner. */
	final MessageSaxHandler owner;

	/**
	 * Instantiates a new message save callable.
	 *
	 * @param mh the MessageSaxHandler instance
	 */
	MessageSaveCallable(MessageSaxHandler mh) {
		owner = mh;
	}

	@Override
	public Object call() throws Exception {
		
		for (MessageData m : owner.messages) {
			m.setAppClientID(owner.conference.getClientId());
			m.setAppEventID(owner.conference.getEventId());

			if (owner.idsText.contains(m.getId())) {
				MessageData temp = owner.dao.queryForSameId(m);

				if (temp != null) {
					m.setViewed(temp.getViewed());
					m.setBookmarked(temp.getBookmarked());
				}

				owner.dao.createOrUpdate(m);
			} else {
				owner.dao.delete(m);
			}
		}
		
		return null;
	}
	
}
