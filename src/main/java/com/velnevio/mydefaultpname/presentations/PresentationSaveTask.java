package com.velnevio.mydefaultpname.presentations;

import java.util.concurrent.Callable;

/**
 * Saves a Collection of PresentationData objects, one at a time.
 * <p/>
 * For each PresentationData object:
 * <ol>
 *     <li>If the PresentationData object currently exists in the database, it extracts the locally modified data
 *     from that object and stores it in the new object so it isn't lost.</li>
 *     <li>Adds the conference's appClientId and appEventId to the PresentationData object.</li>
 *     <li>Saves the PresentationData object to the database</li>
 * </ol>
 */
final class PresentationSaveTask implements Callable<Object> {

    /***************************/
    // Core Members
    /***************************/
    final PresentationDao presentationStore;
    final Iterable<PresentationData> presentations;


    /***************************/
    // Constructor
    /***************************/
    PresentationSaveTask(PresentationDao presentationStore, Iterable<PresentationData> presentations) {
        this.presentationStore = presentationStore;
        this.presentations = presentations;
    }


    /***************************/
    // Execution
    /***************************/
    @Override
    public Object call() throws Exception {

        for (PresentationData pd : presentations) {

            // Find if one of these presentations currently exists
            PresentationData currentPD = presentationStore.dao.queryForSameId(pd);
            if(currentPD != null) {
                // Get the "keepable" data from the presentation first
                pd.copyLocalData(currentPD);
            }

            // Stamp the conference's client and event ids
            pd.setAppClientID(presentationStore.getConference().getClientId());
            pd.setAppEventID(presentationStore.getConference().getEventId());

            // Then save the updated copy
            presentationStore.dao.createOrUpdate(pd);
        }

        return null;
    }
}
