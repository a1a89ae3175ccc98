package rows;

import androidx.recyclerview.widget.RecyclerView;

import dk.weldabex.android.mb1.feature.transaction.overview.ui.row.RowType;

/**
 * A list row that fills its holder in {@link #onBindViewHolder(RecyclerView.ViewHolder)}.
 */
public abstract class BaseRow extends TransactionListRow {

    protected BaseRow(RowType type, long id) {
        super(type, id);
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder) {
        onBindViewHolder(holder);
    }

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder);
}
