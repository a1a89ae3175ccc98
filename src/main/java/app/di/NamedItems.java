/*
 * Abstract name-plus-list value; of is its factory and returns an AutoNamedItems, which rejects
 * null name or items.
 */
package app.di;

import java.util.List;

public abstract class NamedItems {
    public static NamedItems of(final String name, final List items) {
        return new AutoNamedItems(name, items);
    }

    public abstract List getItems();

    public abstract String getName();
}
