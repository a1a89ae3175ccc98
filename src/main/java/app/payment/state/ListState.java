/*
 * Transfer state holding a raw List, which must be non-null at construction. getItems and
 * getCountries both return that same list object, and getCountries types it through an unchecked
 * cast.
 */
package app.payment.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class ListState extends TransferState {

    private final List items;

    public ListState(List list) {
        super(null);
        Intrinsics.checkNotNullParameter(list, StringLookup.resolveString(4894));
        this.items = list;
    }

    public final List getItems() {
        return this.items;
    }

    /** The countries, under the name the transfer screen reads them by. */
    @SuppressWarnings("unchecked")
    public final List<dk.weldabex.android.mb1.feature.payment.common.model.Country> getCountries() {
        return getItems();
    }
}
