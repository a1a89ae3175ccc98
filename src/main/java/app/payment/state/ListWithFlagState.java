package app.payment.state;

import java.util.List;

/**
 * State with a list plus a flag. Unlike ListState, the list is not null-checked.
 */
public final class ListWithFlagState extends TransferState {

    private final List items;
    private final boolean flagged;

    public ListWithFlagState(List list, boolean flagged) {
        super(null);
        this.items = list;
        this.flagged = flagged;
    }

    public final List getItems() {
        return this.items;
    }

    public final boolean isFlagged() {
        return this.flagged;
    }

    /** The fees, under the name the transfer screen reads them by. */
    @SuppressWarnings("unchecked")
    public final List<dk.weldabex.android.mb1.feature.payment.transfer.model.Fee> getFees() {
        return getItems();
    }

    /** True when the only fee is the instant payment's, so no standing order can be set up. */
    public final boolean getHasDefaultFee() {
        return isFlagged();
    }
}
