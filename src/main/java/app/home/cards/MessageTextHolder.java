/*
 * Shows one line of text on a card, taken from the bound item's content: the literal text for a
 * TextItem, or a string resource for an IntItem.
 */
package app.home.cards;

import kotlin.jvm.internal.Intrinsics;

import landingpage.state.CardItemHolder;
import landingpage.state.LandingItem;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import viewholders.FragmentViewHolder;

import app.ui.binding.CardIconBinding;
import belnora.StringLookup;

public final class MessageTextHolder extends FragmentViewHolder {
    private final TextView messageView;

    public MessageTextHolder(FragmentActivity fragment, CardIconBinding binding) {
        super(fragment, binding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(17905));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(17906));
        TextView labelText = binding.labelText;
        Intrinsics.checkNotNullExpressionValue(labelText, StringLookup.resolveString(17907));
        this.messageView = labelText;
    }

    public void bindMessage(CardItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.resolveString(17908));
        // Any other content type leaves the previous text in place, which matters when the holder
        // is reused.
        if (holder.getItem().getContent() instanceof LandingItem.TextItem) {
            this.messageView.setText(((LandingItem.TextItem) holder.getItem().getContent()).getText());
        } else if (holder.getItem().getContent() instanceof LandingItem.IntItem) {
            // The int is used as a string resource id. An id that does not name a string resource
            // makes getString throw.
            this.messageView.setText(this.itemView.getContext().getString(((LandingItem.IntItem) holder.getItem().getContent()).getValue()));
        }
    }
}
