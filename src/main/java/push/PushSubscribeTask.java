/*
 * Subscribes the device for push messages as an Rx use case. createSource builds a
 * SubscribeRequest lazily from the stored FCM state and the app version, then sends it through
 * PushApi. On success it stores the registration under the request's address. Errors are logged by
 * SubscribeErrorHandler and still reach the subscriber. The FCMWrapper is the shared state: it is
 * read before the call and written after it.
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
import dk.weldabex.android.mb1.feature.push.model.SubscribeRequest;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class PushSubscribeTask extends AbstractRxUseCase {
    public static final Companion Companion;
    private static final String TAG;
    private final FCMWrapper wrapper;

    static {
        Companion = new Companion(null);
        TAG = PushSubscribeTask.class.getSimpleName();
    }

    public PushSubscribeTask(Context context, FCMWrapper wrapper) {
        super(context, false, 2, null);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(4721));
        Intrinsics.checkNotNullParameter(wrapper, StringLookup.resolveString(4722));
        this.wrapper = wrapper;
    }

    /**
     * Static accessor that lets the inner Function and its action reach the private wrapper.
     */
    public static final FCMWrapper getWrapper(PushSubscribeTask task) {
        return task.wrapper;
    }

    public static final String getTag() {
        return TAG;
    }

    /**
     * Chooses the address and device key by whether an app key is stored. With a non-empty key,
     * address is that key and deviceKey is the stored token. With an empty key, address is the
     * token and deviceKey is a fixed looked-up string. Example: key "" and token T give address T.
     */
    private static final SubscribeRequest buildRequest(PushSubscribeTask subscribeTask) {
        String storedAppKey = subscribeTask.wrapper.getStoredAppKey();
        String token = subscribeTask.wrapper.getStoredAddress();
        boolean keyRegistered;
        // An empty key counts as not registered. A null key would throw a NullPointerException
        // here.
        if (storedAppKey.length() > 0) {
            keyRegistered = true;
        } else {
            keyRegistered = false;
        }
        int[] versionParts = subscribeTask.wrapper.getAppVersionParts(subscribeTask.getContext());
        // Exactly three parts are required; for example {3, 1, 0} fills the three numeric request
        // fields in order. Any other shape errors the Single before any network call.
        if (versionParts == null || versionParts.length != 3) {
            throw new IllegalStateException(StringLookup.resolveString(4726));
        }
        String deviceKey = !keyRegistered ? StringLookup.resolveString(4723) : token;
        Intrinsics.checkNotNull(versionParts);
        String address = keyRegistered ? storedAppKey : token;
        // 201 is the same first argument PushUnsubscribeTask passes to its request.
        SubscribeRequest request = new SubscribeRequest(201, address, versionParts[0], versionParts[1], versionParts[2], deviceKey);
        AppLog.logDebug(TAG, StringLookup.resolveString(4724) + keyRegistered + StringLookup.resolveString(4725) + request);
        return request;
    }

    @Override
    public Completable createSource() {
        // fromCallable defers building until subscription. A bad version array therefore surfaces
        // as an error signal, not as a throw from createSource.
        return Single.fromCallable(() -> buildRequest(this)).flatMapCompletable(new Function() {
            public final CompletableSource subscribe(SubscribeRequest request) {
                Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(14434));
                // andThen runs the store action only after the API completable completes, so a
                // failed call never reaches storeRegistration.
                Completable subscription = ((PushApi) PushSubscribeTask.this.getService(PushApi.class)).subscribe(request).andThen(Completable.fromAction(() -> {
                    AppLog.logDebug(PushSubscribeTask.getTag(), StringLookup.resolveString(14433));
                    // Stores the request's address, which is the app key or the token depending on
                    // the choice made in buildRequest.
                    PushSubscribeTask.getWrapper(PushSubscribeTask.this).storeRegistration(PushSubscribeTask.this.getContext(), request.getAddress());
                }));
                return subscription;
            }

            @Override
            public Object apply(Object o) {
                // Bridge for the raw Function type: it casts the emitted value and delegates to
                // subscribe.
                SubscribeRequest subscribeRequest = (SubscribeRequest) o;
                return subscribe(subscribeRequest);
            }
        }).doOnError(SubscribeErrorHandler.INSTANCE);
    }

    /** Subscribes with the observer given, under the name the push receiver registers a new token by. */
    public final io.reactivex.rxjava3.disposables.Disposable register(io.reactivex.rxjava3.disposables.Disposable observer) {
        return subscribe(observer);
    }

    /**
     * Empty holder with no members. The public constructor takes a marker and delegates to the
     * private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

}
