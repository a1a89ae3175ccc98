/*
 * Phantom reference that runs its cleanup action at most once, removing itself from the shared
 * registration set first.
 */
package app.common;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

final class PhantomCleanable extends PhantomReference implements CleanupRegistry.Cleanable {
    private final Set registrations;
    private final Runnable cleanup;

    PhantomCleanable(Object obj, ReferenceQueue referenceQueue, Set set, Runnable runnable, CleanupOptions cleanupOptions) {
        super(obj, referenceQueue);
        this.registrations = set;
        this.cleanup = runnable;
    }

    @Override
    public final void clean() {
        // Removal from the synchronized set returns true for only one caller, so the action runs
        // at most once even if clean is called again or from another thread.
        if (this.registrations.remove(this)) {
            // Detaches the referent from this reference before the cleanup action runs.
            clear();
            this.cleanup.run();
        }
    }
}
