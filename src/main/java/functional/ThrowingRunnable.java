/*
 * Runnable-like action whose run may throw InterruptedException.
 */
package functional;

public interface ThrowingRunnable {
    void run() throws InterruptedException;
}
