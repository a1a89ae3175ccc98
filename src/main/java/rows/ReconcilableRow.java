package rows;

/**
 * A posting row whose reconciled (matched) state can be set. The timestamp identifies the posting
 * (the posting id the match results carry).
 */
public interface ReconcilableRow {

    String getTimestamp();

    void setReconciled(boolean reconciled);
}
