/*
 * Shows a mixed list of Wallet and Card entries. Wallets use the walletListItem layout and cards
 * use cardListItem, and only card rows are enabled. Each bind stores the item as the view's tag,
 * and getView reuses a recycled view only when that tag has the same type as the new item. Card
 * rows also get an even or odd background chosen by the card's wallet card number.
 */
package app.wallet.ui2;

import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.SlotGroupH;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dk.weldabex.android.mb1.feature.card.wallet.model.Card;
import dk.weldabex.android.mb1.feature.card.wallet.model.Wallet;

import java.util.ArrayList;
import java.util.List;

import belnora.StringLookup;

public class WalletCardListAdapter extends BaseAdapter {

    /**
     * May be null; every adapter method checks for that and then behaves as an empty list.
     */
    private final List items;
    private final Context context;
    private final LayoutInflater inflater;

    public WalletCardListAdapter(final Context context, final ArrayList items) {
        this.items = items;
        this.context = context;
        // Gets the inflater from the context by a looked-up service name and casts the result.
        this.inflater = (LayoutInflater) this.context.getSystemService(StringLookup.resolveString(12824));
    }

    /**
     * The tag written here is what lets getView tell card views from wallet views when recycling.
     * Only non-null card fields are written to the text views.
     */
    private void bindCard(View view, final Card card) {
        view.setTag(card);

        final ImageView ivCard = view.findViewById(SlotGroupH.cardImage);
        final TextView txtCardName = view.findViewById(SlotGroupH.cardName);
        final TextView txtMaskedPan = view.findViewById(SlotGroupH.cardMaskedPan);
        final TextView txtStatus = view.findViewById(SlotGroupH.cardStatus);

        if (card != null) {
            if (txtCardName != null && card.getCardName() != null) {
                txtCardName.setText(card.getCardName());
            }
            if (txtMaskedPan != null && card.getMaskedPan() != null) {
                txtMaskedPan.setText(card.getMaskedPan());
            }
            if (txtStatus != null && card.getStatus() != null) {
                txtStatus.setText(card.getStatus());
            }
        }
    }

    /**
     * Tags the view with the wallet and sets its name when both the view and the name exist.
     */
    private void bindWallet(View view, final Wallet wallet) {
        view.setTag(wallet);

        final ImageView ivWalletLogo = view.findViewById(SlotGroupH.walletLogo);
        final TextView txtWalletName = view.findViewById(SlotGroupH.walletName);

        if (wallet != null && txtWalletName != null && wallet.getWalletName() != null) {
            txtWalletName.setText(wallet.getWalletName());
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With a non-null list, a position outside it throws IndexOutOfBoundsException.
        return (items != null) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from hashCode, so equal items share an id, and null entries get 0.
        return (items != null && items.get(position) != null) ? items.get(position).hashCode() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Null entries, and entries that are neither Wallet nor Card, get convertView back
        // unbound.
        if (getItem(position) != null) {
            if (getItem(position) instanceof Wallet) {
                // A recycled view is reused only if its tag is a Wallet; a card view or an
                // untagged view is replaced by a fresh inflation.
                if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof Wallet) {
                    bindWallet(convertView, (Wallet) getItem(position));
                } else {
                    // no view to reuse, create a new one
                    convertView = inflater.inflate(LayoutIds.walletListItem, parent, false);
                    bindWallet(convertView, (Wallet) getItem(position));
                }
            } else if (getItem(position) instanceof Card) {
                // Same reuse rule for cards: only a view tagged with a Card is rebound in place.
                if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof Card) {
                    bindCard(convertView, (Card) getItem(position));
                } else {
                    // no view to reuse, create a new one
                    convertView = inflater.inflate(LayoutIds.cardListItem, parent, false);
                    bindCard(convertView, (Card) getItem(position));
                }


                // Even wallet card numbers get the even background: 4 gives cardBackgroundEven and
                // 3 gives cardBackgroundOdd. A negative odd number such as -3 has remainder -1, so
                // it also gets the odd one.
                final Card t = (Card) getItem(position);
                final View fl = convertView.findViewById(SlotGroupH.cardBackground);
                fl.setBackgroundResource(

                        (t.getWalletCardNumber() % 2 == 0) ?
                                DrawableResources.cardBackgroundEven
                                : DrawableResources.cardBackgroundOdd);
            }
        }

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only Card rows are enabled, so wallet rows act as headers that cannot be selected; a
        // position past the end gives false.
        return items != null && items.size() > position && items.get(position) != null && items.get(position) instanceof Card;
    }
}
