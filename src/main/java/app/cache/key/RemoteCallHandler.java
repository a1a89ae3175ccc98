/*
 * Abstract step that performs a remote call on an API client and reports the outcome through the
 * task completion source.
 */
package app.cache.key;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class RemoteCallHandler {
    protected abstract void handle(Api.AnyClient handle, TaskCompletionSource taskCompletionSource);
}
