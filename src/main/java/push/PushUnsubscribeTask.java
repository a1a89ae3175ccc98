/*
 * Unsubscribes the device from push. createSource reads the stored address lazily and hands it to
 * unsubscribe. A non-empty address builds an UnsubscribeRequest, clears the wrapper's state and
 * returns the PushApi call, with logging on completion or error. An empty address only clears the
 * state and completes at once.
 */
package push;

import android.content.Context;

import app.logging.AppLog;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import app.rxbase.AbstractRxUseCase;
import push.api.PushApi;

import dk.weldabex.android.mb1.feature.push.model.FCMWrapper;
import dk.weldabex.android.mb1.feature.push.model.UnsubscribeRequest;

import belnora.StringLookup;

public class PushUnsubscribeTask extends AbstractRxUseCase {
    private static final String TAG = null;
    private final FCMWrapper wrapper;

    static {
        StringLookup.registerClass(PushUnsubscribeTask.class, 163);
    }

    public PushUnsubscribeTask(Context context, FCMWrapper wrapper) {
        super(context, true);
        this.wrapper = wrapper;
    }

    private CompletableSource unsubscribe(String storedAddress) {
        if (!storedAddress.isEmpty()) {
            UnsubscribeRequest request = new UnsubscribeRequest(201, storedAddress);
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append(StringLookup.resolveString(4669));
            sb.append(storedAddress);
            AppLog.logDebug(tag, sb.toString());
            AppLog.logDebug(TAG, StringLookup.resolveString(4670));
            // Runs while the mapper is building the result, before the API completable is
            // subscribed. Local state is therefore cleared whether or not the server call later
            // succeeds.
            this.wrapper.clearState(getContext());
            // doOnComplete and doOnError only log; an error still reaches the subscriber.
            return ((PushApi) getService(PushApi.class)).unsubscribe(request).doOnComplete(() -> {
                AppLog.logDebug(TAG, StringLookup.resolveString(4667));
            }).doOnError(error -> {
                AppLog.logDebug(TAG, StringLookup.resolveString(4668));
            });
        }
        // With an empty address there is nothing to send, but the state is still cleared.
        this.wrapper.clearState(getContext());
        return Completable.complete();
    }

    @Override
    public Completable createSource() {
        // The address is read at subscription time. If getStoredAddress returned null,
        // fromCallable would emit an error instead of calling unsubscribe.
        return Single.fromCallable(this.wrapper::getStoredAddress).flatMapCompletable(address -> unsubscribe((String) address));
    }
}
