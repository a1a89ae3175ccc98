/*
 * Callbacks through which the touch helper reports drags and swipes by adapter position.
 */
package ui.reorder;

public interface ReorderListener {
    boolean onItemMoved(int fromPosition, int toPosition);
    void onItemSwipedLeft(int position);
    void onItemSwipedRight(int position);
}
