/*
 * Immutable value holder pairing an enabled flag with two lists, with value equality over all
 * three fields. items may be null, while extras is checked non-null at construction, and equals,
 * hashCode and toString follow that split.
 */
package app.account.repository;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import belnora.StringLookup;

final class SyncState {
    private final boolean enabled;
    private final List items;
    private final List extras;

    public SyncState(boolean enabled, List items, List extras) {

        // Only extras is checked; a null items list is accepted and handled by equals and
        // hashCode.
        Intrinsics.checkNotNullParameter(extras, StringLookup.resolveString(11242));
        this.enabled = enabled;
        this.items = items;
        this.extras = extras;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final List getItems() {
        return this.items;
    }

    public final List getExtras() {
        return this.extras;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SyncState)) {
            return false;
        } else {
            SyncState other = (SyncState) obj;
            if (this.enabled != other.enabled) {
                return false;
            } else if (!Intrinsics.areEqual(this.items, other.items)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.extras, other.extras);
            }
        }
    }

    @Override
    public int hashCode() {
        // Hash is ((h(enabled)*31 + h(items))*31 + h(extras)) with null items counting 0; for
        // enabled true (1231), null items and an empty extras list (1) it gives (1231*31+0)*31+1 =
        // 1182992.
        int result = Boolean.hashCode(this.enabled) * 31;
        List itemList = this.items;
        int itemsHash = 0;
        if (itemList != null) {
            itemsHash = itemList.hashCode();
        }

        return ((result + itemsHash) * 31) + this.extras.hashCode();
    }

    @Override
    public String toString() {
        boolean enabled = this.enabled;
        List items = this.items;
        List extras = this.extras;
        // Joins looked-up text fragments with the three field values; a null items list prints as
        // null.
        return StringLookup.resolveString(11243) + enabled + StringLookup.resolveString(11244) + items + StringLookup.resolveString(11245) + extras + StringLookup.resolveString(11246);
    }
}
