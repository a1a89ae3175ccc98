/*
 * Immutable pair of a StandingOrderDurationViewModel key and an AvailabilityState value. Equality,
 * hashing and the string form are all derived from both fields through ObjectUtils, so two pairs
 * match only when both key and value match.
 */
package app.cache.key;

import app.auth2.ObjectUtils;
import app.availability.AvailabilityState;
import belnora.StringLookup;

final class KeyValuePair {
    private final StandingOrderDurationViewModel key;
    private final AvailabilityState value;

    KeyValuePair(StandingOrderDurationViewModel key, AvailabilityState codeToAvailability, byte[] bytes) {
        this.key = key;
        this.value = codeToAvailability;
    }

    final StandingOrderDurationViewModel getKey() {
        return this.key;
    }

    final AvailabilityState getValue() {
        return this.value;
    }

    /**
     * Any argument that is not a KeyValuePair, null included, yields false; otherwise both fields
     * must be equal under ObjectUtils.equal.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof KeyValuePair) {
            KeyValuePair keyValuePair = (KeyValuePair) obj;
            if (ObjectUtils.equal(this.key, keyValuePair.key) && ObjectUtils.equal(this.value, keyValuePair.value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Combines the same two fields that equals compares, so equal pairs always share a hash.
     */
    public final int hashCode() {
        return ObjectUtils.hashObjects(this.key, this.value);
    }

    public final String toString() {
        return ObjectUtils.toStringHelper(this).add(StringLookup.resolveString(6121), this.key).add(StringLookup.resolveString(6122), this.value).toString();
    }
}
