/*
 * Provides a list row with no content whose only job is to take up room for the floating action
 * button. Its factory inflates a PlainViewBinding and wraps the root in a holder that keeps no
 * child views, so binding has nothing to fill in.
 */
package dk.weldabex.android.mb1.feature.transaction.overview.ui.row;

import org.jetbrains.annotations.NotNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PlainViewBinding;

import rows.BaseRow;

/**
 * Dummy row that leaves space for the floating action button.
 */
public final class FloatingActionButtonSpaceRow extends BaseRow {
    public FloatingActionButtonSpaceRow() {
        // The id comes from getSpaceItemId, which takes no argument, so it does not depend on any
        // data of this row.
        super(RowType.FLOATING_ACTION_BUTTON_SPACE, RowType.Companion.getSpaceItemId());
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder) {
        // Intentionally empty
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final class FloatingActionButtonSpaceFactory {

        private FloatingActionButtonSpaceFactory() {}
        @NotNull
        public final RecyclerView.ViewHolder create(@NotNull ViewGroup parent) {
            // The inflated layout alone gives the row its size; the holder stores no child views.
            PlainViewBinding binding = PlainViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FloatingActionButtonSpaceViewHolder(binding);
        }
    }

    public static final FloatingActionButtonSpaceFactory factory = new FloatingActionButtonSpaceFactory();

    /** The factory under the name the overview adapter calls it by. */
    public static final FloatingActionButtonSpaceFactory Companion = factory;

    public static final class FloatingActionButtonSpaceViewHolder extends RecyclerView.ViewHolder {
        public FloatingActionButtonSpaceViewHolder(@NotNull PlainViewBinding binding) {
            super(binding.getRoot());
        }
    }
}
