/*
 * Drives the TPP web flow as a state holder. initSession stores the session id, user and client id
 * and resets the state to IdleState. beginBrowserFlow or beginWebViewFlow then builds a
 * PrepareTppWebRequest from those values and calls the repository; while it runs the state is
 * LoadingState. A response is kept in the response field and shown as BrowserUrlState or
 * WebViewUrlState, and a failure becomes ErrorState. handleRedirectUri and onFlowCancelled map the
 * stored response to a RedirectState, or to ErrorState(null) if none exists. initSession must run
 * first, since buildPrepareRequest throws on unset fields.
 */
package tpp.web.flow;

import app.core.AppLanguage;
import app.notice.StateHolder;
import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;
import dk.weldabex.android.mb1.common.model.MobileUser;
import dk.weldabex.android.mb1.feature.tpp.common.model.PrepareTppWebRequest;
import dk.weldabex.android.mb1.feature.tpp.common.model.PrepareTppWebResponse;
import io.reactivex.rxjava3.disposables.Disposable;
import belnora.StringLookup;
import tpp.web.repository.TppWebRepository;

/**
 * Presenter for the TPP web flow.
 *
 * Prepares the WebView/Browser flow and manages state transitions
 * (Idle -> Loading -> WebView/Browser -> Redirect).
 */
public final class TppWebPresenter extends StateHolder<TppFlowState> {
    /**
     * Shared companion instance; Companion holds no state or methods.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Last successful prepare response; null until the first one arrives, and the only source of
     * the ok and not-ok redirect URLs.
     */
    private PrepareTppWebResponse response;
    private String tppClientId;
    private final TppWebRepository repository;
    private String tppSessionId;
    private MobileUser mobileUser;
    /**
     * Chooses between BrowserUrlState and WebViewUrlState. Each begin call overwrites it, and it
     * is read only when a response arrives, so the latest begin call decides.
     */
    private boolean openInBrowser = true;

    public TppWebPresenter(TppWebRepository repository) {
        Intrinsics.checkNotNullParameter(repository, StringLookup.resolveString(22532));
        this.repository = repository;
    }

    /**
     * Every argument is checked for null before any field is set, so a rejected call leaves the
     * earlier session values in place.
     */
    public final void initSession(String tppSessionId, MobileUser mobileUser, String tppClientId) {
        Intrinsics.checkNotNullParameter(tppSessionId, StringLookup.resolveString(22547));
        Intrinsics.checkNotNullParameter(mobileUser, StringLookup.resolveString(22548));
        Intrinsics.checkNotNullParameter(tppClientId, StringLookup.resolveString(22549));
        this.tppSessionId = tppSessionId;
        this.mobileUser = mobileUser;
        this.tppClientId = tppClientId;
        // The update function ignores the current state, so any earlier state, including an error
        // or a redirect, is replaced by the idle one.
        applyUpdate(state -> IdleState.INSTANCE);
    }

    public final void beginBrowserFlow(String consentRedirectUrl) {
        Intrinsics.checkNotNullParameter(consentRedirectUrl, StringLookup.resolveString(22544));
        this.openInBrowser = true;
        prepareTppWeb(consentRedirectUrl);
    }

    public final void beginWebViewFlow(String consentRedirectUrl) {
        Intrinsics.checkNotNullParameter(consentRedirectUrl, StringLookup.resolveString(22550));
        this.openInBrowser = false;
        prepareTppWeb(consentRedirectUrl);
    }

    /**
     * Cancelling after a response redirects to that response's not-ok URL; cancelling before one
     * exists gives an ErrorState with no cause.
     */
    public final void onFlowCancelled() {
        if (this.response != null) {
            applyUpdate(state -> {
                PrepareTppWebResponse current = this.response;
                Intrinsics.checkNotNull(current);
                return new RedirectState(current.getTppNotOkUrl());
            });
        } else {
            applyUpdate(state -> new ErrorState(null));
        }
    }

