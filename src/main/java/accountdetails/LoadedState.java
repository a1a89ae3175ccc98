package accountdetails;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import belnora.StringLookup;

/**
 * State that holds the AccountItem list built from one successful details load. The list may be
 * empty and is stored as given; the constructor does not copy it.
 */
public final class LoadedState extends DetailsState {

    private final List items;

    public LoadedState(List items) {
        super(null);
        Intrinsics.checkNotNullParameter(items, StringLookup.resolveString(16218));
        this.items = items;
    }

    public final List getItems() {
        return this.items;
    }
}
