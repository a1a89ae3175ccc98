package app.notice;

/**
 * Set on a DragNDropListView by the screen that owns the list, to hear of rows the user drags out
 * of it.
 */
public interface RemoveListener {
}
