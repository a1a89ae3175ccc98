package async;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * A source of one result, handed over through a {@link ResultEmitter} when it is asked for.
 * As a supplier of a Throwable it is what Single/Completable/Maybe.error(..) take: the result it
 * emits is the error those signal, made only when a subscriber gets there.
 */
public interface ResultOnSubscribe extends Supplier<Throwable> {
    void subscribe(ResultEmitter emitter) throws Throwable;

    @Override
    default Throwable get() throws Throwable {
        ResultEmitter emitter = new ResultEmitter();
        subscribe(emitter);
        return (Throwable) emitter.getResult();
    }
}
