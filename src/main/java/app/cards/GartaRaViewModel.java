/*
 * View model that loads a card overview and exposes its progress as LiveData holding one of three
 * UI states: Loading, Loaded or Error. loadOverview sets Loading and asks the repository for the
 * overview. It then fetches details for each card in order through the use case, rebuilds a
 * response from the enriched list and publishes Loaded on the main thread, or Error if any step
 * fails. Failures of the repository call itself are also logged and reported as an error event
 * through the navigator. Each subscription is registered with the base class through
 * getDisposables or bindDisposable.
 */
package app.cards;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Observable;

import app.notice.BaseViewModel;
import app.notice.Transformer;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.api.ApiException;

import dk.weldabex.android.mb1.common.metrics.model.EventId;
import dk.weldabex.android.mb1.feature.card.gartara.model.GetGartaRaRequest;
import dk.weldabex.android.mb1.feature.card.gartara.model.GetGartaRaResponse;

import app.gartara.GartaRaSource;
import app.payments2.PaymentRepository;
import app.logging.AppLog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import belnora.StringLookup;

public final class GartaRaViewModel extends BaseViewModel {

    public static final Companion Companion;
    /**
     * Log tag, set to the simple class name in the static block.
     */
    private static final String TAG;

    private final GartaRaSource repository;
    private final PaymentRepository navigator;
    private final Transformer useCase;
    private final MutableLiveData state;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Base of the three UI states; subclasses call the marker constructor with null, which
     * forwards to the private no-argument one.
     */
    public abstract static class GartaRaUiState {
        public GartaRaUiState(DefaultConstructorMarker marker) {
            this();
        }

        private GartaRaUiState() {
        }

        /**
         * Stateless singleton: equals accepts any Loading instance and hashCode is a fixed
         * constant, keeping both consistent for the single INSTANCE.
         */
        public static final class Loading extends GartaRaUiState {
            public static final Loading INSTANCE;

            private Loading() {
                super(null);
            }

            @Override 
            public boolean equals(@Nullable final Object obj) {
                if (this != obj) {
                    if (obj instanceof Loading) {
                        return true;
                    }
                    return false;
                }
                return true;
            }


            @Override 
            public int hashCode() {
                return -1269769070;
            }


            @Override 
            @NotNull
            public String toString() {
                return StringLookup.resolveString(21257);
            }

            static {
                final Loading loading = new Loading();
                INSTANCE = loading;
            }
        }

        /**
         * Carries the failure that ended a load; it has no equals override, so two Error states
         * compare by identity.
         */
        public static final class Error extends GartaRaUiState {
            @NotNull
            private final Throwable throwable;

            public Error(@NotNull final Throwable th) {
                super(null);
                this.throwable = th;
            }

            @NotNull
            public final Throwable getThrowable() {
                return this.throwable;
            }
        }

        /**
         * Carries the overview response rebuilt from the enriched card list.
         */
        public static final class Loaded extends GartaRaUiState {
            @NotNull
            private final GetGartaRaResponse response;

            public Loaded(@NotNull final GetGartaRaResponse response) {
                super(null);
                Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(21175));
                this.response = response;
            }

