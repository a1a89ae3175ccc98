/*
 * Holds one IconRowBinding row, and bindHeader turns it into a non-interactive section header. The
 * text becomes both the title and the accessibility description, the icon is hidden, clicks are
 * disabled, and the header background and separator are shown.
 */
package dk.weldabex.android.mb1.feature.settings.defaultaccount.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.res.DrawableResources;
import app.ui.binding.IconRowBinding;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    private final IconRowBinding binding;

    public AccountViewHolder(IconRowBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(4598));

        this.binding = binding;
    }

    public final void bindHeader(AccountListItem.HeaderItem2 header) {
        Intrinsics.checkNotNullParameter(header, StringLookup.resolveString(4599));

        // Every property is set on each bind, so a recycled row carries nothing over from its
        // previous header.
        IconRowBinding binding = this.binding;
        binding.titleView.setText(header.getText());
        View icon = binding.iconView;
        Intrinsics.checkNotNullExpressionValue(icon, StringLookup.resolveString(4600));
        // GONE removes the icon from layout, not just from sight.
        icon.setVisibility(View.GONE);
        binding.getRoot().setClickable(false);
        binding.iconView.setClickable(false);
        binding.getRoot().setBackgroundResource(DrawableResources.headerBackground);
        View separator = binding.separatorView;
        Intrinsics.checkNotNullExpressionValue(separator, StringLookup.resolveString(4601));
        separator.setVisibility(View.VISIBLE);
        binding.getRoot().setContentDescription(header.getText());
    }
}
