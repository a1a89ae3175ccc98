/*
 * A Runnable whose run does nothing, for places that need an action but have no work to do.
 */
package app.common;

public final class NoOpRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
    }
}
