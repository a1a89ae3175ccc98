/*
 * Declares two reactive operations: loadSummary only completes, loadItems emits one result.
 */
package app.pairs;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface DataSource {
    Completable loadSummary();

    Single loadItems();
}
