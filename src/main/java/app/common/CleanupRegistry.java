/*
 * Runs a cleanup action after a registered object has been garbage collected. register wraps each
 * object in a phantom reference tied to a shared queue and keeps that reference in a synchronized
 * set. A daemon thread started by create takes enqueued references off the queue and runs their
 * actions.
 */
package app.common;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import belnora.StringLookup;

public class CleanupRegistry {
    private final ReferenceQueue queue = new ReferenceQueue();
    private final Set registrations = Collections.synchronizedSet(new HashSet());

    public interface Cleanable {
        void clean();
    }

    private CleanupRegistry() {
    }

    public static CleanupRegistry create() {
        CleanupRegistry cleanupRegistry = new CleanupRegistry();
        // Registering the registry itself with a no-op keeps the set non-empty while the registry
        // is reachable, so the cleaner thread's loop keeps running.
        cleanupRegistry.register(cleanupRegistry, new NoOpRunnable());
        Thread thread = new Thread(new ReferenceCleaner(cleanupRegistry.queue, cleanupRegistry.registrations), StringLookup.resolveString(21093));
        thread.setDaemon(true);
        thread.start();
        return cleanupRegistry;
    }

    public Cleanable register(Object object, Runnable runnable) {
        PhantomCleanable phantomCleanable = new PhantomCleanable(object, this.queue, this.registrations, runnable, null);
        // The set holds the reference strongly; without it the phantom reference could itself be
        // collected and never enqueued.
        this.registrations.add(phantomCleanable);
        return phantomCleanable;
    }
}
