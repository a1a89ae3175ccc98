/*
 * Holds the consent screen's state as a ConsentState and moves it through Idle, Loaded, Granted
 * and Failed as RxJava results arrive on the Android main thread. The constructor starts the
 * message load, and submit() later runs one of two network calls; each subscription's Disposable
 * is passed to bindDisposable. Every state change goes through applyUpdate with a function of the
 * current state, and each function here ignores that state and returns a new one. The consent
 * given at construction, which may be null, decides both the message type and the submit path.
 */
package dk.weldabex.android.mb1.feature.subscriptions.ui;

import kotlin.jvm.internal.Intrinsics;

import app.notice.StateHolder;

import app.consent.ConsentApi;

import io.reactivex.rxjava3.functions.Consumer;

import data.DurationViewState;

import dk.weldabex.android.mb1.feature.consent.model.Consent;
import dk.weldabex.android.mb1.feature.consent.model.CreateConsentsRequest;
import dk.weldabex.android.mb1.feature.consent.model.UpdateConsentsRequest;
import dk.weldabex.android.mb1.feature.subscriptions.SubscriptionHelper;
import dk.weldabex.android.mb1.feature.subscriptions.model.CytezoConsentMessageResponse;
import dk.weldabex.android.mb1.feature.subscriptions.model.CytezoConsentType;
import dk.weldabex.android.mb1.feature.subscriptions.ui.ConsentState.Failed;
import dk.weldabex.android.mb1.feature.subscriptions.ui.ConsentState.Granted;
import dk.weldabex.android.mb1.feature.subscriptions.ui.ConsentState.Idle;
import dk.weldabex.android.mb1.feature.subscriptions.ui.ConsentState.Loaded;

import io.reactivex.rxjava3.disposables.Disposable;

import belnora.StringLookup;

/**
 * Drives the Cytezo consent screen. It loads the consent message on creation, then submit() either
 * creates a new consent or updates the existing one, depending on hasCytezoConsent().
 */
public final class ConsentPresenter extends StateHolder<ConsentState> {
    private final ConsentApi api;
    /**
     * This may be null; hasCytezoConsent treats null as not accepted.
     */
    private final Consent consent;

