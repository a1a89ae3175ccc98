/*
 * Receives PeriodicTicker ticks; only the finish check and notice are required.
 */
package app.timer;

public interface TickListener {

    default void onTick() {
    }

    boolean isFinished();

    void onFinished();

}
