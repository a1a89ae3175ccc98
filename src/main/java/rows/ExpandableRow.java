package rows;

/**
 * A row that can be expanded and collapsed, found by its key.
 */
public interface ExpandableRow {

    String getKey();

    void setExpanded(boolean expanded);
}
