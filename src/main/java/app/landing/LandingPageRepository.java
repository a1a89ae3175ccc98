package app.landing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.consent.ConsentApi;
import app.consent.ConsentRepository;
import app.di2.ServiceLocator;
import app.repository.ItemRepository;
import app.state2.TrackerHolder;
import belnora.StringLookup;
import consentapi.SettingsService;
import customcard.api.CustomCardApi;
import dk.weldabex.android.mb1.common.model.MobileUser;
import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.consent.model.Consent;
import dk.weldabex.android.mb1.feature.consent.model.GetConsentsResponse;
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
 * subscriptions consent of the session (read from the bank after log-in).
 */
public final class LandingPageRepository extends BaseRepository implements LandingPageSource {

    public static final Factory FACTORY = new Factory();

    /** The client type the custom cards are asked for. */
    private static final String CLIENT_TYPE = "android";

    private final ItemRepository cardStore;
    private final LandingPageApi api;
    private final CustomCardApi customCardApi;
    private final PaymentApi paymentApi;
    private final ConsentApi consentApi;

    public LandingPageRepository(Context context, ItemRepository cardStore, LandingPageApi api, CustomCardApi customCardApi, PaymentApi paymentApi, ConsentApi consentApi) {
        super(context);
        this.cardStore = cardStore;
        this.api = api;
        this.customCardApi = customCardApi;
        this.paymentApi = paymentApi;
        this.consentApi = consentApi;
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
        return wrapSingle(api.getOutboxTotals(), true).zipWith(sessionConsent(), (totals, consent) -> {
            WarningList warningList = TrackerHolder.INSTANCE.getListener();
            List warnings = warningList != null ? warningList.buildWarnings(getContext()) : new ArrayList();
            return new ScreenState(null, null, totals, consent, warnings);
        });
    }

    /**
     * The session's subscriptions consent. Until it is known, it is read from the bank as the
     * subscriptions page reads it (the first consent of the type and status asked for) and kept in
     * the session; when it can't be read, home goes on without the subscriptions card.
     */
    private Single<ConsentHolder> sessionConsent() {
        MobileUser user = MobilbankUtils.Companion.getMobileUser(getContext());
        if (user.getConsentSubscriptions() != null) {
            return Single.just(new ConsentHolder(user.getConsentSubscriptions()));
        }
        return ((Single<GetConsentsResponse>) consentApi.getConsents(StringLookup.get(911), StringLookup.get(912))).map(response -> {
            List<Consent> consents = response.getConsentsArray();
            user.setConsentSubscriptions(consents == null || consents.isEmpty() ? null : consents.get(0));
            return new ConsentHolder(user.getConsentSubscriptions());
        }).onErrorReturnItem(new ConsentHolder(null));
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
                    locator.get(PaymentApi.class),
                    new ConsentRepository(app, locator.get(SettingsService.class)));
        }
    }
}
