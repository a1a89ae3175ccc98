package app.notice;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * An ArrayAdapter with capability to reorder its items.
 */
public abstract class ReorderableArrayAdapter<T> extends ArrayAdapter<T> {
    private boolean selectionEnabled;
    public ArrayList<T> items;

    /**
     * The list is shared with ArrayAdapter, so moveItem changes what the adapter shows.
     */
    public ReorderableArrayAdapter( Context context, int resource, ArrayList items) {
        super(context, resource, items);
        selectionEnabled = false;
        this.items = items;
    }

    /**
     * Returns the selection state of items in the adapter.
     *
     * @return items (in)selectable.
     */
    public boolean isSelectionEnabled() {
        return selectionEnabled;
    }

    /**
     * Move the item to the new given position.
     *
     * @param fromPos Position of the item in the current adapter.
     * @param toPos   The destination position of the item.
     */
    public void moveItem(int fromPos, int toPos) {
        T item = items.get(fromPos);
        items.remove(fromPos);
        items.add(toPos, item);
    }

    /**
     * Sets the selection state of items.
     *
     * @param enabled Set to true, to enable selection.
     */
    public void setSelectionEnabled(boolean enabled) {
        selectionEnabled = enabled;
    }

}
