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
}
