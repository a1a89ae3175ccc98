package rows;

import androidx.recyclerview.widget.RecyclerView;

import dk.weldabex.android.mb1.feature.transaction.overview.ui.row.RowType;

/**
 * One row of the transaction lists (overview and search result). The adapters take the view type
 * from {@link #getType()} and the stable item id from {@link #getId()}, and hand each holder to
 * {@link #bind(RecyclerView.ViewHolder)}.
 */
public abstract class TransactionListRow {

    private final RowType type;
    private final long id;
    private boolean last;
    private boolean selected;

    protected TransactionListRow(RowType type, long id) {
        this.type = type;
        this.id = id;
    }

    public final RowType getType() {
        return type;
    }

    public final long getId() {
        return id;
    }

    /** True for the last row of its section. */
    public final boolean isLast() {
        return last;
    }

    public final void setLast(boolean last) {
        this.last = last;
    }

    /** Selected rows are drawn with the selected background and indicator. */
    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public abstract void bind(RecyclerView.ViewHolder holder);
}
