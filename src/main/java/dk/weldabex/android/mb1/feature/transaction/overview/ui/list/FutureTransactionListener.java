package dk.weldabex.android.mb1.feature.transaction.overview.ui.list;

import android.view.View;

import dk.weldabex.android.mb1.feature.transaction.common.model.FutureTransaction;

/** Told when an upcoming payment's row is tapped, with the row's view. */
public interface FutureTransactionListener {
    void onRowClick(FutureTransaction transaction, View view);
}
