/*
 * Presentation interactor whose sort clause orders rows by start time, and case-insensitively by
 * sorting title when start times are equal.
 */
package com.velnevio.mydefaultpname.presentations.interactors;

final class TimeSortInteractor extends PresentationInteractor {

    protected TimeSortInteractor(PresentationInteractorBuilder builder) {
        super(builder);
    }

    @Override
    protected final String sortClause() {
        return "presentationTimeStartUNIX, PresentationTitleSorting COLLATE NOCASE";
    }
}
