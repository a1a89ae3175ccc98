/*
 * The callback that Completable.create runs with an emitter for each subscriber.
 */
package app.rx2;

public interface CompletableOnSubscribe {
    void subscribe(CompletableEmitter e);
}
