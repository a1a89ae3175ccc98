/*
 * Order state holding the cards to show, with a flag that is true after a reorder was saved and
 * false when the order was unchanged.
 */
package ui.reorder;

import java.util.List;

public final class ItemsState extends OrderState {
    private final boolean replace;
    private final List items;

    public ItemsState(boolean replace, List list) {
        super(null);
        this.replace = replace;
        this.items = list;
    }

    public final List<landingpage.state.LandingCard> getItems() {
        return this.items;
    }

    public final boolean isReplace() {
        return this.replace;
    }
}
