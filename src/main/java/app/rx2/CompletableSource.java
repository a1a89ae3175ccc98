/*
 * Anything an observer can subscribe to for a completion-or-error result.
 */
package app.rx2;

public interface CompletableSource {

    void subscribe(CompletableCallbacks co);
}
