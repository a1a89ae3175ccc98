/*
 * RecyclerView adapter that renders a mixed list of card responses and card name items on an
 * animated base adapter. getItemViewType picks a view type from each item's class.
 * onCreateViewHolder inflates the matching binding and wraps it in a presenter for that type.
 * onBindViewHolder reads the item at the same position again, casts it and hands it to the
 * presenter, then animates the row. Items and their order come from the list given to the
 * constructor, read back through the inherited items field.
 */
package app.cards;

import kotlin.jvm.internal.Intrinsics;

import app.card.details.CardNamePresenter;
import app.card.details.CardDetailsPresenter;

import app.res.IdResources;

import app.notice.AnimatedAdapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardTextBinding2;
import app.ui.binding.ContentBinding;
import app.ui.binding.ImageCardBinding;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse;

import java.util.List;

import belnora.StringLookup;

import viewholders.ItemViewHolder;

public final class GartaRaAdapter extends AnimatedAdapter {

    public GartaRaAdapter(@NonNull final FragmentActivity context, @NonNull final List items) {
        super(context, items);
        // The null checks run after super, so the base constructor has already received the
        // arguments when a null is rejected.
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(9519));
        Intrinsics.checkNotNullParameter(items, StringLookup.resolveString(9520));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringLookup.resolveString(9521));

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Each branch builds a fresh binding with attachToParent false, leaving RecyclerView to
        // add the view itself; the presenter gets the activity held by the base adapter.
        if (viewType == IdResources.cardDetailsItem) {
            final FragmentActivity activity = this.context;
            final String contextMessage = StringLookup.resolveString(9523);
            Intrinsics.checkNotNullExpressionValue(activity, contextMessage);
            final ImageCardBinding binding = ImageCardBinding.inflate(inflater, parent, false);
            final String bindingMessage = StringLookup.resolveString(9522);
            Intrinsics.checkNotNullExpressionValue(binding, bindingMessage);
            return new CardDetailsPresenter(activity, binding);
        } else if (viewType == IdResources.cardTextItem) {
            final FragmentActivity activity = this.context;
            final String contextMessage = StringLookup.resolveString(9523);
            Intrinsics.checkNotNullExpressionValue(activity, contextMessage);
            final CardTextBinding2 binding = CardTextBinding2.inflate(inflater, parent, false);
            final String bindingMessage = StringLookup.resolveString(9522);
            Intrinsics.checkNotNullExpressionValue(binding, bindingMessage);
            return new CardNamePresenter(activity, binding);
        } else {
            final String bindingMessage = StringLookup.resolveString(9522);
            final String contextMessage = StringLookup.resolveString(9523);
            final FragmentActivity activity = this.context;
            Intrinsics.checkNotNullExpressionValue(activity, contextMessage);
            final ContentBinding binding = ContentBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, bindingMessage);
            return new ItemViewHolder(activity, binding);
        }
    }

    @Override
    public int getItemViewType(final int position) {
        final Object obj = items.get(position);
        if (obj instanceof GetCardResponse) {
            return IdResources.cardDetailsItem;
        } else if (obj instanceof CardItem) {
            return IdResources.cardTextItem;
        } else {
            // Items that are neither GetCardResponse nor CardItem map to 0, which
            // onCreateViewHolder sends to its fallback branch.
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.resolveString(9524));
        // The type is recomputed from the current item, so the holder casts below rely on the
        // entry at this position having the same class as when the holder was created.
        final int viewType = this.getItemViewType(position);
        if(viewType == IdResources.cardDetailsItem) {
            final Object obj = items.get(position);
            // A null entry fails here with a NullPointerException carrying the looked-up message,
            // before the cast is attempted.
            Intrinsics.checkNotNull(obj, StringLookup.resolveString(9525));
            final GetCardResponse getCardResponse = (GetCardResponse) obj;
            ((CardDetailsPresenter)holder).bind(getCardResponse);
        } else if(viewType == IdResources.cardTextItem) {
            final Object obj = items.get(position);
            Intrinsics.checkNotNull(obj, StringLookup.resolveString(9526));
            final CardItem cardItem = (CardItem) obj;
            ((CardNamePresenter)holder).bind(cardItem.getCardName());
        }
        // Every row is animated, including fallback rows that get no bind call above.
        animateItem(holder.itemView, position);
    }
}
