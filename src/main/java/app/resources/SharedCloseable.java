/*
 * Hands out one shared closeable instance whose close does nothing; getInstance ignores both
 * arguments and always returns that same object.
 */
package app.resources;

import java.io.Closeable;

public final class SharedCloseable implements Closeable, AutoCloseable {
    private static final SharedCloseable instance = new SharedCloseable(false, null);

    private SharedCloseable(boolean flag, SharedCloseableHandle handle) {
    }

    public static SharedCloseable getInstance(boolean flag, SharedCloseableOptions options) {
        return instance;
    }

    @Override
    public final void close() {
    }
}
