/*
 * Gson exclusion strategy that skips fields declared exactly as ORMLite's ForeignCollection and
 * never skips whole classes.
 */
package com.velnevio.mydefaultpname.api;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.j256.ormlite.dao.ForeignCollection;

final class ForeignCollectionExclusion implements ExclusionStrategy {
    @Override
    public final boolean shouldSkipField(final FieldAttributes f) {
        // An exact equals match means fields declared as a ForeignCollection subtype are still
        // serialized.
        return f.getDeclaredClass()
                .equals(ForeignCollection.class);
    }

    @Override
    public final boolean shouldSkipClass(final Class<?> clazz) {
        return false;
    }
}
