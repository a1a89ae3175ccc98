package holders;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PlainViewBinding;

/** The empty row at the end of the account overview that keeps the last account clear of the floating button. */
public final class FloatingActionButtonSpaceViewHolder extends RecyclerView.ViewHolder {
    public FloatingActionButtonSpaceViewHolder(PlainViewBinding binding) {
        super(binding.getRoot());
    }
}
