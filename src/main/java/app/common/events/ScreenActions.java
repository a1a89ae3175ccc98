/*
 * Declares four no-argument screen commands: reset, refresh, clear and close.
 */
package app.common.events;

public interface ScreenActions {
    void reset();

    void refresh();

    void clear();

    void close();
}
