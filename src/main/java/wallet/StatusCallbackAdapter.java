/*
 * Bridges one reply kind to a task: onStringValue hands the status and string to ResultTasks to
 * complete the stored AsyncResultSource, and any other reply throws through CallbackBase.
 */
package wallet;

import app.cache.key.ResultTasks;
import com.google.android.gms.common.api.Status;
import tasks.AsyncResultSource;

final class StatusCallbackAdapter extends CallbackBase {
    final AsyncResultSource callback;

    StatusCallbackAdapter(WalletClient walletClient, AsyncResultSource resultSource) {
        super();
        this.callback = resultSource;
    }

    @Override
    public final void onStringValue(Status status, String str) {
        ResultTasks.completeWithResult(status, str, this.callback);
    }
}
