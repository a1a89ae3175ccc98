package repository;

import android.content.Context;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import network.ErrorResult;

/**
 * Base of the app's repositories. Every service call they make passes through one of the wrap
 * methods here: a failure of the call reaches the caller as the app's own exception, mapped by
 * ServiceExceptionMapper with this repository's context (see ErrorResult). The flag says whether
 * an unauthorized answer (401/403) also goes to the session handling, which ends the session; it
 * is true unless the caller passes false. Threading is left to the callers.
 *
 * The static forms (repository, source, flag, mask, marker) are the ones a Kotlin default argument
 * gives: bit 2 of the mask set means the flag was left out, and then it is true. The other names
 * (toSingle, execute, prepareRequest, ...) are the same wraps under the names the repositories
 * call them by.
 */
public abstract class BaseRepository {
    private final Context context;

    public BaseRepository(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    protected final <T> Single<T> wrapSingle(Single<T> single, boolean notifySession) {
        return single.onErrorResumeNext(error -> Single.error(new ErrorResult(this.context, error, notifySession)));
    }

    protected final Completable wrapCompletable(Completable completable, boolean notifySession) {
        return completable.onErrorResumeNext(error -> Completable.error(new ErrorResult(this.context, error, notifySession)));
    }

    protected final <T> Maybe<T> wrapMaybe(Maybe<T> maybe, boolean notifySession) {
        return maybe.onErrorResumeNext(error -> Maybe.error(new ErrorResult(this.context, error, notifySession)));
    }

    private static boolean notifySession(boolean notifySession, int mask) {
        return (mask & 2) != 0 ? true : notifySession;
    }

    public static <T> Single<T> wrapSingle$default(BaseRepository repository, Single<T> single, boolean notifySession, int mask, Object marker) {
        return repository.wrapSingle(single, notifySession(notifySession, mask));
    }

    public static Completable wrapCompletable$default(BaseRepository repository, Completable completable, boolean notifySession, int mask, Object marker) {
        return repository.wrapCompletable(completable, notifySession(notifySession, mask));
    }

    public static <T> Maybe<T> wrapMaybe$default(BaseRepository repository, Maybe<T> maybe, boolean notifySession, int mask, Object marker) {
        return repository.wrapMaybe(maybe, notifySession(notifySession, mask));
    }

    // The same wraps under the other names the repositories use.

    public static <T> Single<T> wrapSingle(BaseRepository repository, Single<T> single, boolean notifySession, int mask, Object marker) {
        return wrapSingle$default(repository, single, notifySession, mask, marker);
    }

    public static Completable wrapCompletable(BaseRepository repository, Completable completable, boolean notifySession, int mask, Object marker) {
        return wrapCompletable$default(repository, completable, notifySession, mask, marker);
    }

    public static <T> Single<T> toSingle$default(BaseRepository repository, Single<T> single, boolean notifySession, int mask, Object marker) {
        return wrapSingle$default(repository, single, notifySession, mask, marker);
    }

    public static Completable toCompletable$default(BaseRepository repository, Completable completable, boolean notifySession, int mask, Object marker) {
        return wrapCompletable$default(repository, completable, notifySession, mask, marker);
    }

    public static <T> Single<T> execute(BaseRepository repository, Single<T> single, boolean notifySession, int mask, Object marker) {
        return wrapSingle$default(repository, single, notifySession, mask, marker);
    }

    public static <T> Single<T> prepareRequest(BaseRepository repository, Single<T> single, boolean notifySession, int mask, Object marker) {
        return wrapSingle$default(repository, single, notifySession, mask, marker);
    }

    public static <T> Single<T> handleRequest(BaseRepository repository, Single<T> single, boolean notifySession, int mask, Object marker) {
        return wrapSingle$default(repository, single, notifySession, mask, marker);
    }

    public static <T> Single<T> wrapRequest(BaseRepository repository, Single<T> single, boolean notifySession, int mask, Object marker) {
        return wrapSingle$default(repository, single, notifySession, mask, marker);
    }

    public static <T> Maybe<T> wrapRequest(BaseRepository repository, Maybe<T> maybe, boolean notifySession, int mask, Object marker) {
        return wrapMaybe$default(repository, maybe, notifySession, mask, marker);
    }

    public static Completable wrap$default(BaseRepository repository, Completable completable, boolean notifySession, int mask, Object marker) {
        return wrapCompletable$default(repository, completable, notifySession, mask, marker);
    }

    protected final <T> Single<T> wrap(Single<T> single, boolean notifySession) {
        return wrapSingle(single, notifySession);
    }

    protected final <T> Single<T> wrapSingleDirect(Single<T> single, boolean notifySession) {
        return wrapSingle(single, notifySession);
    }

    protected final <T> Single<T> handleSingle(Single<T> single) {
        return wrapSingle(single, true);
    }

    protected final Completable handleCompletable(Completable completable) {
        return wrapCompletable(completable, true);
    }
}
