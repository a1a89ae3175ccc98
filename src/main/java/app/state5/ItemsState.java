/*
 * View state holding the loaded item list; the constructor stores the given list reference as is.
 */
package app.state5;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class ItemsState extends ViewState {

    private final ArrayList items;

    public ItemsState(ArrayList items) {
        super(null);
        // Throws on a null list, so getItems never returns null.
        Intrinsics.checkNotNullParameter(items, StringLookup.resolveString(19883));
        this.items = items;
    }

    public final ArrayList getItems() {
        return items;
    }
}
