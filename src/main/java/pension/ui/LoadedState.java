/*
 * Successful-load screen state holding the entries the view model kept after filtering. The
 * constructor's Kotlin null check rejects a null list.
 */
package pension.ui;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.letpension.model.PensionInfo;

import belnora.StringLookup;

import java.util.List;

public final class LoadedState extends PensionState {
    private final List<PensionInfo> items;

    public LoadedState(List<PensionInfo> items) {
        super(null);
        Intrinsics.checkNotNullParameter(items, StringLookup.get(23733));
        this.items = items;
    }

    public final List<PensionInfo> getItems() {
        return this.items;
    }
}
