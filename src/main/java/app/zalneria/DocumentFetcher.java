package app.zalneria;

import app.reactive.RxSingle;

/**
 * Returns the document for the given id.
 */
public interface DocumentFetcher {
    RxSingle fetch(String str);
}
