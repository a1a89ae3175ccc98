/*
 * Holds a Feature array given at construction and hands back that same array reference from
 * getFeatures, so any change to the array is seen through the holder.
 */
package app.common;

import api.Releasable;

import app.availability.Feature;

public final class InterceptorHolder implements Releasable {
    public final Feature[] interceptors;

    public InterceptorHolder(Feature[] interceptors) {
        this.interceptors = interceptors;
    }

    @Override // api.Releasable
    public final Feature[] getFeatures() {
        // Touches ModelFeatures so that the class is initialised.
        Feature[] emptyFeatures = ModelFeatures.EMPTY_FEATURES;
        return this.interceptors;
    }
}
