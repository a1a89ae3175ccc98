/*
 * Resolves one looked-up class name to MessengerWrapper and delegates every other name to the
 * default parent loader. dispatchMessage sets it on reply intents so a parcelled messenger
 * unparcels as a MessengerWrapper.
 */
package messaging.client;

import android.util.Log;

import java.util.Objects;

import belnora.StringLookup;

public final class MessengerClassLoader extends ClassLoader {

    @Override
    protected final Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (Objects.equals(name, StringLookup.enhance(0x3af5))) {
            String tag = StringLookup.enhance(0x3af6);
            if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, StringLookup.enhance(0x3af7));
            return MessengerWrapper.class;
        }
        return super.loadClass(name, resolve);
    }
}
