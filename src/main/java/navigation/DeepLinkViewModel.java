/*
 * Turns a deep-link Uri into a NavigationState and also lets callers set states directly.
 * handleUri runs resolveDeepLink through loadUri on a computation thread, then applies the result,
 * or a FailureState for any error, on the main scheduler through dispatch and applyUpdate.
 * resolveDeepLink stores the link's required query parameter in queryValue. showParameterState,
 * showParameterChecked and showUrl read that value later, so they throw if no link has been
 * resolved yet.
 */
package navigation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.notice.StateHolder;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import android.net.Uri;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.rx.MainThreadSchedulers;

import app.logging.AppLog;

import kotlin.text.StringsKt;

import belnora.StringLookup;

public final class DeepLinkViewModel extends StateHolder<NavigationState> {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = DeepLinkViewModel.class.getSimpleName();
    /**
     * Written only by resolveDeepLink and null until then. Each reader calls
     * Intrinsics.throwUninitializedPropertyAccessException when it is null, which throws, so the
     * following null assignments are never reached.
     */
    private String queryValue;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Ignores the current state and always yields the shared EmptyState.
     */
    private static final NavigationState toEmptyState(NavigationState navigationState) {
        return EmptyState.instance;
    }

    /**
     * Wraps the stored query value, so it needs a prior handleUri that got past the parameter
     * check.
     */
    private static final NavigationState toParameterState(DeepLinkViewModel deepLinkViewModel, NavigationState navigationState) {
        String str = deepLinkViewModel.queryValue;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(6645));
            str = null;
        }
        return new ParameterState(str);
    }

    /**
     * Called from handleUri on a computation thread. The required query parameter is stored first,
     * then the path picks the state: a path starting with the looked-up prefix gives NoneState,
     * anything else, including a null path, gives UriState.
     */
    private final Single resolveDeepLink(Uri uri) {
        String str = TAG;
        AppLog.logDebug(str, StringLookup.resolveString(6646) + uri + StringLookup.resolveString(6647));
        String queryParameter = uri.getQueryParameter(StringLookup.resolveString(6648));
        // A link without the parameter throws here. Because this runs inside flatMap, RxJava turns
        // the exception into an error signal, which handleUri maps to a FailureState.
        if (queryParameter == null) {
            String message = StringLookup.resolveString(6653) + uri + StringLookup.resolveString(6654);
            throw new IllegalArgumentException(message);
        }
        // Stored before the path check so that both branches and later show calls see this link's
        // value.
        this.queryValue = queryParameter;
        String path = uri.getPath();
        // Case-sensitive prefix test, since ignoreCase is false.
        if (path != null && StringsKt.startsWith(path, StringLookup.resolveString(6649), false)) {
            AppLog.logDebug(str, StringLookup.resolveString(6650));
            Single w = Single.just(NoneState.instance);
            Intrinsics.checkNotNull(w);
            return w;
        }
        else {
            AppLog.logDebug(str, StringLookup.resolveString(6651));
            String str2 = null;
            String str3 = this.queryValue;
            if (str3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(6652));
            }
            else {
                str2 = str3;
            }
            // Carries only the query value, not the whole Uri.
            Single w2 = Single.just(new UriState(str2));
            Intrinsics.checkNotNull(w2);
            return w2;
        }
    }

    /**
     * Yields the same ParameterState as toParameterState; only the looked-up message key for the
     * unset case differs.
     */
    private static final NavigationState toParameterStateChecked(DeepLinkViewModel deepLinkViewModel, NavigationState navigationState) {
        String str = deepLinkViewModel.queryValue;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(6655));
            str = null;
        }
        return new ParameterState(str);
    }

    /**
     * The url is computed by showUrl before the update, so the current state plays no part.
     */
    private static final NavigationState toUrlState(String str, NavigationState navigationState) {
        return new UrlState(str);
    }

    /**
     * A new subscription starts on each call, and each one is handed to bindDisposable. Calls made
     * in quick succession can finish in any order, and the last one to deliver sets the state.
     */
    public final void handleUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, StringLookup.resolveString(6661));
        // subscribeOn moves the flatMap, and with it resolveDeepLink, off the calling thread.
        // observeOn brings the result and error callbacks back to the main scheduler before they
        // touch state.
        Disposable disposable = Single.just(uri).flatMap(new Function() {
            @Override
            public final Object apply(Object obj) {
                return resolveUri((Uri) obj);
            }

            public final SingleSource resolveUri(final Uri uri) {
                Intrinsics.checkNotNullParameter(uri, StringLookup.resolveString(10102));
                return loadUri(DeepLinkViewModel.this, uri);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                consume((NavigationState) obj);
            }

            public final void consume(final NavigationState navigationState) {
                Intrinsics.checkNotNullParameter(navigationState, StringLookup.resolveString(10079));
                // The resolved state replaces whatever was current.
                DeepLinkViewModel.dispatch(DeepLinkViewModel.this, current -> toResolvedState(navigationState, (NavigationState) current));
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                consumeError((Throwable) obj);
            }

            public final void consumeError(final Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(11440));
                // Any error, including a missing query parameter, becomes a FailureState holding
                // the Throwable.
                DeepLinkViewModel.dispatch(DeepLinkViewModel.this, current -> toFailureState(throwable, (NavigationState) current));
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(6662));
        bindDisposable(disposable);
    }

    /**
     * Public static bridge that lets the anonymous Function in handleUri reach the private
     * resolveDeepLink.
     */
    public static final Single loadUri(DeepLinkViewModel deepLinkViewModel, Uri uri) {
        return deepLinkViewModel.resolveDeepLink(uri);
    }

    // Replaces the current state with the resolved one.
    private static final NavigationState toResolvedState(NavigationState navigationState, NavigationState navigationState2) {
        Intrinsics.checkNotNull(navigationState);
        return navigationState;
    }

    private static final NavigationState toFailureState(Throwable th, NavigationState navigationState) {
        return new FailureState(th);
    }

    /**
     * Shows the empty state without reading queryValue, so it is usable before any link is
     * handled.
     */
    public final void showEmpty() {
        AppLog.logDebug(TAG, StringLookup.resolveString(6657));
        applyUpdate(current -> toEmptyState((NavigationState) current));
    }

    /**
     * Throws through Intrinsics if no link has been resolved yet.
     */
    public final void showParameterChecked() {
        AppLog.logDebug(TAG, StringLookup.resolveString(6663));
        applyUpdate(current -> toParameterStateChecked(this, (NavigationState) current));
    }

    /**
     * Same precondition as showParameterChecked: queryValue must be set.
     */
    public final void showParameterState() {
        AppLog.logDebug(TAG, StringLookup.resolveString(6656));
        applyUpdate(current -> toParameterState(this, (NavigationState) current));
    }

    /**
     * Builds the url as a looked-up prefix followed by the query value. For example, a stored
     * value of abc gives that prefix followed by abc. The string is built before applyUpdate so
     * the lambda captures a final value.
     */
    public final void showUrl() {
        AppLog.logDebug(TAG, StringLookup.resolveString(6658));
        String str = this.queryValue;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(6659));
            str = null;
        }
        final String str2 = StringLookup.resolveString(6660) + str;
        applyUpdate(current -> toUrlState(str2, (NavigationState) current));
    }

    /**
     * Static entry the anonymous observers use to call applyUpdate on the outer instance.
     */
    public static final void dispatch(DeepLinkViewModel deepLinkViewModel, Function1 resultCallback) {
        deepLinkViewModel.applyUpdate(resultCallback);
    }
}
