/*
 * Holds the view state of a signing screen and moves it from one state to the next in response to
 * screen events, a result deep link and a validated signing request. Each public method passes a
 * function to the inherited applyUpdate. All of the static helpers below ignore the previous state
 * and return a fixed or newly built one, so every transition replaces the state outright.
 * submitRequest runs validate on the RxJava io scheduler and delivers its result on the Android
 * main thread, where the result becomes the new state. SigningRequest is the immutable value that
 * validate checks.
 */
package dk.weldabex.android.mb1.feature.common.signing.mitid.ui;

import android.net.Uri;

import app.deeplink.ParsedDeepLink;
import app.logging.AppLog;
import app.notice.StateHolder;
import app.state4.ContentState;
import app.state4.Done;
import app.state4.Empty;
import app.state4.ErrorState;
import app.state4.Hidden;
import app.state4.Loading;
import app.state4.PreviewState;
import app.state4.TextState;
import app.state4.ViewState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import net.quanerel.UriParams;

import belnora.StringLookup;

public final class MitIdSigningViewModel extends StateHolder<ViewState> {

    public static final Companion companion = new Companion(null);
    /**
     * Log tag used by validate, taken from the simple class name.
     */
    private static final String TAG = MitIdSigningViewModel.class.getSimpleName();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Used when a result link has no usable code but does carry parameters; the parsed link is
     * wrapped in a PreviewState.
     */
    private static final ViewState openBrowserState(ParsedDeepLink parsedDeepLink, ViewState state) {
        return new PreviewState(parsedDeepLink);
    }

    /**
     * Used when the parsed link has a non-blank code.
     */
    private static final ViewState redirectWithAuth(ParsedDeepLink parsedDeepLink, ViewState state) {
        return new ContentState(parsedDeepLink);
    }

    /**
     * Last resort for links with neither a code nor parameters. It builds the same ContentState as
     * redirectWithAuth, so the state alone does not show which path was taken.
     */
    private static final ViewState redirectWithAuthFallback(ParsedDeepLink parsedDeepLink, ViewState state) {
        return new ContentState(parsedDeepLink);
    }

    /**
     * Cancel and failure both map to the Hidden singleton, so observers cannot tell them apart
     * from the state alone.
     */
    private static final ViewState toCancelledState(ViewState state) {
        return Hidden.instance;
    }

    private static final ViewState toCompletedState(ViewState state) {
        return Empty.instance;
    }

    private static final ViewState toFailedState(ViewState state) {
        return Hidden.instance;
    }

    private static final ViewState toLoadingState(ViewState state) {
        return Loading.instance;
    }

    private static final ViewState toSuccessState(ViewState state) {
        return Done.instance;
    }

    /**
     * Static bridges that let the anonymous callbacks in submitRequest reach applyUpdate and the
     * private validate.
     */
    public static final void access$dispatchState(MitIdSigningViewModel viewModel, Function1 update) {
        viewModel.applyUpdate(update);
    }

    public static final Single<ViewState> access$validate(MitIdSigningViewModel viewModel, SigningRequest request) {
        return viewModel.validate(request);
    }

    /**
     * sessionId, userId and payload are checked as non-null in the constructor. nonce, deviceId
     * and callbackCode may be null; validate rejects those later.
     */
    public static final class SigningRequest {
        private final String callbackCode;
        private final String deviceId;
        private final String nonce;
        private final String payload;
        private final String sessionId;
        private final String userId;

        public SigningRequest(String sessionId, String userId, String nonce, String deviceId, String callbackCode, String payload) {
            Intrinsics.checkNotNullParameter(sessionId, StringLookup.get(19167));
            Intrinsics.checkNotNullParameter(userId, StringLookup.get(19168));
            Intrinsics.checkNotNullParameter(payload, StringLookup.get(19169));
            this.sessionId = sessionId;
            this.userId = userId;
            this.nonce = nonce;
            this.deviceId = deviceId;
            this.callbackCode = callbackCode;
            this.payload = payload;
        }

        /**
         * Field-by-field equality over all six fields, null-safe for the optional ones through
         * Intrinsics.areEqual.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SigningRequest)) {
                return false;
            }
            SigningRequest signingRequest = (SigningRequest) other;
            if (!Intrinsics.areEqual(this.sessionId, signingRequest.sessionId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userId, signingRequest.userId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.nonce, signingRequest.nonce)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deviceId, signingRequest.deviceId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.callbackCode, signingRequest.callbackCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.payload, signingRequest.payload)) {
                return false;
            }
            return true;
        }

        public final String getCallbackCode() {
            return this.callbackCode;
        }

        public final String getDeviceId() {
            return this.deviceId;
        }

        public final String getNonce() {
            return this.nonce;
        }

        public final String getPayload() {
            return this.payload;
        }

        public final String getSessionId() {
            return this.sessionId;
        }

        @Override
        public int hashCode() {
            // Combines the same six fields with multiplier 31, and null optional fields count as
            // 0, so equal requests hash equally. The three required fields are dereferenced
            // directly, which the constructor checks allow.
            return (((((((((this.sessionId.hashCode() * 31) + this.userId.hashCode()) * 31) + (this.nonce == null ? 0 : this.nonce.hashCode())) * 31) + (this.deviceId == null ? 0 : this.deviceId.hashCode())) * 31) + (this.callbackCode == null ? 0 : this.callbackCode.hashCode())) * 31) + this.payload.hashCode();
        }

        @Override
        public String toString() {
            // The printed form includes every field, payload included.
            return StringLookup.get(19170) + this.sessionId + StringLookup.get(19171) + this.userId + StringLookup.get(19172) + this.nonce
                    + StringLookup.get(19173) + this.deviceId + StringLookup.get(19174) + this.callbackCode + StringLookup.get(19175) + this.payload
                    + StringLookup.get(19176);
        }
    }

    public final void complete() {
        applyUpdate(state -> toCompletedState((ViewState) state));
    }

    /**
     * Picks one of three transitions in priority order: a non-blank code wins even when parameters
     * are also present, then non-empty parameters, then the fallback. Example: a link whose code
     * is only spaces and which carries one parameter goes to openBrowserState.
     */
    public final void handleResultUri(String deepUri) {
        Intrinsics.checkNotNullParameter(deepUri, StringLookup.get(11696));
        Uri uri = Uri.parse(deepUri);
        UriParams.UriParser uriParser = UriParams.parser;
        // Asserts that the parsed Uri is non-null before it is handed to the parser.
        Intrinsics.checkNotNull(uri);
        ParsedDeepLink parsed = uriParser.parse(uri);
        String code = parsed.getCode();
        // isBlank treats a code made only of whitespace the same as a missing code.
        if (code != null && !StringsKt.isBlank(code)) {
            applyUpdate(state -> redirectWithAuth(parsed, (ViewState) state));
            return;
        }
        // A null map and an empty map both fall through to the fallback.
        Map params = parsed.getParams();
        if (params != null && !params.isEmpty()) {
            applyUpdate(state -> openBrowserState(parsed, (ViewState) state));
            return;
        }
        applyUpdate(state -> redirectWithAuthFallback(parsed, (ViewState) state));
    }

