/*
 * Contract for loading all entries, or one document by name, as Single streams.
 */
package app.document;

import io.reactivex.rxjava3.core.Single;

public interface DocumentSource {
    Single loadAll();

    Single loadDocument(String str);
}
