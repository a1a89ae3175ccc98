/*
 * Turns card data into a verification outcome and publishes it as state for the verification
 * screen. verifyPayload base64-decodes a payload on the computation scheduler and parses it as a
 * VISA or Mastercard payload. It then sends a preverification request through CardService and maps
 * the answer to VerificationResult.Verified. verifyCard asks CardService to verify a reference and
 * wraps the returned string in VerificationResult.Pending. Both chains switch to the main thread
 * before publishing, turning each result or error into a success or failure Outcome via setState,
 * and every subscription is handed to bindDisposable.
 */
package dk.weldabex.android.mb1.feature.card.verification;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.wallet3.DisplayDensityProvider;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.card.action.CardService;
import app.logging.AppLog;
import app.notice.StateHolder;
import app.result.Outcome;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import android.util.Base64;

import dk.weldabex.android.mb1.feature.card.common.model.CardPreverificationRequest;
import dk.weldabex.android.mb1.feature.card.verification.model.CardVerificationPayload;
import dk.weldabex.android.mb1.feature.card.verification.model.CardVerificationPayloadMastercard;
import dk.weldabex.android.mb1.feature.card.verification.model.CardVerificationPayloadVISA;

import io.reactivex.rxjava3.disposables.Disposable;

import java.nio.charset.Charset;

import network.moshi.JsonMappers;

import kotlin.text.StringsKt;

import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.text.Charsets;

import belnora.StringLookup;

public final class CardVerificationPresenter extends StateHolder {

    public static final Companion Companion = new Companion(null);
    /**
     * Log tag for AppLog: the simple name of this class.
     */
    private static final String TAG = (Reflection.getOrCreateKotlinClass(CardVerificationPresenter.class).getSimpleName());

    private final CardService repository;
    private final DisplayDensityProvider appInfo;

    /**
     * The state starts as an empty Outcome; both dependencies are rejected when null.
     */
    public CardVerificationPresenter(CardService repository, DisplayDensityProvider appInfo) {
        super(Outcome.Companion.empty());
        Intrinsics.checkNotNullParameter(repository, StringLookup.get(21823));
        Intrinsics.checkNotNullParameter(appInfo, StringLookup.get(21824));
        this.repository = repository;
        this.appInfo = appInfo;
    }

    /** The published outcome, as the verification screen observes it. */
    public final androidx.lifecycle.LiveData<Outcome<VerificationResult>> getResult() {
        return (androidx.lifecycle.LiveData) getState();
    }

    /**
     * Static bridge that lets the anonymous consumers hand setState a reducer mapping the current
     * Outcome to the next one.
     */
    public static final void publishState(CardVerificationPresenter presenter, Function1 reducer) {
        presenter.setState(reducer);
    }

    /**
     * Static bridge from the flatMap function to the private requestPreverification.
     */
    public static final Single preverify(CardVerificationPresenter presenter, CardVerificationPayload payload) {
        return presenter.requestPreverification(payload);
    }

    /**
     * fromCallable defers decoding until subscription, and subscribeOn runs it on the computation
     * scheduler, so base64 and JSON work stays off the caller's thread. A thrown exception, such
     * as bad base64 or unreadable JSON, arrives as an error signal instead of escaping.
     */
    private final Single<CardVerificationPayload> decodePayload(String encoded) {
        Single single = Single.fromCallable(() -> parsePayload(encoded)).subscribeOn(Schedulers.computation());
        Intrinsics.checkNotNullExpressionValue(single, StringLookup.get(21825));
        return single;
    }

    // Decodes the base64 payload and parses it as a VISA or a Mastercard payload
    private static final CardVerificationPayload parsePayload(String encoded) throws java.io.IOException {
        // Flag 0 is Base64.DEFAULT; the decoded bytes are read as UTF-8 text.
        byte[] bytes = Base64.decode(encoded, 0);
        Intrinsics.checkNotNullExpressionValue(bytes, StringLookup.get(21826));
        Charset charset = Charsets.UTF_8;
        String json = new String(bytes, charset);
        AppLog.debug(TAG, StringLookup.get(21827));
        // The type is chosen by a case-sensitive substring test on the raw JSON: text containing
        // the looked-up marker is read as VISA, anything else as Mastercard. A null from fromJson
        // fails checkNotNull and becomes an error in the chain.
        if (StringsKt.contains(json, StringLookup.get(21828), false)) {
            CardVerificationPayloadVISA visa = (CardVerificationPayloadVISA) JsonMappers.INSTANCE.get()
                    .adapter(CardVerificationPayloadVISA.class).fromJson(json);
            Intrinsics.checkNotNull(visa);
            return new CardVerificationPayload(visa);
        }
        CardVerificationPayloadMastercard mastercard = (CardVerificationPayloadMastercard) JsonMappers.INSTANCE.get()
                .adapter(CardVerificationPayloadMastercard.class).fromJson(json);
        Intrinsics.checkNotNull(mastercard);
        return new CardVerificationPayload(mastercard);
    }

    /**
     * Builds the request from the appInfo id and five payload fields, with fixed null, 64 and null
     * in the last three positions. The service's response is then mapped through
     * PreVerificationMapper to a Verified result.
     */
    private final Single<VerificationResult> requestPreverification(CardVerificationPayload payload) {
        Single single = repository.preverifyCard(
                new CardPreverificationRequest(
                        appInfo.getId(),
                        payload.getTokenParam(),
                        payload.getTokenRef(),
                        payload.getPhoneproduct(),
                        payload.getPanExpiry(),
                        payload.getPanSuffix(),
                        null,
                        64,
                        null
                )
        ).map(PreVerificationMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, StringLookup.get(21829));
        return single;
    }

