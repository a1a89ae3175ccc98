/*
 * Tracks outstanding task completion sources, each with a boolean flag, so they can be failed
 * together on cancel or suspension. The maps hold their keys weakly and are synchronized, and
 * register attaches a TrackedTaskListener to each task.
 */
package app.cache.key;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import belnora.StringLookup;

public final class ResultTracker {
    /**
     * Both maps have weak keys, so entries whose key is no longer strongly referenced elsewhere
     * can disappear on their own; the Boolean value selects which entries a cancel affects.
     */
    private final Map listeners = Collections.synchronizedMap(new WeakHashMap());
    private final Map taskCallbacks = Collections.synchronizedMap(new WeakHashMap());

    /**
     * Snapshots each map while holding its lock and then iterates the copies. With z true every
     * entry is failed; with z false only entries flagged true are failed. For example, cancelAll
     * leaves a task registered with false untouched.
     */
    private final void failAll(boolean z, Status status) {
        Map listenerMap = this.listeners;
        Map listenersCopy;
        synchronized(listenerMap) {
            listenersCopy = new HashMap(listenerMap);
        }

        Map taskMap = this.taskCallbacks;
        Map tasksCopy;
        synchronized(taskMap) {
            tasksCopy = new HashMap(taskMap);
        }

        for(Object entry: listenersCopy.entrySet()) {
            if(z || ((Boolean)((Map.Entry)entry).getValue()).booleanValue()) {
                android.support.v4.media.session.b_2.a(((Map.Entry)entry).getKey());
                throw null;
            }
        }

        for(Object entry: tasksCopy.entrySet()) {
            if(z || ((Boolean)((Map.Entry)entry).getValue()).booleanValue()) {
                ((TaskCompletionSource)((Map.Entry)entry).getKey()).trySetException(new ApiException(status));
            }
        }

    }

    final void register(TaskCompletionSource task, boolean z) {
        this.taskCallbacks.put(task, z);
        task.getTask().addOnCompleteListener(new TrackedTaskListener(this, task));
    }

    /**
     * True while either map still holds an entry; tryDisconnect uses this to delay a disconnect.
     */
    final boolean hasPending() {
        return !this.listeners.isEmpty() || !this.taskCallbacks.isEmpty();
    }

    public final void cancelAll() {
        this.failAll(false, GoogleApiManager.canceledStatus);
    }

    /**
     * Builds a status with code 20 and fails every tracked entry, whatever its flag. Reasons 1 and
     * 3 each add their own text and other reasons add none; a null name is left out of the
     * message.
     */
    final void failWithReason(int n, String s) {
        StringBuilder builder = new StringBuilder(StringLookup.resolveString(3499));
        if(n == 1) {
            builder.append(StringLookup.resolveString(3500));
        }
        else if(n == 3) {
            builder.append(StringLookup.resolveString(3501));
        }

        if(s != null) {
            builder.append(StringLookup.resolveString(3502));
            builder.append(s);
        }

        this.failAll(true, new Status(20, builder.toString()));
    }

    final Map getTaskCallbacks() {
        return this.taskCallbacks;
    }
}