            @NotNull
            public final GetGartaRaResponse getResponse() {
                return this.response;
            }
        }
    }

    public GartaRaViewModel(@NotNull final GartaRaSource repository, @NotNull final PaymentRepository navigator, @NotNull final Transformer useCase) {
        super();
        Intrinsics.checkNotNullParameter(repository, StringLookup.resolveString(9443));
        Intrinsics.checkNotNullParameter(navigator, StringLookup.resolveString(9444));
        Intrinsics.checkNotNullParameter(useCase, StringLookup.resolveString(9445));
        this.repository = repository;
        this.navigator = navigator;
        this.useCase = useCase;
        // Observers see Loading as soon as the view model exists, before loadOverview is called.
        final GartaRaUiState gartaRaUiState = GartaRaUiState.Loading.INSTANCE;
        this.state = new MutableLiveData(gartaRaUiState);
    }

    public final LiveData<GartaRaUiState> getState() {
        return this.state;
    }

    private final void fetchGartaRa(final GetGartaRaRequest request) {
        final GartaRaUiState loading = GartaRaUiState.Loading.INSTANCE;
        // LiveData.setValue must run on the main thread, so loadOverview has to be called from it.
        this.state.setValue(loading);
        getDisposables().add(this.repository.getGartaRa(request)
                .doOnError(new Consumer() {
            @Override
            public void accept(final Object value) {
                this.onError((Throwable) value);
            }

            public final void onError(final Throwable th) {
                Intrinsics.checkNotNullParameter(th, StringLookup.resolveString(17058));
                final StringBuilder builder = new StringBuilder();
                builder.append(StringLookup.resolveString(17059));
                builder.append(th.getMessage());
                AppLog.logError(GartaRaViewModel.getTag(), builder.toString());
                // -1 marks a failure that is not an ApiException; an ApiException contributes its
                // status code, so a code of 7 puts 7 into the report ahead of the stack trace.
                int statusCode = -1;
                if (th instanceof ApiException) {
                    statusCode = ((ApiException) th).getStatusCode();
                }
                PaymentRepository paymentRepository = GartaRaViewModel.getNavigator(GartaRaViewModel.this);
                String eventId = EventId.CARD_OVERVIEW_ERROR.getEventId();
                String error = kotlin.ExceptionsKt.stackTraceToString(th);
                final StringBuilder builder2 = new StringBuilder();
                builder2.append(StringLookup.resolveString(17060));
                builder2.append(statusCode);
                builder2.append(StringLookup.resolveString(17061));
                builder2.append(error);
                // The report is observed on the main thread, and its result and any error are both
                // discarded by the no-op consumers; its disposable is handed to bindDisposable
                // through addDisposable.
                Disposable disposable = paymentRepository.fetchOverview(eventId, builder2.toString())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                StringNoOpConsumer.INSTANCE,
                                ThrowableNoOpConsumer.INSTANCE
                        );
                Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(17062));
                addDisposable(GartaRaViewModel.this, disposable);
            }

        }).flatMap(new Function() {
            // Turns the overview's card array into a list of detailed responses. concatMapSingle
            // fetches one card at a time and keeps the original order, and toList emits once all
            // have finished, so one failed card fails the whole load. An empty array yields an
            // empty list.
            public final SingleSource fetchDetails(final GetGartaRaResponse getGartaRaResponse) {
                Intrinsics.checkNotNullParameter(getGartaRaResponse, StringLookup.resolveString(16987));
                // The card array is emitted on the computation scheduler, so the per-card fetches
                // start from that thread rather than the caller's.
                return Observable.fromIterable(getGartaRaResponse.getCardArray())
                                .subscribeOn(Schedulers.computation())
                                .concatMapSingle(new FetchCardDetails(GartaRaViewModel.this))
                                .toList();
            }

            @Override
            public Object apply(final Object value) {
                return fetchDetails((GetGartaRaResponse) value);
            }

        }).map(ToGartaRaResponse.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer() {
            @Override
            public void accept(final Object value) {
                onSuccess((GetGartaRaResponse) value);
            }

            // Runs on the main thread after observeOn and receives the response that
            // ToGartaRaResponse rebuilt from the list; Loading is replaced by Loaded.
            public final void onSuccess(final GetGartaRaResponse getGartaRaResponse) {
                Intrinsics.checkNotNullParameter(getGartaRaResponse, StringLookup.resolveString(16844));
                GartaRaViewModel.getStateLiveData(GartaRaViewModel.this).setValue(new GartaRaUiState.Loaded(getGartaRaResponse));
            }
        }, new Consumer() {
                    @Override
                    public void accept(final Object value) {
                        this.onError((Throwable) value);
                    }

                    public final void onError(final Throwable th) {
                        Intrinsics.checkNotNullParameter(th, StringLookup.resolveString(16901));
                        // Any error in the chain ends in the Error state, including one already
                        // logged above; without this consumer RxJava would route the error to its
                        // global handler.
                        GartaRaViewModel.getStateLiveData(GartaRaViewModel.this).setValue(new GartaRaUiState.Error(th));
                    }
                }));
    }

    public final void loadOverview(@NotNull final GetGartaRaRequest getGartaRaRequest) {
        // Each call resets the state to Loading and starts its own independent request.
        Intrinsics.checkNotNullParameter(getGartaRaRequest, StringLookup.resolveString(9446));
        this.fetchGartaRa(getGartaRaRequest);
    }

    static {
        Companion = new Companion(null);
        TAG = GartaRaViewModel.class.getSimpleName();
    }

    /**
     * These static accessors expose private fields to FetchCardDetails and to the stream
     * callbacks.
     */
    public static final Transformer getUseCase(final GartaRaViewModel viewModel) {
        return viewModel.useCase;
    }

    public static final String getTag() {
        return TAG;
    }

    public static final PaymentRepository getNavigator(final GartaRaViewModel viewModel) {
        return viewModel.navigator;
    }

    public static final MutableLiveData getStateLiveData(final GartaRaViewModel viewModel) {
        return viewModel.state;
    }

    /**
     * Forwards to the base class's bindDisposable and returns its result.
     */
    public static final Disposable addDisposable(final GartaRaViewModel viewModel,
            final Disposable disposable) {
        return viewModel.bindDisposable(disposable);
    }
}
