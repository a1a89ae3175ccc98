/*
 * First order state, published when the presenter receives its cards, holding that list.
 */
package ui.reorder;

import java.util.List;

import belnora.StringLookup;

public final class LoadingState extends OrderState {
    private final List items;

    public LoadingState(List list) {
        super(null);
        // A null list is rejected here with the Kotlin null-check exception.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, StringLookup.resolveString(23135));
        this.items = list;
    }

    public final List<landingpage.state.LandingCard> getItems() {
        return this.items;
    }
}