    public ConsentPresenter(DurationViewState appState, ConsentApi api, Consent consent) {
        Intrinsics.checkNotNullParameter(appState, StringLookup.resolveString(19270));
        Intrinsics.checkNotNullParameter(api, StringLookup.resolveString(19271));
        this.api = api;
        this.consent = consent;
        // An accepted consent loads the withdraw message and anything else loads the give message;
        // for example, a null consent gives GIVE_CONSENT.
        CytezoConsentType cytezoConsentType = hasCytezoConsent() ? CytezoConsentType.WITHDRAW_CONSENT : CytezoConsentType.GIVE_CONSENT;
        // Idle is set before the load starts, so the screen has a state while the message is in
        // flight.
        applyUpdate(state -> toIdle((ConsentState) state));
        Disposable disposable = appState.loadConsentMessage(cytezoConsentType).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<CytezoConsentMessageResponse>() {
            @Override
            public void accept(CytezoConsentMessageResponse cytezoConsentMessageResponse) throws Throwable {
                onResponse(cytezoConsentMessageResponse);
            }

            private static final ConsentState toLoaded(CytezoConsentMessageResponse response, ConsentPresenter presenter, ConsentState state) {
                Intrinsics.checkNotNull(response);
                // The accepted flag is read again from the same consent, so it matches the message
                // type chosen in the constructor.
                return new Loaded(response, presenter.hasCytezoConsent());
            }

            public final void onResponse(final CytezoConsentMessageResponse it) {
                Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(16523));
                ConsentPresenter presenter = ConsentPresenter.this;
                presenter.applyUpdate(state -> toLoaded(it, presenter, (ConsentState) state));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) throws Throwable {
                onLoadError(th);
            }

            private static final ConsentState toLoadFailed(Throwable it, ConsentState state) {
                Intrinsics.checkNotNull(it);
                return new Failed(it);
            }

            public final void onLoadError(final Throwable it) {
                Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(16483));
                ConsentPresenter.this.applyUpdate(state -> toLoadFailed(it, (ConsentState) state));
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(19272));
        bindDisposable(disposable);
    }

    private static final ConsentState toIdle(ConsentState it) {
        return Idle.INSTANCE;
    }

    /**
     * Used when no accepted Cytezo consent exists. Goes Idle and then either Granted with the
     * returned consent, or Failed.
     */
    private final void createConsent() {
        // Dropping back to Idle first replaces any earlier Loaded or Failed state while the create
        // call runs.
        applyUpdate(state -> idleAfterCreate((ConsentState) state));
        // The request carries one fixed string and three nulls; the Consent the call returns ends
        // up inside Granted.
        Disposable disposable = this.api.createConsents(new CreateConsentsRequest(StringLookup.resolveString(19273), null, null, null)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Consent>() {
            @Override
            public void accept(Consent consent) throws Throwable {
                onConsent(consent);
            }

            private static final ConsentState toGranted(Consent consent, ConsentState state) {
                return new Granted(consent);
            }

            public final void onConsent(final Consent it) {
                Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(16468));
                ConsentPresenter.this.applyUpdate(state -> toGranted(it, (ConsentState) state));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) throws Throwable {
                onCreateError(th);
            }

            private static final ConsentState toCreateFailed(Throwable it, ConsentState state) {
                Intrinsics.checkNotNull(it);
                return new Failed(it);
            }

            public final void onCreateError(final Throwable it) {
                Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(16397));
                ConsentPresenter.this.applyUpdate(state -> toCreateFailed(it, (ConsentState) state));
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(19274));
        bindDisposable(disposable);
    }

    private static final ConsentState idleAfterCreate(ConsentState it) {
        return Idle.INSTANCE;
    }

    /**
     * Used when a Cytezo consent is already accepted. Its id is required: the non-null check
     * throws if the consent or its id is null.
     */
    private final void updateConsent() {
        applyUpdate(state -> idleAfterUpdate((ConsentState) state));
        Consent consent = this.consent;
        String consentId = consent != null ? consent.getConsentId() : null;
        Intrinsics.checkNotNull(consentId);
        final ConsentPresenter consentPresenter = this;
        // The update call emits no value, so its success is handled by a no-argument action rather
        // than a Consumer.
        Disposable disposable = this.api.updateConsents(new UpdateConsentsRequest(consentId, StringLookup.resolveString(19275))).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> onConsentUpdated(consentPresenter), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) throws Throwable {
                onUpdateError(th);
            }

            private static final ConsentState toUpdateFailed(Throwable it, ConsentState state) {
                Intrinsics.checkNotNull(it);
                return new Failed(it);
            }

            public final void onUpdateError(final Throwable it) {
                Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(16343));
                ConsentPresenter.this.applyUpdate(state -> toUpdateFailed(it, (ConsentState) state));
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(19276));
        bindDisposable(disposable);
    }

    private static final ConsentState idleAfterUpdate(ConsentState it) {
        return Idle.INSTANCE;
    }

    private static final void onConsentUpdated(ConsentPresenter presenter) {
        // The reset runs before Granted is applied, so the new state is only published after it.
        SubscriptionHelper.reset();
        presenter.applyUpdate(state -> toGrantedWithoutConsent((ConsentState) state));
    }

    private static final ConsentState toGrantedWithoutConsent(ConsentState it) {
        // Granted carries null here because the update call returns no consent, so anything
        // reading Granted must allow a null consent.
        return new Granted(null);
    }

    private final boolean hasCytezoConsent() {
        // A null consent counts as not accepted, so submit then creates a consent rather than
        // updating one.
        return this.consent != null && this.consent.isCytezoAccepted();
    }

    /**
     * Each call starts a new request even if an earlier one is still running. The branch uses the
     * same check that chose the message type.
     */
    public final void submit() {
        if (hasCytezoConsent()) {
            updateConsent();
        } else {
            createConsent();
        }
    }
}
