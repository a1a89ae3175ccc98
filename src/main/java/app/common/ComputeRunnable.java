/*
 * Runs a Callable and completes a TaskCompletionSource with its result or its failure, so whoever
 * holds the task sees the outcome.
 */
package app.common;

import com.google.mlkit.common.MlKitException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

import belnora.StringLookup;

public final class ComputeRunnable implements Runnable {
    public final Callable callable;
    public final TaskCompletionSource taskCompletionSource;

    public ComputeRunnable(Callable callable, TaskCompletionSource taskCompletionSource) {
        this.callable = callable;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Callable callable = this.callable;
        TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
        Object call;
        try {
            call = callable.call();
        } catch (MlKitException e) {
            taskCompletionSource.setException(e);
            return;
        } catch (Exception e) {
            taskCompletionSource.setException(new MlKitException(StringLookup.resolveString(21424), 13, e));
            return;
        }
        // Reached only when call returned normally; its result, null included, becomes the task
        // result.
        taskCompletionSource.setResult(call);
    }
}
