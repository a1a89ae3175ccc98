/*
 * Wraps primitive boolean and long values in their boxed object types for callers that need
 * objects.
 */
package app.coroutine.trace;

public abstract class Boxing {
    public static final Boolean boxBoolean(boolean value) {
        return Boolean.valueOf(value);
    }

    public static final Long boxLong(long value) {
        return new Long(value);
    }
}
