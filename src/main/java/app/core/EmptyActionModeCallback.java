/*
 * An ActionMode.Callback that refuses every action mode. onCreateActionMode returns false, which
 * makes the system abort the mode before any menu appears. The other callbacks do nothing beyond
 * the Kotlin null checks on their arguments.
 */
package app.core;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;
import belnora.StringLookup;

public final class EmptyActionModeCallback implements ActionMode.Callback {
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        Intrinsics.checkNotNullParameter(mode, StringLookup.resolveString(7836));
        Intrinsics.checkNotNullParameter(item, StringLookup.resolveString(7837));
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkNotNullParameter(mode, StringLookup.resolveString(7838));
        Intrinsics.checkNotNullParameter(menu, StringLookup.resolveString(7839));
        // Returning false here cancels the mode, so the prepare and click callbacks are not
        // reached.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        Intrinsics.checkNotNullParameter(mode, StringLookup.resolveString(7840));
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkNotNullParameter(mode, StringLookup.resolveString(7841));
        Intrinsics.checkNotNullParameter(menu, StringLookup.resolveString(7842));
        return false;
    }
}
