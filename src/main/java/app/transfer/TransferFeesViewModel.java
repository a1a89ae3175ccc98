/*
 * Drives the transfer fee screen through a chain of service calls. select stores the account
 * number and account and requests fees; a successful fee response saves the fee list and starts
 * the non-banking-days request, whose result is published as DaysLoadedState together with the
 * saved fees. refreshForDate reuses the stored account to request the fee for one day and
 * publishes FeeLoadedState. Every request first publishes IdleState, delivers on the scheduler
 * from getMainScheduler, turns failures into ErrorState and hands its Disposable to addDisposable.
 * select must run before refreshForDate.
 */
package app.transfer;

import app.core.DateFormats;

import app.logging.AppLog;

import app.notice.StateHolder;

import app.payment.transfer.AccountItem;

import app.payment.transfer.FeeDetail;

import app.rx.MainThreadSchedulers;

import feature.transfer.PaymentTransferService;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.disposables.Disposable;

import dk.weldabex.android.mb1.feature.payment.transfer.model.Fee;
import dk.weldabex.android.mb1.feature.payment.transfer.model.GetFeesAndSigningNeedsRequest;
import dk.weldabex.android.mb1.feature.payment.transfer.model.GetFeesAndSigningNeedsResponse;
import dk.weldabex.android.mb1.feature.payment.transfer.model.NonBankingDaysResponse;
import dk.weldabex.android.mb1.feature.payment.transfer.model.RecipientAccountType;
import dk.weldabex.android.mb1.feature.payment.transfer.model.TransferType;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class TransferFeesViewModel extends StateHolder<ViewState> {

    /**
     * The one service used for both the fee request and the non-banking-days request.
     */
    private final PaymentTransferService repository;

    /**
     * accountNumber and selectedAccount are written only by select; refreshForDate throws until
     * both are set.
     */
    private String accountNumber;
    private AccountItem selectedAccount;
    /**
     * Null until a fetchFees response arrives, then the latest response's fees, which may be null;
     * fetchFeesForDate does not touch it.
     */
    private List fees = null;
    /**
     * Set by the non-banking-days response; toDaysLoadedState throws while it is still null.
     */
    private List days;

    public static final Companion Companion = new Companion(null);
    /**
     * The class's simple name, returned by getTag for logging.
     */
    private static final String TAG = TransferFeesViewModel.class.getSimpleName();

    public TransferFeesViewModel(PaymentTransferService repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, StringLookup.resolveString(15206));
        this.repository = repository;
    }

    /**
     * Publishes IdleState, then requests fees for the account with a fixed date string from
     * StringLookup; the own-account flag is true only when the account type is OWN_ACCOUNT.
     */
    private final void fetchFees(String accountNumber, AccountItem account) {
        applyUpdate(state -> IdleState.IDLE);

        String accountName = account.getName();
        // Throws if the account has no name, before any request is sent.
        Intrinsics.checkNotNull(accountName);

        boolean isOwn = account.getType() == RecipientAccountType.OWN_ACCOUNT;

        GetFeesAndSigningNeedsRequest request = new GetFeesAndSigningNeedsRequest(
                accountNumber, accountName, StringLookup.resolveString(15207), isOwn, false, null, 32, null
        );

        // observeOn puts both callbacks on the main scheduler, so the fees field and state updates
        // are written there.
        Disposable disposable = this.repository.getFeesAndSigningNeeds(request)
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(
                        new Consumer() {
                            // The fee result is not published on its own: the fees are saved and
                            // the days request starts at once, so the screen next sees Idle and
                            // then DaysLoadedState or ErrorState.
                            public final void handleResponse(GetFeesAndSigningNeedsResponse response) {
                                Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(6271));
                                setFees(TransferFeesViewModel.this, response.getFees());
                                refreshDays(TransferFeesViewModel.this);
                            }

                            @Override
                            public void accept(Object value) {
                                handleResponse((GetFeesAndSigningNeedsResponse) value);
                            }
                        },
                        new Consumer() {
                            // The previous state is ignored; an error replaces whatever state is
                            // current.
                            private static final ViewState toErrorState(Throwable error, ViewState state) {
                                Intrinsics.checkNotNull(error);
                                return new ErrorState(error);
                            }

                            @Override
                            public void accept(Object value) {
                                handleError((Throwable) value);
                            }

                            public final void handleError(Throwable error) {
                                Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(6341));
                                dispatchState(TransferFeesViewModel.this, state -> toErrorState(error, (ViewState) state));
                            }
                        }
                );
        // Throws if subscribe returned null; each call adds a further subscription without
        // cancelling earlier ones.
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(15208));
        addDisposable(disposable);
    }

    /**
     * Same flow as fetchFees, but the request carries the chosen date formatted by
     * formatRequestDate, and the response is reduced to one fee instead of starting the days
     * request.
     */
    private final void fetchFeesForDate(String accountNumber, AccountItem account, Date date) {
        applyUpdate(state -> IdleState.IDLE);
        String requestedDate = DateFormats.formatter.formatRequestDate(date);

        String accountName = account.getName();
        Intrinsics.checkNotNull(accountName);

        boolean isOwn = account.getType() == RecipientAccountType.OWN_ACCOUNT;

        GetFeesAndSigningNeedsRequest request = new GetFeesAndSigningNeedsRequest(
                accountNumber, accountName, requestedDate, isOwn, false, null, 32, null
        );

        Disposable disposable = this.repository.getFeesAndSigningNeeds(request)
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(
                        new Consumer() {
                            @Override
                            public void accept(Object value) {
                                handleResponse((GetFeesAndSigningNeedsResponse) value);
                            }

                            public final void handleResponse(GetFeesAndSigningNeedsResponse response) {
                                Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(6321));

                                // Walks the fee list for the first fee whose type equals the
                                // STANDARD transfer type code; if a non-null list holds no such
                                // fee, the loop ends by throwing NoSuchElementException inside
                                // this callback.
                                Iterable fees = response.getFees();
                                if (fees != null) {
                                    Iterator iterator = fees.iterator();

                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            throw new NoSuchElementException(StringLookup.resolveString(6322));
                                        }

                                        Object element = iterator.next();
                                        // areEqual handles null, so a fee with a null type does
                                        // not match and the search moves on.
                                        if (Intrinsics.areEqual(TransferType.STANDARD.getCode(), ((Fee) element).getFeeType())) {
                                            Fee fee = (Fee) element;
                                            if (fee != null) {
                                                // A match yields a FeeDetail with the chosen date,
                                                // the fee text and the fee type, published as
                                                // FeeLoadedState and ending the handler.
                                                FeeDetail detail = new FeeDetail(date, fee.getFeeText(), fee.getFeeType(), false, 8, null);
                                                dispatchState(TransferFeesViewModel.this, state -> toFeeLoadedState(detail, (ViewState) state));
                                                return;
                                            }
                                            break;
                                        }
                                    }
                                }

                                // Reached when the response has no fee list: logs under getTag and
                                // publishes a FeeLoadedState whose text is the date from
                                // formatDisplayDate and whose type is null.
                                AppLog.logInfo(getTag(), StringLookup.resolveString(6323));
                                FeeDetail detail = new FeeDetail(date, DateFormats.formatter.formatDisplayDate(date), null, false, 12, null);
                                dispatchState(TransferFeesViewModel.this, state -> toFeeLoadedStateDefault(detail, (ViewState) state));
                            }
                        },
                        new Consumer() {
                            // Same error mapping as the fee request: the previous state is ignored
                            // and replaced by ErrorState.
                            private static final ViewState toErrorState(Throwable error, ViewState state) {
                                Intrinsics.checkNotNull(error);
                                return new ErrorState(error);
                            }

                            @Override
                            public void accept(Object value) {
                                handleError((Throwable) value);
                            }

                            public final void handleError(Throwable error) {
                                Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(6363));
                                dispatchState(TransferFeesViewModel.this, state -> toErrorState(error, (ViewState) state));
                            }
                        }
                );

        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(15209));
        addDisposable(disposable);
    }

    /**
     * Both helpers ignore the previous state and wrap the detail in a FeeLoadedState; the Default
     * one serves the no-fee-list path.
     */
    private static final ViewState toFeeLoadedState(FeeDetail detail, ViewState state) {
        return new FeeLoadedState(detail);
    }

    private static final ViewState toFeeLoadedStateDefault(FeeDetail detail, ViewState state) {
        return new FeeLoadedState(detail);
    }

    /**
     * Takes the day as epoch milliseconds, turned into a Date unchanged, so 0 becomes new Date(0),
     * and uses the account stored by select.
     */
    public final void refreshForDate(long timeMillis) {
        String currentAccountNumber = accountNumber;
        if (currentAccountNumber == null) {
            // Throws UninitializedPropertyAccessException when select has not run yet.
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(15211));
            currentAccountNumber = null;
        }

        AccountItem currentSelectedAccount = selectedAccount;
        if (currentSelectedAccount == null) {
            // Same check for the stored account, which select always sets together with the
            // number.
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(15212));
            currentSelectedAccount = null;
        }

        fetchFeesForDate(currentAccountNumber, currentSelectedAccount, new Date(timeMillis));
    }

    /**
     * Rejects null arguments, stores them for later refreshForDate calls, and starts the fee
     * request; a repeat call overwrites both and starts another request.
     */
    public final void select(String accountNumber, AccountItem account) {
        Intrinsics.checkNotNullParameter(accountNumber, StringLookup.resolveString(15213));
        Intrinsics.checkNotNullParameter(account, StringLookup.resolveString(15214));

        this.accountNumber = accountNumber;
        this.selectedAccount = account;
        fetchFees(accountNumber, account);
    }

    private void fetchNonBankingDays() {
        // Publishes IdleState again, replacing whatever the fee step left, before requesting the
        // days through listRecipientsDefaults.
        applyUpdate(state -> IdleState.IDLE);
        Disposable disposable = PaymentTransferService.listRecipientsDefaults(this.repository, null, null, 3, null)
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(
                        new Consumer() {
                            @Override
                            public void accept(Object value) {
                                handleDays((NonBankingDaysResponse) value);
                            }

                            public final void handleDays(NonBankingDaysResponse response) {
                                Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(6352));
                                // The days are stored before dispatching because toDaysLoadedState
                                // reads them back from the field, together with the fees saved by
                                // the earlier fee response.
                                setDays(
                                        TransferFeesViewModel.this, response.getNonBankingDays()
                                );
                                dispatchState(TransferFeesViewModel.this, state -> toDaysLoadedState(TransferFeesViewModel.this, (ViewState) state));
                            }
                        },
                        new Consumer() {
                            private static final ViewState toErrorState(Throwable error, ViewState state) {
                                Intrinsics.checkNotNull(error);
                                return new ErrorState(error);
                            }

                            @Override
                            public void accept(Object value) {
                                handleError((Throwable) value);
                            }

                            public final void handleError(Throwable error) {
                                Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(5970));
                                dispatchState(TransferFeesViewModel.this, state -> toErrorState(error, (ViewState) state));
                            }
                        }
                );
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(15210));
        addDisposable(disposable);
    }

    /**
     * Reads both fields when the update runs; fees may still be null, while days must be set or
     * this throws.
     */
    private static final ViewState toDaysLoadedState(TransferFeesViewModel viewModel, ViewState state) {
        List fees = getFees(viewModel);
        List days = getDays(viewModel);
        if (days == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(6351));
            days = null;
        }
        return new DaysLoadedState(fees, days);
    }

    /**
     * Starts the days request; called from the fee success handler.
     */
    public static final void refreshDays(TransferFeesViewModel viewModel) {
        viewModel.fetchNonBankingDays();
    }

    /**
     * Forwards to applyUpdate, which builds the new state from a function of the previous one.
     */
    public static final void dispatchState(TransferFeesViewModel viewModel, Function1 callback) {
        viewModel.applyUpdate(callback);
    }

    /**
     * The static accessors below let the anonymous callbacks and static helpers read and write the
     * private fee and day fields.
     */
    public static final List getFees(TransferFeesViewModel viewModel) {
        return viewModel.fees;
    }

    public static final void setFees(TransferFeesViewModel viewModel, List list) {
        viewModel.fees = list;
    }

    public static final List getDays(TransferFeesViewModel viewModel) {
        return viewModel.days;
    }

    public static final void setDays(TransferFeesViewModel viewModel, List list) {
        viewModel.days = list;
    }

    public static final String getTag() {
        return TAG;
    }

    /**
     * Holds no members; the marker constructor creates the single Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker x0) {
            this();
        }
    }
}
