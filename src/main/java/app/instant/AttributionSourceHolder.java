/*
 * Wraps one platform AttributionSource so it can be passed around as a single value; getSource
 * returns the constructor argument unchanged.
 */
package app.instant;

import android.content.AttributionSource;

public final class AttributionSourceHolder {

    private final AttributionSource source;

    public AttributionSourceHolder(AttributionSource attributionSource) {
        this.source = attributionSource;
    }

    public AttributionSource getSource() {
        return this.source;
    }
}
