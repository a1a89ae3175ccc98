/*
 * Holds the scan screen's state and reports the first recognized slip. The state starts as
 * EmptyState. The first onSlip call switches it to ParsedSlip and submits the slip's reference to
 * the repository once.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;

import app.notice.StateHolder;

import app.payments2.PaymentRepository;

import app.rx.MainThreadSchedulers;

import dk.weldabex.android.mb1.common.metrics.model.EventId;

import io.reactivex.rxjava3.disposables.Disposable;

import payment.slip.SlipKey;

import belnora.StringLookup;

public final class QualaLinViewModel extends StateHolder<ScanState> {
    private final PaymentRepository repository;
    /**
     * Set on the first slip and never cleared, so any later slips from continued scanning are
     * ignored.
     */
    private boolean sent;

    public QualaLinViewModel(PaymentRepository repository) {
        Intrinsics.checkNotNullParameter(repository, StringLookup.resolveString(12394));
        this.repository = repository;
        applyUpdate(state -> EmptyState.INSTANCE);
    }

    public final void onSlip(SlipKey slip) {
        Intrinsics.checkNotNullParameter(slip, StringLookup.resolveString(12396));
        if (!this.sent) {
            this.sent = true;
            applyUpdate(state -> new ParsedSlip(slip));
            submitCode(slip.getReference());
        }
    }

    private final void submitCode(String code) {
        // Results are observed on the main scheduler. The disposable is bound to the holder so the
        // request can be disposed along with it.
        Disposable disposable = this.repository.fetchOverview(EventId.PAYMENT_SLIP_CODE_LINE_SCANNED.getEventId(), code).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(CodeConsumer.INSTANCE, ErrorConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(12395));
        bindDisposable(disposable);
    }
}