    public final void verifyPayload(String base64) {
        Intrinsics.checkNotNullParameter(base64, StringLookup.get(21830));
        // Unlike verifyCard, this chain publishes no empty Outcome first, so the previous Outcome
        // remains the state until the new one is published.
        Disposable disposable = decodePayload(base64).flatMap(
                new Function() {
                    @Override
                    public Object apply(Object o) {
                        return toPreverification((CardVerificationPayload) o);
                    }

                    public final SingleSource toPreverification(CardVerificationPayload payload) {
                        Intrinsics.checkNotNullParameter(payload, StringLookup.get(6076));
                        return CardVerificationPresenter.preverify(CardVerificationPresenter.this, payload);
                    }
                }
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer() {
                    // The reducer ignores the current Outcome; a success replaces it with the new
                    // result.
                    public static Outcome mapSuccess(VerificationResult result, Outcome outcome) {
                        return successOutcome(result, outcome);
                    }

                    private static final Outcome successOutcome(VerificationResult result, Outcome outcome) {
                        return Outcome.Companion.success(result);
                    }

                    @Override
                    public void accept(Object obj) {
                        handleResult((VerificationResult) obj);
                    }

                    public final void handleResult(VerificationResult result) {
                        Intrinsics.checkNotNullParameter(result, StringLookup.get(6127));
                        CardVerificationPresenter.publishState(CardVerificationPresenter.this, state -> mapSuccess(result, (Outcome) state));
                    }
                },
                new Consumer() {
                    public static Outcome mapError(Throwable error, Outcome outcome) {
                        return errorOutcome(error, outcome);
                    }

                    // The current Outcome is discarded and replaced by a failure carrying the
                    // error.
                    private static final Outcome errorOutcome(Throwable error, Outcome outcome) {
                        Outcome.Companion companion = Outcome.Companion;
                        Intrinsics.checkNotNull(error);
                        return companion.failure(error);
                    }

                    @Override
                    public void accept(Object obj) {
                        handleError((Throwable) obj);
                    }

                    public final void handleError(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, StringLookup.get(5977));
                        CardVerificationPresenter.publishState(CardVerificationPresenter.this, state -> mapError(error, (Outcome) state));
                    }
                }
        );
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.get(21831));
        bindDisposable(disposable);
    }

    public final void verifyCard(String reference) {
        Intrinsics.checkNotNullParameter(reference, StringLookup.get(21832));
        // doOnSubscribe comes after observeOn but fires as soon as the chain is subscribed, not on
        // the main-thread scheduler. It publishes an empty Outcome that clears any earlier result.
        Disposable disposable = repository.requestCardVerification(reference).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(
                new Consumer() {
                    public static Outcome mapLoading(Outcome outcome) {
                        return loadingOutcome(outcome);
                    }

                    // Loading is shown as an empty Outcome, the same value the presenter starts
                    // with.
                    private static final Outcome loadingOutcome(Outcome outcome) {
                        return Outcome.Companion.empty();
                    }

                    @Override
                    public void accept(Object obj) {
                        publishLoading((Disposable) obj);
                    }

                    public final void publishLoading(Disposable disposable) {
                        Intrinsics.checkNotNullParameter(disposable, StringLookup.get(6007));
                        CardVerificationPresenter.publishState(CardVerificationPresenter.this, state -> mapLoading((Outcome) state));
                    }
                }).subscribe(
                new Consumer() {
                    public static Outcome mapReference(String reference, Outcome outcome) {
                        return pendingOutcome(reference, outcome);
                    }

                    // The string the service emits becomes the Pending reference inside a success
                    // Outcome.
                    private static final Outcome pendingOutcome(String reference, Outcome outcome) {
                        Outcome.Companion companion = Outcome.Companion;
                        Intrinsics.checkNotNull(reference);
                        return companion.success(new VerificationResult.Pending(reference));
                    }

                    @Override
                    public void accept(Object obj) {
                        handleReference((String) obj);
                    }

                    public final void handleReference(String value) {
                        Intrinsics.checkNotNullParameter(value, StringLookup.get(5888));
                        CardVerificationPresenter.publishState(CardVerificationPresenter.this, state -> mapReference(value, (Outcome) state));
                    }
                },
                new Consumer() {
                    public static Outcome mapError(Throwable error, Outcome outcome) {
                        return errorOutcome(error, outcome);
                    }

                    // Errors from the verification request end as a failure Outcome carrying the
                    // throwable.
                    private static final Outcome errorOutcome(Throwable error, Outcome outcome) {
                        Outcome.Companion companion = Outcome.Companion;
                        Intrinsics.checkNotNull(error);
                        return companion.failure(error);
                    }

                    @Override
                    public void accept(Object obj) {
                        handleError((Throwable) obj);
                    }

                    public final void handleError(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, StringLookup.get(5945));
                        CardVerificationPresenter.publishState(CardVerificationPresenter.this, state -> mapError(error, (Outcome) state));
                    }
                }
        );
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.get(21833));
        bindDisposable(disposable);
    }

    /**
     * Holds no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker v0) {
            this();
        }

        private Companion() {
        }
    }
}
