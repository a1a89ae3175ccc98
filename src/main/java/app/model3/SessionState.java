/*
 * Holds a flag, a list and a map as an immutable value whose equality covers all three. Defaults
 * and masked copies fill in each field whose bit is set before the non-null checks on the list and
 * map run. The alias getters read the same three fields. Copies pass the list and map references
 * through unchanged, so an original and its copy share them.
 */
package app.model3;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class SessionState {
    private final Map values;
    private final boolean enabled;
    private final List items;

    public SessionState(boolean z, List list, Map map) {
        // A null list or map throws here. Both collections are stored by reference.
        Intrinsics.checkNotNullParameter(list, StringLookup.resolveString(19654));
        Intrinsics.checkNotNullParameter(map, StringLookup.resolveString(19655));
        this.enabled = z;
        this.items = list;
        this.values = map;
    }

    // Set bits in the mask select the default value of the matching argument.
    public SessionState(boolean z, List list, Map map, int i, DefaultConstructorMarker marker) {
        // Bit 1 sets the flag to false, bit 2 gives an empty list, and bit 4 gives a new
        // LinkedHashMap, so each defaulted instance gets its own mutable map.
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? CollectionsKt.emptyList() : list, (i & 4) != 0 ? new LinkedHashMap() : map);
    }

    // Each set bit in the mask keeps the current value of the corresponding field.
    public static SessionState copy$default(SessionState sessionState, boolean z, List list, Map map, int i, Object obj) {
        if ((i & 1) != 0) {
            z = sessionState.enabled;
        }
        if ((i & 2) != 0) {
            list = sessionState.items;
        }
        if ((i & 4) != 0) {
            map = sessionState.values;
        }
        // Example: copy$default(s, true, null, null, 6, null) replaces the null list and map with
        // those of s before copy checks them. The result differs from s only in the flag.
        return sessionState.copy(z, list, map);
    }

    public final SessionState copy(boolean z, List list, Map map) {
        Intrinsics.checkNotNullParameter(list, StringLookup.resolveString(19656));
        Intrinsics.checkNotNullParameter(map, StringLookup.resolveString(19657));
        return new SessionState(z, list, map);
    }

    public final Map getValues() {
        return this.values;
    }

    public final List getItems() {
        return this.items;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    // The names the bank-content callers use: the pages, their bitmaps and the ready flag.
    public final List getPages() {
        return getItems();
    }

    public final Map getBitmaps() {
        return getValues();
    }

    /**
     * Both this method and isAvailable return the same flag.
     */
    public final boolean isReady() {
        return isEnabled();
    }

    public final boolean isAvailable() {
        return isEnabled();
    }

    public static SessionState copyWithDefaults(SessionState sessionState, boolean z, List list, Map map, int i, Object obj) {
        return copy$default(sessionState, z, list, map, i, obj);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionState)) {
            return false;
        }
        SessionState sessionState = (SessionState) obj;
        if (this.enabled != sessionState.enabled || !Intrinsics.areEqual(this.items, sessionState.items) || !Intrinsics.areEqual(this.values, sessionState.values)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The order is flag, then list, then map, each step multiplied by 31, matching the fields
        // that equals compares.
        return (((Boolean.hashCode(this.enabled) * 31) + this.items.hashCode()) * 31) + this.values.hashCode();
    }

    public String toString() {
        boolean z = this.enabled;
        List items = this.items;
        Map values = this.values;
        return StringLookup.resolveString(19658) + z + StringLookup.resolveString(19659) + items + StringLookup.resolveString(19660) + values + StringLookup.resolveString(19661);
    }
}
