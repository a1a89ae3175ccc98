package adapter;

import dk.weldabex.android.mb1.feature.transaction.overview.ui.row.RowType;

import rows.TransactionListRow;

/**
 * A transaction list row that fills its holder in bind(); the same row as rows.TransactionListRow
 * under the name these rows use.
 */
public abstract class Row extends TransactionListRow {

    protected Row(RowType type, long id) {
        super(type, id);
    }
}
