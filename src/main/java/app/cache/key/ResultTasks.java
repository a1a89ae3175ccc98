/*
 * Completes a task from a Status: success sets the result, and any other status sets an exception
 * built from it. It returns false when the task was already completed.
 */
package app.cache.key;

import app.auth2.ApiExceptions;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.Status;

public abstract class ResultTasks {
    public static boolean setResult(Status status, Object result, TaskCompletionSource taskCompletionSource) {
        return status.isSuccess() ? taskCompletionSource.trySetResult(result) : taskCompletionSource.trySetException(ApiExceptions.fromStatus(status));
    }
}
