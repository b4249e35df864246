/*
 * Presentation interactor whose sort clause orders rows by the sorting title only.
 */
package com.velnevio.mydefaultpname.presentations.interactors;

import com.velnevio.mydefaultpname.presentations.PresentationData;

import java.util.List;

final class TitleSortInteractor extends PresentationInteractor {

    public TitleSortInteractor(PresentationInteractorBuilder builder) {
        super(builder);
    }

    @Override
    protected final String sortClause() {
        return "PresentationTitleSorting COLLATE NOCASE";
    }

    @Override public final List<PresentationData> getItems() {
        return null;
    }
}
