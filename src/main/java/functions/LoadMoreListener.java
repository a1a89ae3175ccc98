package functions;

/**
 * Supplies a value each time it is asked, e.g. the current font or display scale for a page.
 */
public interface LoadMoreListener {
    Object load();
}
