package com.velnevio.mydefaultpname.sessions;

import java.util.concurrent.Callable;

final class SaveSessionsTask implements Callable {
		final Iterable sessions;
		final SessionDataStore store;

		/**
		 * Instantiates a new save sessions task.
		 *
		 * @param store the session data store that will be used to save sessions
		 * @param sessions the collection of session data objects that are being saved
		 */
		@SuppressWarnings("hiding")
		SaveSessionsTask(final SessionDataStore store, final Iterable sessions) {
			this.store = store;
			this.sessions = sessions;
		}

		@Override
		public final Object call() throws Exception {
			for (SessionData session : (Iterable<SessionData>) sessions) {
				session.setAppClientID(store.getConference().getClientId());
				session.setAppEventID(store.getConference().getEventId());
				store.dao.createOrUpdate(session);
			}
			return null;
		}
	}
