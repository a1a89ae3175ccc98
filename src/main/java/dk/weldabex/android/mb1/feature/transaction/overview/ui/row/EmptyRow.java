/*
 * Provides a list row that shows a fixed message saying there is nothing to list. The shared
 * factory inflates a ThreeViewBinding and wraps it in EmptyRowViewHolder, which keeps only the
 * binding's label view. Binding then casts the holder back and writes a localized string, resolved
 * through the stored context, into that label. The row's item id is derived from the header model
 * given to the constructor.
 */
package dk.weldabex.android.mb1.feature.transaction.overview.ui.row;

import org.jetbrains.annotations.NotNull;

import app.res.StringIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ThreeViewBinding;

import payment.field.HeaderModel;

import rows.BaseRow;

/**
 * Special row displaying a message explaining there is no data in the list.
 */
public final class EmptyRow extends BaseRow {

    @NotNull
    private final Context context;

    public EmptyRow(@NotNull Context context, @NotNull HeaderModel header) {
        super(RowType.EMPTY, RowType.Companion.getItemId(header));
        this.context = context;
    }

    /**
     * The cast only holds for holders built by EmptyRowFactory; a holder from any other factory
     * throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder) {
        ((EmptyRowViewHolder)holder).getMessageView().setText(context.getString(StringIds.emptyRowMessage));
    }

    @SuppressWarnings({"WeakerAccess,unused"})
    public static final class EmptyRowFactory {

        private EmptyRowFactory() {}
        @NotNull
        public final RecyclerView.ViewHolder create(@NotNull ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the item view to its parent itself.
            ThreeViewBinding binding = ThreeViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EmptyRowViewHolder(binding);
        }
    }

    public static final EmptyRowFactory factory = new EmptyRowFactory();

    /** The factory under the name the overview adapter calls it by. */
    public static final EmptyRowFactory Companion = factory;

    public static final class EmptyRowViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private TextView messageView;

        @NotNull
        public final TextView getMessageView() { return messageView; }

        public EmptyRowViewHolder(@NotNull ThreeViewBinding binding) {
            super(binding.getRoot());
            this.messageView = binding.labelText;
        }
    }
}
