package callbacks;

/**
 * Told when a list has been scrolled to its end and the next page should be loaded.
 */
public interface LoadMoreListener {
    void onLoadMore();
}
