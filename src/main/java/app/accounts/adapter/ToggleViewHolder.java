/*
 * Binds a selected-account row whose icon acts as a handle. Pressing down on the icon passes this
 * holder to the result callback. The holder also exposes its list position and the account number
 * from its last bind.
 */
package app.accounts.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import expenditure.adapters.ResultCallback;
import app.core.ViewAccessibility;
import app.ui.binding.ImageHeaderBinding;

import dk.weldabex.android.mb1.feature.landingpage.ui.edit.accounts.AccountListItem;

public final class ToggleViewHolder extends RecyclerView.ViewHolder {

    private String label;
    private final ImageHeaderBinding binding;
    private final ResultCallback listener;

    public ToggleViewHolder(@NonNull ImageHeaderBinding binding, @NonNull ResultCallback listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    public void bind(@NonNull AccountListItem.SelectedAccountItem item) {
        binding.label.setText(item.getName());
        // The account number, not the name, is kept as the label.
        label = item.getNumber();
        View icon = binding.icon;
        ViewAccessibility.setAccessibilityHidden(icon);
        icon.setOnTouchListener((view, event) -> this.onTouch(view, event));
    }

    /** The place the holder stands at in the list, as the reorder callback reads it. */
    public Integer getOrderIndex() {
        return getBindingAdapterPosition();
    }

    /**
     * Null until the first bind.
     */
    public String getLabel() {
        return label;
    }

    private boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            listener.onResult(this);
        }
        // Returning true consumes every touch event on the icon, including the events after the
        // down press that triggered the callback.
        return true;
    }

}
