package app.zalneria;

import io.reactivex.rxjava3.core.Single;

/**
 * Returns the document for the given id.
 */
public interface DocumentFetcher {
    Single fetch(String str);
}
