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

			if (containsId(owner.idsText, m.getId())) {
				MessageData temp = owner.dao.queryForSameId(m);

				if (temp != null) {
					// Keep the stored viewed and bookmarked flags so the downloaded copy does not
					// overwrite them.
					m.setViewed(temp.getViewed());
					m.setBookmarked(temp.getBookmarked());
				}

				owner.dao.createOrUpdate(m);
			} else {
				// Ids absent from idsText are removed locally.
				owner.dao.delete(m);
			}
		}
		
		return null;
	}

	/**
	 * Checks whether the id occurs in the text as a whole token.
	 *
	 * @param text the text of kept ids
	 * @param id the id to look for
	 * @return true if the id occurs as a whole token
	 */
	private static boolean containsId(String text, String id) {
		// A match counts only when no letter or digit borders it. For id "12" in "112,12", the
		// match at index 1 fails (preceded by '1'), and the one at index 4 passes.
		int i = text.indexOf(id);
		while (i >= 0) {
			int end = i + id.length();
			boolean startOk = i == 0 || !Character.isLetterOrDigit(text.charAt(i - 1));
			boolean endOk = end == text.length() || !Character.isLetterOrDigit(text.charAt(end));
			if (startOk && endOk) {
				return true;
			}
			i = text.indexOf(id, i + 1);
		}
		return false;
	}
	
}
