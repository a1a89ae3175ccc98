package app.result;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import belnora.StringLookup;

/**
 * Fladt resultat-objekt: tomt, succes med en værdi eller fejl med en Throwable.
 * <p>
 * Oprettes via FACTORY.success(value), FACTORY.failure(throwable) eller FACTORY.empty()
 * og håndteres via fold(onEmpty, onSuccess, onError) eller isEmpty()/isError().
 */
public final class  Outcome<T>
{

    /**
     * 0 means empty, 1 success and 2 failure; only the Factory methods set it.
     */
    private final byte state;
    private final Object value;
    private final Throwable error;

    public static final Factory FACTORY = new Factory();

    private Outcome(byte state, Object value, Throwable error)
    {
        this.state = state;
        this.value = value;
        this.error = error;
    }

    private boolean isSuccess()
    {
        return state == 1;
    }

    public boolean isError()
    {
        return state == 2;
    }

    public boolean isEmpty()
    {
        return state == 0;
    }

    /**
     * Invokes the callback matching the state; throws if the state carries no value or error.
     */
    public void fold(
            Function0<?> onEmpty,
            Function1<? super T, ?> onSuccess,
            Function1<? super Throwable, ?> onError
    )
    {
        // Empty is checked first, so an empty outcome calls onEmpty even though value and error
        // are both null.
        if (isEmpty())
        {
            // A null callback is skipped, so the matching state returns without doing anything.
            if (onEmpty != null) onEmpty.invoke();
            return;
        }

        // A success built with a null value does not match here and falls through to the
        // IllegalStateException below.
        if (isSuccess() && value != null)
        {
            if (onSuccess != null) onSuccess.invoke((T) value);
            return;
        }

        // Likewise, a failure built with a null throwable ends in the exception rather than
        // calling onError.
        if (isError() && error != null)
        {
            if (onError != null) onError.invoke(error);
            return;
        }

        throw new IllegalStateException(StringLookup.resolveString(27305) + this);
    }

    public static final class Factory
    {
        private Factory() {}

        /**
         * Factory helpers
         */
        public Outcome success(Object v)
        {
            return new Outcome((byte) 1, v, null);
        }

        public Outcome failure(Throwable t)
        {
            return new Outcome((byte) 2, null, t);
        }

        public Outcome empty()
        {
            return new Outcome((byte) 0, null, null);
        }
    }

    /** The factory as Java callers of the Kotlin form reach it: {@code Outcome.Companion.success(v)}. */
    public static final Companion Companion = new Companion();

    public static final class Companion
    {
        private Companion() {}

        public Outcome success(Object v)
        {
            return FACTORY.success(v);
        }

        public Outcome failure(Throwable t)
        {
            return FACTORY.failure(t);
        }

        public Outcome empty()
        {
            return FACTORY.empty();
        }
    }
}