    public final void handleRedirectUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, StringLookup.resolveString(22545));
        if (this.response != null) {
            // Only the presence of the query parameter named by StringLookup entry 22546 decides
            // the outcome, whatever its value: with it the not-ok URL is chosen, without it the ok
            // URL.
            if (uri.getQueryParameter(StringLookup.resolveString(22546)) != null) {
                applyUpdate(state -> {
                    PrepareTppWebResponse current = this.response;
                    Intrinsics.checkNotNull(current);
                    return new RedirectState(current.getTppNotOkUrl());
                });
            } else {
                applyUpdate(state -> {
                    PrepareTppWebResponse current = this.response;
                    Intrinsics.checkNotNull(current);
                    return new RedirectState(current.getTppOkUrl());
                });
            }
        } else {
            // Without a stored response there is no URL to redirect to, so the redirect is turned
            // into an error with no cause.
            applyUpdate(state -> new ErrorState(null));
        }
    }

    private final void prepareTppWeb(String consentRedirectUrl) {
        // The repository call is subscribed on the RxJava io scheduler and its results are
        // observed on the Android main thread, so every state update below runs on the main
        // thread.
        Disposable disposable = this.repository.prepare(buildPrepareRequest(consentRedirectUrl)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new io.reactivex.rxjava3.functions.Consumer() {
            @Override
            public void accept(Object obj) {
                onSubscribe((Disposable) obj);
            }

            public final void onSubscribe(Disposable subscription) {
                Intrinsics.checkNotNullParameter(subscription, StringLookup.resolveString(3826));
                // Set at subscription time, before any result, so the state shows loading as soon
                // as the request starts.
                TppWebPresenter.this.applyUpdate(state -> LoadingState.INSTANCE);
            }
        }).subscribe(new io.reactivex.rxjava3.functions.Consumer() {
            @Override
            public void accept(Object obj) {
                handleResponse((PrepareTppWebResponse) obj);
            }

            public final void handleResponse(PrepareTppWebResponse it) {
                Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(3786));
                // Stored before the state changes, so a redirect or cancel handled after the URL
                // state appears already finds the response.
                TppWebPresenter.this.response = it;
                if (TppWebPresenter.this.openInBrowser) {
                    // Both branches pass getBrowserUrl; only the state type differs, which selects
                    // the external browser or the embedded WebView.
                    TppWebPresenter.this.applyUpdate(state -> new BrowserUrlState(it.getBrowserUrl()));
                } else {
                    TppWebPresenter.this.applyUpdate(state -> new WebViewUrlState(it.getBrowserUrl()));
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer() {
            @Override
            public void accept(Object obj) {
                handleError((Throwable) obj);
            }

            public final void handleError(final Throwable it) {
                Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(3811));
                // The failure is kept as the cause. The response field is left unchanged, so a
                // response from an earlier successful prepare still serves later redirects.
                TppWebPresenter.this.applyUpdate(state -> new ErrorState(it));
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(22543));
        bindDisposable(disposable);
    }

    /**
     * Reads the stored user once per field, and each read throws
     * UninitializedPropertyAccessException if initSession has not run, so the null assignments
     * after those throws are never reached. Each string taken from the user or the language must
     * be non-null, or the Kotlin check throws.
     */
    private final PrepareTppWebRequest buildPrepareRequest(String consentRedirectUrl) {
        MobileUser userForVersion;
        MobileUser userForDeviceId;
        MobileUser userForDeviceType;
        MobileUser userForOsVersion;
        MobileUser userForScreenSize;
        String userFieldName = StringLookup.resolveString(22533);
        MobileUser storedForVersion = this.mobileUser;
        String clientId = null;
        if (storedForVersion == null) {
            Intrinsics.throwUninitializedPropertyAccessException(userFieldName);
            userForVersion = null;
        } else {
            userForVersion = storedForVersion;
        }
        String appVersion = userForVersion.getAppVersion();
        Intrinsics.checkNotNullExpressionValue(appVersion, StringLookup.resolveString(22534));
        MobileUser storedForDeviceId = this.mobileUser;
        if (storedForDeviceId == null) {
            Intrinsics.throwUninitializedPropertyAccessException(userFieldName);
            userForDeviceId = null;
        } else {
            userForDeviceId = storedForDeviceId;
        }
        String deviceId = userForDeviceId.getDeviceId();
        Intrinsics.checkNotNullExpressionValue(deviceId, StringLookup.resolveString(22535));
        MobileUser storedForDeviceType = this.mobileUser;
        if (storedForDeviceType == null) {
            Intrinsics.throwUninitializedPropertyAccessException(userFieldName);
            userForDeviceType = null;
        } else {
            userForDeviceType = storedForDeviceType;
        }
        String deviceType = userForDeviceType.getDeviceType();
        Intrinsics.checkNotNullExpressionValue(deviceType, StringLookup.resolveString(22536));
        MobileUser storedForOsVersion = this.mobileUser;
        if (storedForOsVersion == null) {
            Intrinsics.throwUninitializedPropertyAccessException(userFieldName);
            userForOsVersion = null;
        } else {
            userForOsVersion = storedForOsVersion;
        }
        String osVersion = userForOsVersion.getOsVersion();
        Intrinsics.checkNotNullExpressionValue(osVersion, StringLookup.resolveString(22537));
        // The language tag comes from the app-wide AppLanguage setting, not from the user object.
        String languageTag = AppLanguage.INSTANCE.currentLanguageTag().toString();
        Intrinsics.checkNotNullExpressionValue(languageTag, StringLookup.resolveString(22538));
        MobileUser storedForScreenSize = this.mobileUser;
        if (storedForScreenSize == null) {
            Intrinsics.throwUninitializedPropertyAccessException(userFieldName);
            userForScreenSize = null;
        } else {
            userForScreenSize = storedForScreenSize;
        }
        String screenSize = userForScreenSize.getScreenSize();
        Intrinsics.checkNotNullExpressionValue(screenSize, StringLookup.resolveString(22539));
        String sessionId = this.tppSessionId;
        if (sessionId == null) {
            // The session id and the client id get the same uninitialised-property check as the
            // user.
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(22540));
            sessionId = null;
        }
        String storedClientId = this.tppClientId;
        if (storedClientId == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(22541));
        } else {
            clientId = storedClientId;
        }
        // The argument order differs from the read order: languageTag comes before osVersion and
        // screenSize. The first argument is a fixed looked-up string, and consentRedirectUrl comes
        // last.
        return new PrepareTppWebRequest(StringLookup.resolveString(22542), appVersion, deviceId, deviceType, languageTag, osVersion, screenSize, sessionId, clientId, consentRedirectUrl);
    }

    /**
     * Companion object for TppWebPresenter.
     */
    public static final class Companion {
        /**
         * The marker-taking constructor only forwards to the private no-argument one.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
