package rows;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dk.weldabex.android.mb1.R;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.row.RowType;

import app.ui.binding.LoadingIndicatorBinding;
import payment.field.HeaderModel;

/**
 * Last row of a section that has more to load: shows a spinner, and its binding tells the adapter
 * to load the next page of the section's header model.
 */
public final class LoadMoreRow extends TransactionListRow {

    private final HeaderModel model;

    public LoadMoreRow(HeaderModel model) {
        super(RowType.LOADING, RowType.Companion.loadingId());
        this.model = model;
    }

    public HeaderModel getModel() {
        return model;
    }

    public HeaderModel getHeader() {
        return model;
    }

    /** The spinner has nothing to fill in. */
    @Override
    public void bind(RecyclerView.ViewHolder holder) {
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LoadingIndicatorBinding binding = LoadingIndicatorBinding.bind(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_row, parent, false));
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }
}
