package app.landing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.di2.ServiceLocator;
import app.repository.ItemRepository;
import app.state2.TrackerHolder;
import customcard.api.CustomCardApi;
import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.biometric.model.EnrollmentRequest;
import dk.weldabex.android.mb1.feature.customcard.model.CustomCardResponse;
import dk.weldabex.android.mb1.feature.login.login.model.ValidationResponse;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import landingpage.state.ConsentHolder;
import landingpage.state.ScreenState;
import landingpage.state.WarningList;
import remote.api.PaymentApi;
import repository.BaseRepository;

/**
 * The home screen's data: the card order the user saved (see CardOrderStore), the
 * custom cards and outbox totals from the bank, the warnings collected from the messages and the
 * subscriptions consent of the session.
 */
public final class LandingPageRepository extends BaseRepository implements LandingPageSource {

    public static final Factory FACTORY = new Factory();

    /** The client type the custom cards are asked for. */
    private static final String CLIENT_TYPE = "android";

    private final ItemRepository cardStore;
    private final LandingPageApi api;
    private final CustomCardApi customCardApi;
    private final PaymentApi paymentApi;

    public LandingPageRepository(Context context, ItemRepository cardStore, LandingPageApi api, CustomCardApi customCardApi, PaymentApi paymentApi) {
        super(context);
        this.cardStore = cardStore;
        this.api = api;
        this.customCardApi = customCardApi;
        this.paymentApi = paymentApi;
    }

    /** Forgets the saved card order, as when another user logs in. */
    public Completable observeCards() {
        return cardStore.loadSummary();
    }

    @Override
    public Completable observeCardsFor(List cards) {
        return cardStore.loadSummary().andThen(cardStore.loadByIds(cards));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Single<List> observeCardOrder() {
        return (Single<List>) cardStore.loadDetails();
    }

    @Override
    public Single<CustomCardResponse> observeConsents() {
        return wrapSingle(customCardApi.getCustomCard(CLIENT_TYPE), true);
    }

    @Override
    public Single<ScreenState> observeLandingState() {
        return wrapSingle(api.getOutboxTotals(), true).map(totals -> {
            WarningList warningList = TrackerHolder.INSTANCE.getListener();
            List warnings = warningList != null ? warningList.buildWarnings(getContext()) : new ArrayList();
            ConsentHolder consent = new ConsentHolder(MobilbankUtils.Companion.getMobileUser(getContext()).getConsentSubscriptions());
            return new ScreenState(null, null, totals, consent, warnings);
        });
    }

    @Override
    public Single<ValidationResponse> enrollBiometric(EnrollmentRequest request) {
        return wrapSingle(paymentApi.enroll(request), true);
    }

    public static final class Factory {
        private volatile LandingPageRepository instance;

        private Factory() {
        }

        /** The repository shared by the whole app. */
        public LandingPageRepository getInstance(Context context) {
            LandingPageRepository repository = instance;
            if (repository == null) {
                synchronized (this) {
                    repository = instance;
                    if (repository == null) {
                        repository = create(context);
                        instance = repository;
                    }
                }
            }
            return repository;
        }

        public LandingPageRepository create(Context context) {
            Context app = context.getApplicationContext();
            ServiceLocator locator = ServiceLocator.companion.getInstance();
            return new LandingPageRepository(app,
                    new CardOrderStore(app),
                    locator.get(LandingPageApi.class),
                    locator.get(CustomCardApi.class),
                    locator.get(PaymentApi.class));
        }
    }
}
