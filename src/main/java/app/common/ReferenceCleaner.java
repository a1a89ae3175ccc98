/*
 * Loop for the cleaner daemon thread: it blocks on the reference queue and cleans each enqueued
 * PhantomCleanable until the registration set is empty.
 */
package app.common;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ReferenceCleaner implements Runnable {
    public final ReferenceQueue queue;
    public final Set registrations;

    public ReferenceCleaner(ReferenceQueue referenceQueue, Set set) {
        this.queue = referenceQueue;
        this.registrations = set;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReferenceQueue referenceQueue = this.queue;
        Set set = this.registrations;
        // Emptiness is checked only between removals, and remove blocks until a reference is
        // enqueued; an interrupt just starts the next pass of the loop.
        while (!set.isEmpty()) {
            try {
                ((PhantomCleanable) referenceQueue.remove()).clean();
            } catch (InterruptedException e) {
            }
        }
    }
}
