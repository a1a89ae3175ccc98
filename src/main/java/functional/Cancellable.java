/*
 * Single cancel hook that takes no arguments and returns nothing.
 */
package functional;

public interface Cancellable {
    void cancel();
}
