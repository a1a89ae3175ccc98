package adapter;

/**
 * A reconcilable row keyed by its posting's stable key (the posting timestamp); the key is the
 * timestamp that rows.ReconcilableRow names.
 */
public interface ReconcilableRow extends rows.ReconcilableRow {

    String getStableKey();

    @Override
    default String getTimestamp() {
        return getStableKey();
    }
}
