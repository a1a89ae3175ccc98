/*
 * Drives the card details screen. Each public action wraps its arguments in a request object,
 * calls the matching CardService method, moves the outcome to the Android main thread and sets one
 * event on the events LiveData. A success becomes an action-specific event that holds the
 * service's response, and every failure becomes CardErrorState holding the Throwable. loadCard can
 * first combine the card with a Google Pay status from statusProvider. Each subscription goes to
 * bindDisposable from BaseViewModel, and no action cancels an earlier one, so overlapping calls
 * each set events and whichever completes last leaves its value.
 */
package app.cardactions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.card.action.CardService;
import app.notice.BaseViewModel;
import app.notice.Transformer;
import belnora.StringLookup;

import dk.weldabex.android.mb1.feature.card.carddetails.model.ActivateCardExtendedRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.ActivateCardRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.BlockCardRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GenericCardActionResponse;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse;
import dk.weldabex.android.mb1.feature.card.carddetails.model.GooglePayStatus;
import dk.weldabex.android.mb1.feature.card.carddetails.model.SetAutoUpdateRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.SetAutoUpdateResponse;
import dk.weldabex.android.mb1.feature.card.carddetails.model.UnblockCardRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.UpdateCardNotificationsRequest;
import dk.weldabex.android.mb1.feature.card.carddetails.model.UpdateCardNotificationsResponse;
import dk.weldabex.android.mb1.feature.card.wallet.model.WalletActionRequest;
import dk.weldabex.android.mb1.feature.card.wallet.model.WalletActionResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CardDetailsViewModel extends BaseViewModel {
    private final CardService cardService;
    /**
     * Read by loadCard's Google Pay branch, which casts the result of transform to a Single of
     * GooglePayStatus.
     */
    private final Transformer statusProvider;
    /**
     * The one output channel for every action. It is raw, so any result object can be set, and
     * getEvents exposes it only for observing. LiveData keeps just the latest value, so an
     * observer that attaches late sees only the most recent outcome.
     */
    private final MutableLiveData events;

    public CardDetailsViewModel(CardService cardService, Transformer statusProvider) {
        Intrinsics.checkNotNullParameter(cardService, StringLookup.resolveString(10676));
        Intrinsics.checkNotNullParameter(statusProvider, StringLookup.resolveString(10677));
        this.cardService = cardService;
        this.statusProvider = statusProvider;
        // Starts with no value, so observers receive nothing until the first action completes.
        this.events = new MutableLiveData();
    }

    /**
     * Returns the same instance as the private field, typed as LiveData so callers observe it
     * rather than set it.
     */
    public final LiveData<CardActionEvent> getEvents() {
        return this.events;
    }

    /**
     * Loads one card. With includeGooglePayStatus false, it publishes a CardDetailsState holding
     * only the card. With true, it first asks statusProvider for the card's Google Pay status and
     * publishes both together, so that event appears only after both calls succeed.
     */
    public final void loadCard(String cardId, boolean includeGooglePayStatus) {
        Intrinsics.checkNotNullParameter(cardId, StringLookup.resolveString(10685));
        if (includeGooglePayStatus) {
            Disposable disposable = this.cardService.getCard(new GetCardRequest(cardId)).flatMap(new Function() {

                @Override
                public Object apply(Object response) {
                    // flatMap chains the status request onto the card request. If getCard fails,
                    // the status call never runs. If the status Single fails, the loaded card is
                    // dropped. Both cases reach the error consumer below.
                    return this.mapToStatus((GetCardResponse) response);
                }

                public final SingleSource mapToStatus(GetCardResponse response) {
                    Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(4626));
                    // The cast assumes statusProvider returns a Single for a GetCardResponse. Any
                    // other type throws ClassCastException inside the flatMap mapper, and RxJava
                    // delivers that as an error to the chain.
                    Single statusSource = (Single) statusProvider.transform(response);
                    // CardWithStatusMapper keeps this response and pairs it with whatever status
                    // the Single emits: card C with status S becomes Pair(C, S).
                    return statusSource.map(new CardWithStatusMapper(response));
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

                @Override
                public final void accept(Object p1) {
                    this.onSuccess((Pair) p1);
                }

                public final void onSuccess(Pair<GetCardResponse, GooglePayStatus> pair) {
                    Intrinsics.checkNotNullParameter(pair, StringLookup.resolveString(4619));
                    // Reaches the private field through the static accessor, because this code
                    // runs inside an anonymous class.
                    MutableLiveData events = CardDetailsViewModel.access$getEvents$p(CardDetailsViewModel.this);
                    Object first = pair.getFirst();
                    // Both parts of the pair are checked before the state is built. A null here
                    // throws inside this success consumer, which RxJava reports to
                    // RxJavaPlugins.onError rather than to the error consumer below.
                    Intrinsics.checkNotNullExpressionValue(first, StringLookup.resolveString(4620));
                    GetCardResponse getCardResponse = (GetCardResponse) first;
                    Object second = pair.getSecond();
                    Intrinsics.checkNotNullExpressionValue(second, StringLookup.resolveString(4621));
                    CardDetailsState card = new CardDetailsState(getCardResponse, (GooglePayStatus) second);
                    events.setValue(card);
                }
            }, new Consumer() {

                @Override
                public final void accept(Object it) {
                    this.onError((Throwable) it);
                }

                public final void onError(Throwable it) {
                    Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(4049));
                    // Any failure from getCard, from the status call or from the pairing ends here
                    // as CardErrorState, so no partial CardDetailsState is published.
                    CardDetailsViewModel.access$getEvents$p(CardDetailsViewModel.this).setValue(new CardErrorState(it));
                }

            });
            // Only checks the returned Disposable before it is handed to bindDisposable.
            Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(10686));
            this.bindDisposable(disposable);
        } else {
            // Without the status, getCard's result is published directly. observeOn moves delivery
            // to the main thread because LiveData.setValue must be called there. The request
            // itself runs on whichever scheduler CardService's Single uses.
            Disposable cancelInFlightOnLifecycle = this.cardService.getCard(new GetCardRequest(cardId)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

                @Override
                public final void accept(Object p1) {
                    this.onSuccess((GetCardResponse) p1);
                }

                public final void onSuccess(GetCardResponse it) {
                    Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(3992));
                    // the Google Pay status is left at its default value
                    CardDetailsViewModel.access$getEvents$p(CardDetailsViewModel.this).setValue(new CardDetailsState(it, null, 2, null));
                }

            }, new Consumer() {

                @Override
                public final void accept(Object it) {
                    this.onError((Throwable) it);
                }

                public final void onError(Throwable it) {
                    Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(4106));
                    // This is the same error mapping as the Google Pay branch, so the event does
                    // not reveal which branch ran or what failed.
                    CardDetailsViewModel.access$getEvents$p(CardDetailsViewModel.this).setValue(new CardErrorState(it));
                }

            });
            Intrinsics.checkNotNullExpressionValue(cancelInFlightOnLifecycle, StringLookup.resolveString(10686));
            this.bindDisposable(cancelInFlightOnLifecycle);
        }
    }

    /**
     * Activates a card from a single key and publishes CardActionSuccess with the service's
     * response, or CardErrorState on failure.
     */
    public final void activateCard(String key) {
        Intrinsics.checkNotNullParameter(key, StringLookup.resolveString(10678));
        Disposable disposable = this.cardService.activateCard(new ActivateCardRequest(key)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

            @Override
            public final void accept(Object p1) {
                this.onSuccess((GenericCardActionResponse) p1);
            }

            public final void onSuccess(GenericCardActionResponse response) {
                Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(4509));
                CardDetailsViewModel.access$getEvents$p(CardDetailsViewModel.this).setValue(new CardActionSuccess(response));
            }

        }, new Consumer() {

            @Override
            public final void accept(Object it) {
                this.onError((Throwable) it);
            }

            public final void onError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(4481));
                CardDetailsViewModel.access$getEvents$p(CardDetailsViewModel.this).setValue(new CardErrorState(it));
            }

        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(10679));
        this.bindDisposable(disposable);
    }

    /**
     * The name the card details screen's suspend button calls: suspending a card is blocking it.
     */
    public final void suspendCard(String cardId) {
        // Delegates entirely, so it publishes the same CardActionResult and CardErrorState events
        // as blockCard.
        blockCard(cardId);
    }

    /**
     * Sends number and activationChecksum together in one ActivateCardExtendedRequest. It
     * publishes the same CardActionSuccess type as activateCard, so observers cannot tell the two
     * activations apart by event type.
     */
    public final void activateCardExtended(String number, String activationChecksum) {
        Intrinsics.checkNotNullParameter(number, StringLookup.resolveString(10680));
        Intrinsics.checkNotNullParameter(activationChecksum, StringLookup.resolveString(10681));
        Disposable disposable = this.cardService.activateCardExtended(new ActivateCardExtendedRequest(number, activationChecksum)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

            @Override
            public final void accept(Object p1) {
                this.onSuccess((GenericCardActionResponse) p1);
            }

            public final void onSuccess(GenericCardActionResponse response) {
                Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(4531));
                CardDetailsViewModel.access$getEvents$p(CardDetailsViewModel.this).setValue(new CardActionSuccess(response));
            }

        }, new Consumer() {

            @Override
            public final void accept(Object it) {
                this.onError((Throwable) it);
            }

            public final void onError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(4514));
                CardDetailsViewModel.access$getEvents$p(CardDetailsViewModel.this).setValue(new CardErrorState(it));
            }

        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(10682));
        this.bindDisposable(disposable);
    }

    /**
     * This and the following actions, like loadCard and the two activation calls, take their result
     * on the main thread, where the events are set.
     */
    public final void setAutoUpdate(String number, boolean autoUpdate) {
        Intrinsics.checkNotNullParameter(number, StringLookup.resolveString(10690));
        // The boolean is passed through in the request. The published AutoUpdateState carries the
        // service's SetAutoUpdateResponse, not the value that was requested.
        Disposable disposable = this.cardService.setAutoUpdate(new SetAutoUpdateRequest(number, autoUpdate)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

            @Override
            public final void accept(Object p1) {
                this.onSuccess((SetAutoUpdateResponse) p1);
            }

            public final void onSuccess(SetAutoUpdateResponse response) {
                Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(4153));
                CardDetailsViewModel.access$getEvents$p(CardDetailsViewModel.this).setValue(new AutoUpdateState(response));
            }

        }, new Consumer() {

            @Override
            public final void accept(Object it) {
                this.onError((Throwable) it);
            }

            public final void onError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(4217));
                CardDetailsViewModel.access$getEvents$p(CardDetailsViewModel.this).setValue(new CardErrorState(it));
            }

        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(10691));
        this.bindDisposable(disposable);
    }

    /**
     * Success is published as CardActionResult. That type differs from activation's
     * CardActionSuccess and unblock's CardActionCompleted, so observers tell these outcomes apart
     * by event type.
     */
    public final void blockCard(String cardId) {
        Intrinsics.checkNotNullParameter(cardId, StringLookup.resolveString(10683));
        Disposable disposable = this.cardService.blockCard(new BlockCardRequest(cardId)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

            @Override
            public final void accept(Object p1) {
                this.onSuccess((GenericCardActionResponse) p1);
            }

            public final void onSuccess(GenericCardActionResponse response) {
                Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(4575));
                CardDetailsViewModel.access$getEvents$p(CardDetailsViewModel.this).setValue(new CardActionResult(response));
            }

        }, new Consumer() {

            @Override
            public final void accept(Object it) {
                this.onError((Throwable) it);
            }

            public final void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(4563));
                // Like every other action, a failure carries only the Throwable and not the action
                // that produced it.
                CardDetailsViewModel.access$getEvents$p(CardDetailsViewModel.this).setValue(new CardErrorState(error));
            }

        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(10684));
        this.bindDisposable(disposable);
    }

    /**
     * The counterpart of blockCard: it sends an UnblockCardRequest for the same kind of card id
     * and publishes CardActionCompleted on success.
     */
    public final void unblockCard(String cardId) {
        Intrinsics.checkNotNullParameter(cardId, StringLookup.resolveString(10692));
        Disposable disposable = this.cardService.unblockCard(new UnblockCardRequest(cardId)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

            @Override
            public final void accept(Object p1) {
                this.onSuccess((GenericCardActionResponse) p1);
            }

            public final void onSuccess(GenericCardActionResponse response) {
                Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(4201));
                CardDetailsViewModel.access$getEvents$p(CardDetailsViewModel.this).setValue(new CardActionCompleted(response));
            }

        }, new Consumer() {

            @Override
            public final void accept(Object it) {
                this.onError((Throwable) it);
            }

            public final void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(4251));
                CardDetailsViewModel.access$getEvents$p(CardDetailsViewModel.this).setValue(new CardErrorState(error));
            }

        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(10693));
        this.bindDisposable(disposable);
    }

    public final void addCardToWallet(String cardId) {
        Intrinsics.checkNotNullParameter(cardId, StringLookup.resolveString(10687));
        // The second request argument is a fixed looked-up string, so every call sends the same
        // action value for the given card.
        Disposable disposable = this.cardService.performWalletAction(new WalletActionRequest(cardId, StringLookup.resolveString(10688))).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

            @Override
            public final void accept(Object p1) {
                this.onSuccess((WalletActionResponse) p1);
            }

            public final void onSuccess(WalletActionResponse response) {
                Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(4085));
                // The wallet outcome gets its own event type, WalletActionCompleted, rather than
                // one of the card action events.
                CardDetailsViewModel.access$getEvents$p(CardDetailsViewModel.this).setValue(new WalletActionCompleted(response));
            }

        }, new Consumer() {

            @Override
            public final void accept(Object it) {
                this.onError((Throwable) it);
            }

            public final void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(4175));
                CardDetailsViewModel.access$getEvents$p(CardDetailsViewModel.this).setValue(new CardErrorState(error));
            }

        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(10689));
        this.bindDisposable(disposable);
    }

    public final void updateCardNotifications(String cardId, boolean ppmStatus) {
        Intrinsics.checkNotNullParameter(cardId, StringLookup.resolveString(10694));
        // The ppmStatus flag is sent as given. NotificationsUpdated then wraps the service's
        // response rather than the requested flag.
        Disposable disposable = this.cardService.updateCardNotifications(new UpdateCardNotificationsRequest(cardId, ppmStatus)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

            @Override
            public final void accept(Object p1) {
                this.onSuccess((UpdateCardNotificationsResponse) p1);
            }

            public final void onSuccess(UpdateCardNotificationsResponse response) {
                Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(4233));
                CardDetailsViewModel.access$getEvents$p(CardDetailsViewModel.this).setValue(new NotificationsUpdated(response));
            }

        }, new Consumer() {

            @Override
            public final void accept(Object it) {
                this.onError((Throwable) it);
            }

            public final void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(4305));
                CardDetailsViewModel.access$getEvents$p(CardDetailsViewModel.this).setValue(new CardErrorState(error));
            }

        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(10695));
        this.bindDisposable(disposable);
    }

    public static final Transformer access$getStatusProvider$p(CardDetailsViewModel viewModel) {
        return viewModel.statusProvider;
    }

    /**
     * Called by every success and error consumer above to reach the private events field from
     * inside their anonymous classes.
     */
    public static final MutableLiveData access$getEvents$p(CardDetailsViewModel viewModel) {
        return viewModel.events;
    }
}
