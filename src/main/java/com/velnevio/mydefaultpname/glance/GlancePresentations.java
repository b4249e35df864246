/*
 * Reuses the inherited presentation query, adds a condition that presentationRoom is not empty,
 * and orders the results by presentationTimeStartUNIX.
 */
package com.velnevio.mydefaultpname.glance;

import com.velnevio.mydefaultpname.presentations.interactors.PresentationInteractor;
import com.velnevio.mydefaultpname.presentations.interactors.PresentationInteractorBuilder;
import com.velnevio.mydefaultpname.db.QueryParams;

public final class GlancePresentations extends PresentationInteractor {
    public GlancePresentations(PresentationInteractorBuilder builder) {
        super(builder);
    }

    @Override
    protected final QueryParams buildQuery() {
        // Starting from the parent's query keeps all of its existing conditions, and the room
        // filter is added on top of them.
        QueryParams query = super.buildQuery();
        query.addNotEquals("presentationRoom", "");
        return query;
    }

    @Override
    protected final String sortClause() {
        return "presentationTimeStartUNIX";
    }
}
