package app.cache.key;

import app.client.Api;
import app.tasks.TaskCompletionSource;

/**
 * Runs a remote call against a client handle and reports the outcome through the given task.
 */
public abstract class RemoteCallHandler {
    protected abstract void handle(Api.Handle handle, TaskCompletionSource taskCompletionSource);
}
