/*
 * Keeps a random UUID string in shared preferences, creating and storing it on first request. Its
 * Component declares dependencies on MlKitContext and Context and is built by
 * ContextComponentFactory.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.UUID;

import belnora.StringLookup;

public class InstallationIdStore {
    public static final Component COMPONENT = Component.builder(InstallationIdStore.class).add(Dependency.required(MlKitContext.class)).add(Dependency.required(Context.class)).factory(new ContextComponentFactory()).build();
    protected final Context context;

    public InstallationIdStore(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent callers on the same instance cannot interleave the read with
     * the generate-and-write step.
     */
    public synchronized String getOrCreateId() {
        String string = getPreferences().getString(StringLookup.resolveString(21725), null);
        if (string != null) {
            return string;
        }
        String id = UUID.randomUUID().toString();
        // apply writes to disk asynchronously; the new id is returned immediately without waiting.
        getPreferences().edit().putString(StringLookup.resolveString(21726), id).apply();
        return id;
    }

    protected final SharedPreferences getPreferences() {
        // Mode 0 is private mode, so the preferences file belongs to this app alone.
        return this.context.getSharedPreferences(StringLookup.resolveString(21727), 0);
    }
}
