/*
 * Drives the screen of a third-party-provider authorisation through a single current Effect held
 * by the inherited StateHolder. start records the return URI, fetches the auth object in the
 * background using the last segment of that URI's path, turns its auth type into an effect, and
 * pushes that effect into state (or an ErrorEffect on failure). The UI callbacks then replace the
 * current effect through applyUpdate; every update function here ignores the effect it is given
 * and returns a fresh one. start must finish its fetch before onNext(TPP_SUCCESS or TPP_ERROR),
 * and must be called before onNext(NETBANK), because those paths read fields that only start and
 * the fetch set.
 */
package app.pridavia;

import app.notice.StateHolder;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import app.rx.MainThreadSchedulers;
import app.web.TppWebRepository;

import android.net.Uri;

import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.tpp.common.model.PridaViaObject;
import dk.weldabex.android.mb1.feature.tpp.common.model.PridaViaType;
import dk.weldabex.android.mb1.feature.tpp.route.ui.Next;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class PridaViaViewModel extends StateHolder {
    /**
     * Source of the auth object, checked non-null in the constructor.
     */
    private final TppWebRepository useCase;
    /**
     * Set only by storeAuthObject inside the fetch mapper, so it stays null until a fetch emits;
     * successUrlEffect and failureUrlEffect throw while it is null.
     */
    private PridaViaObject authObject;
    /**
     * Set at the top of start, before the fetch; returnUriEffect throws if it is read before start
     * has run.
     */
    private Uri returnUri;

    public PridaViaViewModel(TppWebRepository useCase) {
        super();
        Intrinsics.checkNotNullParameter(useCase, StringLookup.resolveString(17105));
        this.useCase = useCase;
    }

    /**
     * Emits NextStep(TPP_ERROR), the same effect onError produces.
     */
    public final void onTppFailure() {
        applyUpdate(given -> failureToTpp((Effect) given));
    }

    public final void onNext(Next next) {
        Intrinsics.checkNotNullParameter(next, StringLookup.resolveString(17110));
        // Maps each Next to an effect: TPP_SUCCESS gives SuccessUrl and TPP_ERROR gives
        // FailureUrl, both from the stored auth object; NOTHING gives Idle; NETBANK gives
        // ReturnUri with start's URI. Any other constant throws NoWhenBranchMatchedException.
        switch (next) {
            case TPP_SUCCESS:
                applyUpdate(given -> successUrlEffect(this, (Effect) given));
                break;
            case TPP_ERROR:
                applyUpdate(given -> failureUrlEffect(this, (Effect) given));
                break;
            case NOTHING:
                applyUpdate(given -> idleEffect((Effect) given));
                break;
            case NETBANK:
                applyUpdate(given -> returnUriEffect(this, (Effect) given));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void onError() {
        applyUpdate(given -> errorToTpp((Effect) given));
    }

    public final void onCancel() {
        applyUpdate(given -> cancelEffect((Effect) given));
    }

    private static Effect cancelEffect(Effect given) {
        return Idle.INSTANCE;
    }

    /**
     * Storing the object happens inside the map step, so authObject is set only when the fetch
     * succeeds, before the effect reaches any subscriber.
     */
    private Single loadAuthObject(String tppId, String path) {
        Single mapped = this.useCase.fetchAuthObject(tppId, path).map(new Function() {
            @Override
            public Object apply(Object o) {
                return toEffect((PridaViaObject) o);
            }

            public final Effect toEffect(PridaViaObject authObject) {
                Effect effect;
                Intrinsics.checkNotNullParameter(authObject, StringLookup.resolveString(18345));
                storeAuthObject(PridaViaViewModel.this, authObject);
                PridaViaType authType = authObject.getAuthType();
                // PSD2_AUTH_ONLY becomes an AuthEffect carrying the object. PSD2_AUTH_NONE becomes
                // NextStep(TPP_ERROR). PSD2_FLOW_NOT_SUPPORTED and any other type fall to
                // FlowUnsupported.
                switch (authType) {
                    case PSD2_AUTH_ONLY:
                        effect = new AuthEffect(authObject);
                        break;
                    case PSD2_FLOW_NOT_SUPPORTED:
                        effect = FlowUnsupported.INSTANCE;
                        break;
                    case PSD2_AUTH_NONE:
                        effect = new NextStep(Next.TPP_ERROR);
                        break;
                    default:
                        effect = FlowUnsupported.INSTANCE;
                        break;
                }
                return effect;
            }
        });
        Intrinsics.checkNotNullExpressionValue(mapped, StringLookup.resolveString(17109));
        return mapped;
    }

    public final void start(String tppId, Uri returnUri) {
        Intrinsics.checkNotNullParameter(tppId, StringLookup.resolveString(17111));
        Intrinsics.checkNotNullParameter(returnUri, StringLookup.resolveString(17112));
        // Stored before the fetch starts, so onNext(NETBANK) can work even while the fetch is
        // still pending.
        this.returnUri = returnUri;
        String encodedPath = returnUri.getEncodedPath();
        String defaultPath = StringLookup.resolveString(17113);
        // The path id is the text after the last '/' of the encoded path: for example,
        // "/cb/abc123" gives "abc123", and "/cb/" gives "". A null path, or a path with no '/',
        // yields the default string. The fetch is subscribed on the io scheduler and observed on
        // MainThreadSchedulers' main scheduler, so state updates are delivered there.
        Disposable disposable = loadAuthObject(tppId, kotlin.text.StringsKt.substringAfterLast(encodedPath == null ? defaultPath : encodedPath, '/', defaultPath))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object item) {
                        handleEffect((Effect) item);
                    }

                    public final void handleEffect(Effect newEffect) {
                        Intrinsics.checkNotNullParameter(newEffect, StringLookup.resolveString(18438));
                        // A successful fetch replaces whatever effect is current with the mapped
                        // one.
                        applyResult(PridaViaViewModel.this, given0 -> {
                            Intrinsics.checkNotNull(newEffect);
                            return newEffect;
                        });
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object item) {
                        handleError((Throwable) item);
                    }

                    public final void handleError(Throwable throwable) {
                        Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(18431));
                        // Any failure, whether from the fetch or from the mapping (for example, a
                        // null auth type), becomes an ErrorEffect wrapping the throwable.
                        applyResult(PridaViaViewModel.this, given0 -> new ErrorEffect(throwable));
                    }
                });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(17114));
        // The subscription is handed to the inherited bindDisposable; a second call to start
        // creates a further subscription alongside the first.
        bindDisposable(disposable);
    }

    public final void onNothing() {
        applyUpdate(given -> nothingToNext((Effect) given));
    }

    public final void onNetbank() {
        applyUpdate(given -> netbankToNext((Effect) given));
    }

    private static Effect successUrlEffect(PridaViaViewModel viewModel, Effect given) {
        PridaViaObject authObject = viewModel.authObject;
        if (authObject == null) {
            // If no fetch has succeeded, this intrinsic throws, so the null assignment after it is
            // never reached and getSuccessUrl is never called on null.
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(17106));
            authObject = null;
        }
        String successUrl = authObject.getSuccessUrl();
        return new SuccessUrl(successUrl);
    }

    private static Effect failureUrlEffect(PridaViaViewModel viewModel, Effect given) {
        PridaViaObject authObject = viewModel.authObject;
        if (authObject == null) {
            // Throws as in successUrlEffect when the auth object was never stored.
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(17107));
            authObject = null;
        }
        String failureUrl = authObject.getFailureUrl();
        return new FailureUrl(failureUrl);
    }

    private static Effect returnUriEffect(PridaViaViewModel viewModel, Effect given) {
        Uri returnUri = viewModel.returnUri;
        if (returnUri == null) {
            // Throws if start has not yet recorded a return URI.
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(17108));
            returnUri = null;
        }
        return new ReturnUri(returnUri);
    }

    public final void onSuccess() {
        // Emits NextStep(TPP_SUCCESS); onNext(TPP_SUCCESS) is what turns that step into a
        // SuccessUrl.
        applyUpdate(given -> successToNext((Effect) given));
    }

    private static Effect successToNext(Effect given) {
        return new NextStep(Next.TPP_SUCCESS);
    }

    private static Effect idleEffect(Effect given) {
        return Idle.INSTANCE;
    }

    private static Effect nothingToNext(Effect given) {
        return new NextStep(Next.NOTHING);
    }

    private static Effect netbankToNext(Effect given) {
        return new NextStep(Next.NETBANK);
    }

    private static Effect failureToTpp(Effect given) {
        return new NextStep(Next.TPP_ERROR);
    }

    private static Effect errorToTpp(Effect given) {
        return new NextStep(Next.TPP_ERROR);
    }

    /**
     * Static bridge that lets the anonymous consumers in start push updates into the inherited
     * applyUpdate.
     */
    public static final void applyResult(PridaViaViewModel viewModel, Function1 update) {
        viewModel.applyUpdate(update);
    }

    /**
     * Static bridge the loadAuthObject mapper uses to set authObject from inside its anonymous
     * Function.
     */
    public static final void storeAuthObject(PridaViaViewModel viewModel, PridaViaObject authObject) {
        viewModel.authObject = authObject;
    }
}
