package com.velnevio.mydefaultpname.presenters;

import java.util.concurrent.Callable;

// Class for saving presenters in our presenter dao as one batch.
// Keeps the locally stored bookmark and contact flags of presenters that already exist.

final class PresenterSaveTask implements Callable<Object> {
	final PresenterDao owner;
	final Iterable<PresenterData> presenters;

	PresenterSaveTask(PresenterDao presenterDao, Iterable<PresenterData> presenterList) {
		owner = presenterDao;
		presenters = presenterList;
	}

	@Override
	public Object call() throws Exception {
		for (PresenterData data : presenters) {
            PresenterData oldData = owner.dao.queryForSameId(data);
            if(oldData!=null){
                data.copyLocalData(oldData);
            }
            // set appclientid and appeventid
            data.setAppClientID(owner.getConference().getClientId());
            data.setAppEventID(owner.getConference().getEventId());

            owner.dao.createOrUpdate(data);
		}
		return null;
	}
}
