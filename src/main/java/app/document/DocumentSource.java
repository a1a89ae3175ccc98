package app.document;

import T8.o_2;

/**
 * Source of contact info and of named document streams.
 */
public interface DocumentSource {
    o_2 loadAll();

    o_2 loadDocument(String str);
}
