package app.identity;

import D2.j_2;

/**
 * Source of identifiers; the flag passed to issue is left to implementations.
 */
public interface IdSource {
    j_2 issue(boolean flag);

    j_2 getId();
}
