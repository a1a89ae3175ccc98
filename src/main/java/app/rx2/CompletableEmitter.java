/*
 * Handed to a create callback to signal completion or failure and to register cancellation.
 */
package app.rx2;

import functional.Cancellable;

public interface CompletableEmitter {

    void setCancellable(Cancellable c);

    void onComplete();

    boolean tryOnError(Throwable t);

}
