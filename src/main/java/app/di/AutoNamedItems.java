/*
 * Immutable pair of a name and a list of items, built through NamedItems.of. Both fields are
 * checked for null in the constructor, so the accessors, equals and hashCode never need null
 * checks.
 */
package app.di;

import java.util.List;

import belnora.StringLookup;

final class AutoNamedItems extends NamedItems {

    AutoNamedItems(String name, List items) {
        if (name == null) {
            throw new NullPointerException(StringLookup.resolveString(22738));
        }
        this.name = name;
        if (items == null) {
            throw new NullPointerException(StringLookup.resolveString(22737));
        }
        this.items = items;
    }

    @Override public List getItems() {
        return items;
    }

    @Override public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Accepts any NamedItems, not just this class, and compares by getName and getItems, so
        // two implementations holding equal values are equal.
        if (o instanceof NamedItems) {
            NamedItems that = (NamedItems) o;
            return this.name.equals(that.getName())
                    && this.items.equals(that.getItems());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Multiplies and XORs in each field in turn, using the same two fields as equals, so equal
        // objects always hash alike.
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= items.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return StringLookup.resolveString(22739) + name + StringLookup.resolveString(22740) + items + StringLookup.resolveString(22741);
    }

    private final String name;
    private final List items;
}
