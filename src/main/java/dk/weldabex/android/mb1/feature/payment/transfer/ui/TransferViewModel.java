/*
 * Drives the transfer screen as a state holder whose updates each replace the current
 * TransferState without reading it. When they fetch, the load methods publish IdleState as a
 * placeholder and start a repository request; the result or an ErrorState is applied on the
 * Android main thread. The constructor starts loading non-banking days and source accounts at
 * once. Submitting validates the form locally and then takes one of two paths, chosen by
 * skipSigning, which the fee lookups set: the signed path prevalidates and then runs the app
 * switch built from the supplier given to setSwitchParams. The unsigned path prevalidates an
 * unsigned request and then loads the default account, and confirmTransfer repeats only the last
 * step of whichever path applies.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.payments2.PaymentRepository;

import app.notice.StateHolder;

import app.core.DateFormats;

import dk.weldabex.android.mb1.common.metrics.model.EventId;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.FlowType;
import dk.weldabex.android.mb1.feature.payment.transfer.model.AppSwitchRequestParams;
import dk.weldabex.android.mb1.feature.payment.transfer.model.Fee;
import dk.weldabex.android.mb1.feature.payment.transfer.model.GetFeesAndSigningNeedsRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.PaymentType;
import dk.weldabex.android.mb1.feature.payment.transfer.model.PrevalidateTransferRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.RecipientAccountType;
import dk.weldabex.android.mb1.feature.payment.transfer.model.TransferType;

import app.payment.transfer.AccountItem;
import app.payment.transfer.FeeDetail;
import form.TransferForm;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import transfer.prevalidation.PrevalidateRequestMapper;

import app.payment.state.ErrorState;
import app.payment.state.FromAccountState;
import app.payment.state.IdleState;
import app.payment.state.ListState;
import app.payment.state.ListWithFlagState;
import app.payment.state.NonBankingDaysState;
import app.payment.state.ResultState;
import app.payment.state.SenderState;
import app.payment.state.SmsState;
import app.payment.state.TransferState;
import app.payment.state.UnsignedValidatedState;
import app.payment.state.UpcomingDateState;
import app.payment.state.ValidationState;

import belnora.StringLookup;

import feature.transfer.PaymentTransferService;

public final class TransferViewModel extends StateHolder<TransferState> {
    /**
     * Source of every transfer request here: accounts, non-banking days, fees, validation, app
     * switch, countries, saved recipients and upcoming transfers.
     */
    private final PaymentTransferService repository;
    /**
     * Used only by trackStandingOrder, to send one metrics event.
     */
    private final PaymentRepository metrics;
    private final PrevalidateRequestMapper requestMapper;
    /**
     * Fixed at construction; chooses the full rather than the simple prevalidation request, and
     * changes when isValid demands recipient text.
     */
    private final boolean isOwnAccountMode;
    /**
     * Cache filled by a successful loadCountries; while it is empty, every loadCountries call
     * fetches again.
     */
    private List countries = CollectionsKt.emptyList();
    /**
     * Copied from the latest fee response and false until loadFees or loadFeesForDate succeeds;
     * picks the unsigned path in both submitTransfer and confirmTransfer.
     */
    private boolean skipSigning;
    /**
     * Last form passed to updateTransfer, kept so resubmitTransfer can run it again; null until
     * then.
     */
    private TransferForm transferForm;
    /**
     * Supplier of the app-switch parameters; null until setSwitchParams is called, and invoked
     * again on each validateAppSwitch run.
     */
    private Function0 switchParams;
    /**
     * Replaced on each updateTransfer and read by isValid to decide whether recipient name and
     * sender details are required.
     */
    private boolean recipientNameRequired;
    /**
     * Set once by createViewCallback in the constructor; turns app-switch outcomes into state
     * updates.
     */
    private TransferActivity.ResultCallback viewCallback;

    public TransferViewModel(PaymentTransferService repository, PaymentRepository metrics,
                             PrevalidateRequestMapper requestMapper, boolean isOwnAccountMode) {
        super();
        Intrinsics.checkNotNullParameter(repository, StringLookup.resolveString(19228));
        Intrinsics.checkNotNullParameter(metrics, StringLookup.resolveString(19229));
        Intrinsics.checkNotNullParameter(requestMapper, StringLookup.resolveString(19230));
        this.repository = repository;
        this.metrics = metrics;
        this.requestMapper = requestMapper;
        this.isOwnAccountMode = isOwnAccountMode;
        // Both loads start before createViewCallback, so viewCallback is still null while they
        // subscribe; only validateAppSwitch, which runs later, reads it.
        loadNonBankingDays();
        loadFromAccounts();
        createViewCallback();
    }

    private void submitTransfer(TransferForm form) {
        // Resets any earlier error to IdleState before checking, so a form that fails again gets a
        // new ErrorState instead of keeping the old one.
        applyUpdate(s -> validatingState(s));
        // A failed check has already published its ErrorState inside isValid, so nothing more is
        // done here.
        if (!isValid(form)) {
            return;
        }
        // Without a fee lookup skipSigning is false, so the signed prevalidation path is taken.
        if (skipSigning) {
            sendTransferSms(form);
        } else {
            prevalidateTransfer(form);
        }
    }

    /**
     * Ignores the current state; submission shows as IdleState, as does every loading helper
     * below.
     */
    private static TransferState validatingState(TransferState it) {
        return IdleState.INSTANCE;
    }

    private final void loadFromAccounts() {
        applyUpdate(s -> fromAccountsLoadingState(s));
        // Only this load and loadUpcomingDate move the request onto the io scheduler; the others
        // observe on the main thread and leave subscription work where the repository puts it.
        Disposable disposable = repository.getPaymentTypeLimits(PaymentType.TRANSFER)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .filter(AccountIdFilter.INSTANCE)
                .subscribe(account -> {
                    Intrinsics.checkNotNullParameter(account, StringLookup.resolveString(18129));
                    applyUpdate(s -> {
                        Intrinsics.checkNotNull(account);
                        // Each account that passes the filter replaces the state with a
                        // FromAccountState.
                        return new FromAccountState(account);
                    });
                }, throwable -> {
                    Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(18132));
                    applyUpdate(s -> new ErrorState(null, throwable, 1, null));
                });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(19231));
        // Hands the subscription to the StateHolder base; every request in this class does the
        // same.
        bindDisposable(disposable);
    }

    private static TransferState fromAccountsLoadingState(TransferState it) {
        return IdleState.INSTANCE;
    }

    private static TransferState feesForDateLoadingState(TransferState it) {
        return IdleState.INSTANCE;
    }

    private final void loadNonBankingDays() {
        applyUpdate(s -> nonBankingDaysLoadingState(s));
        // Loads non-banking days through the service's defaults helper, supplying none of the
        // optional arguments.
        Disposable disposable = PaymentTransferService.listRecipientsDefaults(repository, null, null, 3, null).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(18230));
                    // The response is wrapped as it arrives, with no filtering.
                    applyUpdate(s -> new NonBankingDaysState(response));
                }, throwable -> {
                    Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(17855));
                    applyUpdate(s -> new ErrorState(null, throwable, 1, null));
                });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(19232));
        bindDisposable(disposable);
    }

    private static TransferState nonBankingDaysLoadingState(TransferState it) {
        return IdleState.INSTANCE;
    }

    private static TransferState debtorLoadingState(TransferState it) {
        return IdleState.INSTANCE;
    }

    private static TransferState upcomingDateLoadingState(TransferState it) {
        return IdleState.INSTANCE;
    }

    private final void reportError(Throwable error) {
        // Read into a local once; the null check covers a call made before createViewCallback has
        // run.
        TransferActivity.ResultCallback resultCallback = viewCallback;
        if (resultCallback != null) {
            resultCallback.onError(error);
        }
    }

    private final boolean isInstantPaymentOnly(List<Fee> fees) {
        // True only for a list with exactly one fee whose type equals the instant-payment code:
        // null or empty lists give false, as does a list of a standard and an instant fee.
        return fees != null && fees.size() == 1
                && Intrinsics.areEqual(fees.get(0).getFeeType(), TransferType.INSTANT_PAYMENT.getCode());
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: a zero amount with no
     * from-account yields EMPTY_AMOUNT alone.
     */
    private final boolean isValid(TransferForm form) {
        ValidationError error = null;
        // Only an amount of exactly 0.0 counts as empty; a negative amount passes this check.
        if (form.getAmount().doubleValue() == 0.0) {
            error = ValidationError.EMPTY_AMOUNT;
        } else if (form.getFromAccount() == null) {
            error = ValidationError.EMPTY_FROM_ACCOUNT;
        } else if (form.getRecipientAccount() == null) {
            error = ValidationError.EMPTY_RECIPIENT_ACCOUNT;
        } else if (Intrinsics.areEqual(form.getFromAccount().getAccountId(), form.getRecipientAccount().getAccountId())) {
            error = ValidationError.SAME_ACCOUNT;
        } else if (StringsKt.isBlank(form.getOwnText())) {
            error = ValidationError.EMPTY_OWN_TEXT;
        } else if (!isOwnAccountMode && (form.getRecipientText() == null || StringsKt.isBlank(form.getRecipientText()))) {
            error = ValidationError.EMPTY_RECIPIENT_TEXT;
        } else if (isOwnAccountMode && !recipientNameRequired
                && (form.getRecipientText() == null || StringsKt.isBlank(form.getRecipientText()))) {
            error = ValidationError.EMPTY_RECIPIENT_TEXT;
        } else if (form.isRecurring() && form.getFrequency() == null) {
            error = ValidationError.EMPTY_FREQUENCY;
        } else if (form.isRecurring() && form.getDuration() == null) {
            error = ValidationError.EMPTY_DURATION;
        } else if (form.isRecurring() && form.isEndDateBeforeFirst()) {
            error = ValidationError.END_DATE_BEFORE_FIRST;
        } else if (form.isRecurring() && form.getFirstPaymentDate() == null) {
            error = ValidationError.EMPTY_FIRST_PAYMENT_DATE;
        } else if (recipientNameRequired && (form.getRecipientName() == null || form.getRecipientName().length() == 0)) {
            error = ValidationError.EMPTY_RECIPIENT_NAME;
        } else if (recipientNameRequired && form.isSenderInfoRequired()
                && (form.getSenderName() == null || form.getSenderName().length() == 0)) {
            error = ValidationError.EMPTY_SENDER_NAME;
        } else if (recipientNameRequired && form.isSenderInfoRequired()
                && (form.getSenderCity() == null || form.getSenderCity().length() == 0)) {
            error = ValidationError.EMPTY_SENDER_CITY;
        }
        if (error != null) {
            // Effectively final copy so the lambda can capture it.
            ValidationError errorCopy = error;
            applyUpdate(s -> validationFailed(errorCopy, s));
        }
        // True exactly when no check set an error.
        return error == null;
    }

    private static TransferState validationFailed(ValidationError error, TransferState it) {
        return new ErrorState(error, null, 2, null);
    }

    private final void prevalidateTransfer(TransferForm form) {
        PrevalidateTransferRequest request;
        // Own-account mode sends the full request, otherwise the simple one; the same request
        // object is used by both calls below.
        if (isOwnAccountMode) {
            request = requestMapper.buildTransferRequest(form);
        } else {
            request = requestMapper.buildSimpleTransferRequest(form);
        }
        PrevalidateTransferRequest requestCopy = request;
        TransferViewModel self = this;
        // validateTransfer must succeed before prevalidateTransfer is called with the same
        // request; an error from either becomes an ErrorState.
        Disposable disposable = repository.validateTransfer(request)
                .flatMapMaybe(checkResult -> {
                    Intrinsics.checkNotNullParameter(checkResult, StringLookup.resolveString(18088));
                    return repository.prevalidateTransfer(requestCopy);
                })
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(smsInfo -> {
                    Intrinsics.checkNotNullParameter(smsInfo, StringLookup.resolveString(15039));
                    applyUpdate(s -> {
                        Intrinsics.checkNotNull(smsInfo);
                        return new SmsState(smsInfo);
                    });
                }, throwable -> {
                    Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(15077));
                    applyUpdate(s -> new ErrorState(null, throwable, 1, null));
                }, () -> afterPrevalidation(self));
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(19233));
        bindDisposable(disposable);
    }

    private static void afterPrevalidation(TransferViewModel viewModel) {
        viewModel.validateAppSwitch();
    }

    private final void sendTransferSms(TransferForm form) {
        TransferViewModel self = this;
        // Unsigned path: a single prevalidation call built by the mapper, whose completion moves
        // on to validateUnsignedTransfer instead of the app switch.
        Disposable disposable = repository.prevalidateUnsignedTransfer(
                        requestMapper.buildUnsignedTransferRequest(form))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(smsInfo -> {
                    Intrinsics.checkNotNullParameter(smsInfo, StringLookup.resolveString(15084));
                    applyUpdate(s -> {
                        Intrinsics.checkNotNull(smsInfo);
                        return new SmsState(smsInfo);
                    });
                }, throwable -> {
                    Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(15125));
                    applyUpdate(s -> new ErrorState(null, throwable, 1, null));
                }, () -> afterUnsignedPrevalidation(self));
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(19234));
        bindDisposable(disposable);
    }

    private static void afterUnsignedPrevalidation(TransferViewModel viewModel) {
        viewModel.validateUnsignedTransfer();
    }

    private final void createViewCallback() {
        // onError is reached through reportError when the app switch fails; onSuccess is called by
        // validateAppSwitch before it applies ValidationState.
        viewCallback = new TransferActivity.ResultCallback() {
            @Override
            public void onSuccess() {
                // A successful app switch resets the state to a NonBankingDaysState built from the
                // default arguments.
                applyUpdate(s -> new NonBankingDaysState(null, 1, null));
            }

            @Override
            public void onError(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(15136));
                applyUpdate(s -> new ErrorState(null, throwable, 1, null));
            }
        };
    }

    private final void validateAppSwitch() {
        Function0 params = switchParams;
        // switchParams must have been set through setSwitchParams before this point
        if (params == null) {
            // Throws an uninitialized-property exception, so no app-switch request is sent without
            // a supplier.
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(19235));
        }
        // The supplier is invoked now, so the parameters reflect this call rather than the moment
        // setSwitchParams ran.
        Disposable disposable = repository.appSwitch((AppSwitchRequestParams) params.invoke())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
            Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(15185));
            // The callback's onSuccess applies its state first, so ValidationState with the
            // standard flow is the later of the two updates.
            TransferActivity.ResultCallback callback = getViewCallback();
            if (callback != null) {
                callback.onSuccess();
            }
            applyUpdate(s -> {
                Intrinsics.checkNotNull(response);
                return new ValidationState(response, FlowType.STANDARD);
            });
        }, throwable -> {
            Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(15247));
            // Errors go through the view callback, which publishes the ErrorState, instead of
            // calling applyUpdate here.
            reportError(throwable);
        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(19236));
        bindDisposable(disposable);
    }

    private final void validateUnsignedTransfer() {
        // Final step of the unsigned path: the default account response becomes an
        // UnsignedValidatedState.
        Disposable disposable = repository.getDefaultAccount()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(15294));
                    applyUpdate(s -> {
                        Intrinsics.checkNotNull(response);
                        return new UnsignedValidatedState(response);
                    });
                }, throwable -> {
                    Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(16830));
                    applyUpdate(s -> new ErrorState(null, throwable, 1, null));
                });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(19237));
        bindDisposable(disposable);
    }

    public final void loadCountries() {
        // Serves the cached list with no request and no idle placeholder.
        if (!countries.isEmpty()) {
            applyUpdate(s -> new ListState(countries));
        } else {
            applyUpdate(s -> countriesLoadingState(s));
            Disposable disposable = repository.getPaymentOptions().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(17632));
                        // The cache is written before the state update; an empty response leaves
                        // it empty, so the next call fetches again.
                        countries = response.getCountries();
                        applyUpdate(s -> new ListState(response.getCountries()));
                    }, throwable -> {
                        Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(17643));
                        applyUpdate(s -> new ErrorState(null, throwable, 1, null));
                    });
            Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(19238));
            bindDisposable(disposable);
        }
    }

    private static TransferState countriesLoadingState(TransferState it) {
        return IdleState.INSTANCE;
    }

    public final void loadFees(String fromAccountId, AccountItem recipientAccount) {
        Intrinsics.checkNotNullParameter(fromAccountId, StringLookup.resolveString(19239));
        Intrinsics.checkNotNullParameter(recipientAccount, StringLookup.resolveString(19240));
        applyUpdate(s -> feesLoadingState(s));
        String destinationAccountId = recipientAccount.getAccountId();
        // The recipient must carry an account id; a null id throws before any request is sent.
        Intrinsics.checkNotNull(destinationAccountId);
        // The own-account flag sent to the fee service comes from the recipient's type, not from
        // isOwnAccountMode.
        boolean isOwnAccount = recipientAccount.getAccountType() == RecipientAccountType.OWN_ACCOUNT;
        // The third argument is a fixed looked-up string where loadFeesForDate passes the
        // formatted date, and the fifth is false where that method passes true.
        Disposable disposable = repository.getFeesAndSigningNeeds(
                        new GetFeesAndSigningNeedsRequest(
                                fromAccountId,
                                destinationAccountId,
                                StringLookup.resolveString(19241),
                                isOwnAccount, false, null, 32, null))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(18112));
                    // Written on every fee response, so the signing path follows the most recent
                    // lookup, whichever of the two fee methods made it.
                    skipSigning = response.getSkipSigning();
                    // The full fee list goes into the state together with the instant-only flag
                    // computed from that same list.
                    applyUpdate(s -> new ListWithFlagState(
                            response.getFees(), isInstantPaymentOnly(response.getFees())));
                }, throwable -> {
                    Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(18117));
                    applyUpdate(s -> new ErrorState(null, throwable, 1, null));
                });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(19242));
        bindDisposable(disposable);
    }

    private static TransferState feesLoadingState(TransferState it) {
        return IdleState.INSTANCE;
    }

    public final void loadFeesForDate(String fromAccountId, AccountItem recipientAccount, Date date) {
        Intrinsics.checkNotNullParameter(fromAccountId, StringLookup.resolveString(19243));
        Intrinsics.checkNotNullParameter(recipientAccount, StringLookup.resolveString(19244));
        applyUpdate(s -> feesForDateLoadingState(s));
        // The date is formatted for the request here; a display format of the same date is used
        // only when the response has no fees.
        String formattedDate = DateFormats.formatter.formatForRequest(date);
        String destinationAccountId = recipientAccount.getAccountId();
        Intrinsics.checkNotNull(destinationAccountId);
        boolean isOwnAccount = recipientAccount.getAccountType() == RecipientAccountType.OWN_ACCOUNT;
        // Same request as loadFees apart from the formatted date and the fifth argument set to
        // true.
        Disposable disposable = repository.getFeesAndSigningNeeds(
                        new GetFeesAndSigningNeedsRequest(
                                fromAccountId,
                                destinationAccountId,
                                formattedDate,
                                isOwnAccount, true, null, 32, null))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(18163));
                    skipSigning = response.getSkipSigning();
                    Iterable<Fee> fees = response.getFees();
                    if (fees != null) {
                        // Linear search for the first fee whose type equals the standard code; a
                        // non-null but empty list falls straight through to the throw.
                        Iterator<Fee> it = fees.iterator();
                        Fee iFind;
                        while (true) {
                            // a fee list without a standard fee is treated as an error
                            if (!it.hasNext()) {
                                // Thrown from inside the success handler, so no ResultState is
                                // applied for this response.
                                throw new NoSuchElementException(StringLookup.resolveString(18164));
                            }
                            Object next = it.next();
                            if (Intrinsics.areEqual(TransferType.STANDARD.getCode(), ((Fee) next).getFeeType())) {
                                iFind = (Fee) next;
                                break;
                            }
                        }
                        // The standard fee's text and type go into the detail together with the
                        // requested date.
                        FeeDetail feeDetail = new FeeDetail(date, iFind.getFeeText(), iFind.getFeeType(), false, 8, null);
                        applyUpdate(s -> new ResultState(feeDetail));
                        return;
                    }
                    // With no fee list, the display-formatted date stands in as the detail's text
                    // and the fee type is null.
                    FeeDetail feeDetail = new FeeDetail(date, DateFormats.formatter.formatForDisplay(date), null, false, 12, null);
                    applyUpdate(s -> new ResultState(feeDetail));
                }, throwable -> {
                    Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(18185));
                    applyUpdate(s -> new ErrorState(null, throwable, 1, null));
                });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(19245));
        bindDisposable(disposable);
    }

    public final TransferActivity.ResultCallback getViewCallback() {
        return viewCallback;
    }

    public final void loadDebtor(String accountId) {
        Intrinsics.checkNotNullParameter(accountId, StringLookup.resolveString(19246));
        applyUpdate(s -> debtorLoadingState(s));
        Disposable disposable = repository.getSavedRecipient(accountId)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(17879));
                    // Only the debtor part of the saved-recipient response reaches the state.
                    applyUpdate(s -> new SenderState(response.getDebtor()));
                }, throwable -> {
                    Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(17911));
                    applyUpdate(s -> new ErrorState(null, throwable, 1, null));
                });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(19247));
        bindDisposable(disposable);
    }

    public final void loadUpcomingDate(Date date, String accountId) {
        Intrinsics.checkNotNullParameter(date, StringLookup.resolveString(19248));
        Intrinsics.checkNotNullParameter(accountId, StringLookup.resolveString(19249));
        applyUpdate(s -> upcomingDateLoadingState(s));
        // Runs on the io scheduler like loadFromAccounts; the result arrives on the main thread.
        Disposable disposable = repository.getTransfersSince(date, accountId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(upcomingDate -> {
                    Intrinsics.checkNotNullParameter(upcomingDate, StringLookup.resolveString(17920));
                    applyUpdate(s -> {
                        Intrinsics.checkNotNull(upcomingDate);
                        return new UpcomingDateState(upcomingDate);
                    });
                }, throwable -> {
                    Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(17951));
                    applyUpdate(s -> new ErrorState(null, throwable, 1, null));
                });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(19250));
        bindDisposable(disposable);
    }

    public final void updateTransfer(TransferForm form, boolean recipientNameRequired) {
        Intrinsics.checkNotNullParameter(form, StringLookup.resolveString(19251));
        // Form and flag are stored before submitting, so isValid sees the new flag and
        // resubmitTransfer can repeat this exact form.
        transferForm = form;
        this.recipientNameRequired = recipientNameRequired;
        submitTransfer(form);
    }

    public final void resubmitTransfer() {
        TransferForm form = transferForm;
        // Does nothing until updateTransfer has stored a form.
        if (form != null) {
            submitTransfer(form);
        }
    }

    public final void confirmTransfer() {
        // Repeats only the last step of the path chosen by skipSigning, without validation or
        // prevalidation; if fees were reloaded since submission, the choice follows the newer
        // response.
        if (skipSigning) {
            validateUnsignedTransfer();
        } else {
            validateAppSwitch();
        }
    }

    public final void trackStandingOrder(boolean hasStandingOrder) {
        // Only a standing order sends the event; both consumers discard what they get, so tracking
        // leaves the screen state untouched.
        if (hasStandingOrder) {
            Disposable disposable = metrics.fetchOverview(
                            EventId.TRANSFER_CREATED_WITH_STANDING_ORDER.getEventId(), null)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(NonNullStringConsumer.INSTANCE, NonNullErrorConsumer.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(19252));
            bindDisposable(disposable);
        }
    }

    public final void setSwitchParams(Function0 params) {
        Intrinsics.checkNotNullParameter(params, StringLookup.resolveString(19253));
        // Stored without being invoked; validateAppSwitch calls it later.
        switchParams = params;
    }

    /* The names the transfer screen calls the view model by. */

    public final androidx.lifecycle.LiveData<TransferState> getViewState() {
        // Exposes the StateHolder's state under the name the screen observes.
        return getState();
    }

    public final void submitTransfer(TransferForm form, boolean recipientNameRequired) {
        // Aliases from here on forward unchanged to the methods above.
        updateTransfer(form, recipientNameRequired);
    }

    public final void loadPaymentDate(String fromAccountId, AccountItem recipientAccount, Date date) {
        loadFeesForDate(fromAccountId, recipientAccount, date);
    }

    public final void loadUpcomingPaymentDate(Date date, String frequencyId) {
        // The second argument is passed to loadUpcomingDate as its account id.
        loadUpcomingDate(date, frequencyId);
    }

    public final void loadSender(String accountId) {
        loadDebtor(accountId);
    }

    public final void onTransferFinished(boolean hasStandingOrder) {
        trackStandingOrder(hasStandingOrder);
    }

    public final void setAppSwitchParamsProvider(Function0 params) {
        setSwitchParams(params);
    }

    /** The payment is signed and confirmed: the transfer is done. */
    public final void onSigningSucceeded() {
        // Replaces the state with CompletedState directly, with no request.
        applyUpdate(s -> new state.CompletedState());
    }

    /** The signing flow asks for the last step again. */
    public final void onAlternativeSigningResult() {
        // Runs the confirm step again, on whichever path skipSigning now selects.
        confirmTransfer();
    }
}
