package app.pairs;

import T8.a_2;
import T8.o_2;

/**
 * Supplies a summary and a list of items as reactive results.
 */
public interface DataSource {
    a_2 loadSummary();

    o_2 loadItems();
}
