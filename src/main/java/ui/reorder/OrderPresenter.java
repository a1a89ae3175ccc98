package ui.reorder;

import io.reactivex.rxjava3.functions.Consumer;
import app.landing.LandingPageSource;
import app.logging.AppLog;
import app.notice.StateHolder;
import app.payments2.PaymentRepository;
import app.repository.LabeledCount;
import dk.weldabex.android.mb1.common.metrics.model.EventId;
import dk.weldabex.android.mb1.common.model.MobileUser;
import dk.weldabex.android.mb1.feature.landingpage.model.CardOrigin;
import landingpage.state.LandingCard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import belnora.StringLookup;

/**
 * Publishes OrderState updates for the card ordering screen and saves a new order only when it
 * differs from the one last set.
 */
public final class OrderPresenter extends StateHolder {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = OrderPresenter.class.getSimpleName();
    private List orders;

    private final LandingPageSource dataSource;
    private final PaymentRepository eventSource;

    public OrderPresenter(LandingPageSource landingPageRepository, PaymentRepository dashboardRepository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(landingPageRepository, StringLookup.resolveString(20515));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardRepository, StringLookup.resolveString(20516));
        this.dataSource = landingPageRepository;
        this.eventSource = dashboardRepository;
    }

    public static final void postUpdate(OrderPresenter presenter, kotlin.jvm.functions.Function1 update) {
        presenter.applyUpdate(update);
    }

    public static final String getTag() {
        return TAG;
    }

    /**
     * Sends the new topic order as an event; the result is only logged, and a failure does not
     * change the state.
     */
    private final void publishOrderChanged(List list) {
        kotlin.jvm.functions.Function1 topicName = card -> {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(card, StringLookup.resolveString(20520));
            return ((LandingCard) card).getTopic().name();
        };
        // The topic names are joined with a separator, giving one string that is logged and sent
        // with the event.
        String order = kotlin.collections.CollectionsKt.joinToString(list, StringLookup.resolveString(20517), "", "", -1, "...", topicName);
        AppLog.logDebug(TAG, StringLookup.resolveString(20518) + order);
        io.reactivex.rxjava3.disposables.Disposable disposable = eventSource.fetchOverview(EventId.LANDING_PAGE_ORDER_CHANGED.getEventId(), order).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(LogInfoConsumer.INSTANCE, LogErrorConsumer.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(20519));
        // Binding the subscription ties its lifetime to this holder.
        bindDisposable(disposable);
    }

    private static final class LogInfoConsumer implements Consumer {
        static final LogInfoConsumer INSTANCE = new LogInfoConsumer();

        public final void logInfo(String str) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(15719));
            AppLog.logDebug(TAG, StringLookup.resolveString(15720));
        }

        @Override
        public void accept(Object obj) {
            logInfo((String) obj);
        }
    }

    private static final class LogErrorConsumer implements Consumer {
        static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

        public final void logError(Throwable error) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(15730));
            AppLog.logDebug(TAG, StringLookup.resolveString(15731));
        }

        @Override
        public void accept(Object obj) {
            logError((Throwable) obj);
        }
    }

    public final void setOrders(List list, MobileUser mobileUser) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, StringLookup.resolveString(20525));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileUser, StringLookup.resolveString(20526));
        // The list is kept as the baseline that later reorders are compared against.
        this.orders = list;
        applyUpdate(state -> new LoadingState(list));
    }

    public final void onOrdersReordered(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, StringLookup.resolveString(20527));
        AppLog.logDebug(TAG, StringLookup.resolveString(20528));
        // An unchanged order is not saved; the same items are shown again with replace false.
        if (hasOrderChanged(list)) {
            saveOrder(list);
        } else {
            applyUpdate(state -> new ItemsState(false, list));
        }
    }

    private final boolean hasOrderChanged(List list) {
        List list2 = this.orders;
        if (list2 == null) {
            // Reordering before setOrders has been called reaches this call with no baseline to
            // compare against.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(20521));
            list2 = null;
        }
        return !kotlin.jvm.internal.Intrinsics.areEqual(list2, list);
    }

    private final void saveOrder(List list) {
        // Positions are 1-based, so the first card is saved with position 1.
        int position = 1;
        ArrayList orderEntries = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            LandingCard landingCard = (LandingCard) it.next();
            orderEntries.add(new LabeledCount(landingCard.getTitle(), landingCard.getTopic().name(), position));
            position++;
        }
        ArrayList userCards = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            // Every card is copied with its origin set to USER, marking the order as one the user
            // chose.
            userCards.add(LandingCard.copy$default((LandingCard) it2.next(), null, null, null, CardOrigin.USER, 7, null));
        }
        AppLog.logDebug(TAG, StringLookup.resolveString(20522) + orderEntries);
        // Only after the save completes is the list shown with replace true and the change event
        // sent; on failure an ErrorState is published and nothing is sent.
        io.reactivex.rxjava3.disposables.Disposable disposable = this.dataSource.observeCardsFor(orderEntries).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(() -> {
            AppLog.logDebug(TAG, StringLookup.resolveString(20524));
            applyUpdate(state -> new ItemsState(true, userCards));
            publishOrderChanged(userCards);
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                handleError((Throwable) obj);
            }

            public final void handleError(Throwable th) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, StringLookup.resolveString(15756));
                AppLog.logDebug(OrderPresenter.getTag(), StringLookup.resolveString(15757));
                OrderPresenter.postUpdate(OrderPresenter.this, state -> new ErrorState(th));
            }
        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(20523));
        bindDisposable(disposable);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
