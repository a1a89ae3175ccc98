/*
 * Returns null for any argument and ignores the value it is given.
 */
package app.coroutine.trace;

public abstract class NullValues {
    public static final Object nullOf(Object object) {
        return null;
    }
}