    public final void showError() {
        applyUpdate(state -> toFailedState((ViewState) state));
    }

    public final void startLoading() {
        applyUpdate(state -> toLoadingState((ViewState) state));
    }

    public final void cancel() {
        applyUpdate(state -> toCancelledState((ViewState) state));
    }

    /**
     * Validates the request asynchronously and replaces the state with whatever validate produces.
     */
    public final void submitRequest(SigningRequest signingRequest) {
        Intrinsics.checkNotNullParameter(signingRequest, StringLookup.get(11697));
        // Wrapping the call in flatMap defers validate until subscription, so it runs on the io
        // scheduler and not on the caller's thread. observeOn then moves the result to the main
        // thread before applyUpdate sees it.
        Disposable disposable = Single.just(signingRequest).flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                // Erased Function.apply bridge that casts its argument and forwards it to the
                // typed overload.
                return apply((SigningRequest) o);
            }

            public final SingleSource apply(SigningRequest request) {
                Intrinsics.checkNotNullParameter(request, StringLookup.get(19221));
                return MitIdSigningViewModel.access$validate(MitIdSigningViewModel.this, request);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                onSuccess((ViewState) o);
            }

            // Success path: the emitted state replaces the current one whatever that was. An
            // ErrorState returned by validate therefore arrives here, not in onError.
            public final void onSuccess(ViewState newState) {
                Intrinsics.checkNotNullParameter(newState, StringLookup.get(19264));
                MitIdSigningViewModel.access$dispatchState(MitIdSigningViewModel.this, state -> {
                    Intrinsics.checkNotNull(newState);
                    return newState;
                });
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                onError((Throwable) o);
            }

            // Reached only if the chain itself fails, because every branch of validate returns a
            // successful Single. The Throwable is wrapped in an ErrorState.
            public final void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, StringLookup.get(19337));
                MitIdSigningViewModel.access$dispatchState(MitIdSigningViewModel.this, state -> {
                    Intrinsics.checkNotNull(error);
                    return new ErrorState(error);
                });
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.get(11698));
        // The Disposable is handed to bindDisposable; no other code in this class keeps hold of
        // it.
        bindDisposable(disposable);
    }

    public final void succeed() {
        applyUpdate(state -> toSuccessState((ViewState) state));
    }

    /**
     * Checks the request in a fixed order and always returns a succeeding Single holding either an
     * ErrorState or a TextState with the payload. Example: sessionId s1, nonce s1, deviceId d1 and
     * callbackCode s1 yield TextState(payload). The same request with callbackCode c2 passes the
     * first two checks and fails the third.
     */
    private final Single<ViewState> validate(SigningRequest request) {
        AppLog.logDebug(TAG, StringLookup.get(11689));
        CharSequence nonce = request.getNonce();
        String text = StringLookup.get(11690);
        // The null and empty checks must run first, because the contentEquals calls below would
        // throw on a null nonce or callbackCode.
        if (nonce == null || nonce.length() == 0
                || request.getDeviceId() == null || request.getDeviceId().length() == 0
                || request.getCallbackCode() == null || request.getCallbackCode().length() == 0) {
            Single<ViewState> w = Single.just(new ErrorState(new IllegalArgumentException(StringLookup.get(11695))));
            Intrinsics.checkNotNullExpressionValue(w, text);
            return w;
        } else if (!request.getSessionId().contentEquals(request.getNonce())) {
            Single<ViewState> w2 = Single.just(new ErrorState(new IllegalArgumentException(StringLookup.get(11691)
                    + StringLookup.get(11692))));
            Intrinsics.checkNotNullExpressionValue(w2, text);
            return w2;
        } else if (!request.getSessionId().contentEquals(request.getCallbackCode())) {
            Single<ViewState> w3 = Single.just(new ErrorState(new IllegalArgumentException(StringLookup.get(11693)
                    + StringLookup.get(11694))));
            Intrinsics.checkNotNullExpressionValue(w3, text);
            return w3;
        } else {
            Single<ViewState> w4 = Single.just(new TextState(request.getPayload()));
            Intrinsics.checkNotNullExpressionValue(w4, text);
            return w4;
        }
    }
}
