/*
 * Keeps the landing page's state and changes it in response to calls from the screen. Most actions
 * start an Rx call, hand its Disposable to the holder, observe on the main scheduler and replace
 * the state through applyUpdate with a LandingPageState subtype. Cards flow from refreshCards,
 * which pairs the store's bank cards with a flag through CardListFilter. filterCards keeps the
 * cards to show, hands them to LandingTopicBuilder and calls loadPageState, whose
 * NotificationState also carries any notification that loadPendingNotification fetched earlier.
 * The metrics methods build CardOption events, and logEvent sends them only after setLoggingFlags
 * has turned metrics on; load events have their own flag. The hidden-card set, both flags, the
 * refresh subscription and the notification details are the mutable state these paths share.
 */
package dk.weldabex.android.mb1.feature.landingpage.ui;

import app.banks.TrustedDomainChecker;
import app.card.model.CardOption;
import app.card.repository.CardRepository;
import app.consent.ConsentApi;
import app.core.FeatureFlags;
import app.core.RxExtensions;
import app.landing.LandingPageSource;
import app.landing.topics.LandingTopicBuilder;
import app.logging.AppLog;
import app.model3.NavigationTarget;
import app.model3.Source;
import app.zalneria.ZalneRiaLoader;
import app.notice.StateHolder;
import app.pageloader.PageLoader;
import app.payments2.PaymentRepository;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;
import app.rx.MainThreadSchedulers;
import io.reactivex.rxjava3.core.Observable;
import app.state2.AlertKey;
import app.state2.FenraToPageStore;
import app.state2.PageSpecificNotificationCache;
import bank.ownpage.TokenExchangeSource;
import gartara.GartaRaCallback;
import gartara.GartaRaManager;
import dk.weldabex.android.mb1.common.metrics.model.EventId;
import dk.weldabex.android.mb1.feature.banksownpage.model.SalesforceExchangeTokenRequest;
import dk.weldabex.android.mb1.feature.biometric.model.EnrollmentExtras;
import dk.weldabex.android.mb1.feature.biometric.model.EnrollmentRequest;
import dk.weldabex.android.mb1.feature.card.gartara.model.GetGartaRaRequest;
import dk.weldabex.android.mb1.feature.consent.model.Consent;
import dk.weldabex.android.mb1.feature.consent.model.CreateConsentsRequest;
import dk.weldabex.android.mb1.feature.login.login.model.ValidationResponse;
import dk.weldabex.android.mb1.feature.zalneria.model.LoadingStatus;
import dk.weldabex.android.mb1.feature.zalneria.model.ZalneRiaLoadEvent;
import dk.weldabex.android.mb1.feature.zalneria.model.ZalneRiaLoadEventContext;
import dk.weldabex.android.mb1.feature.zalneria.model.ZalneRiaLoadEventMetrics;
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetails;
import dk.weldabex.android.mb1.feature.push.model.FCMWrapper;
import dk.weldabex.android.mb1.feature.push.model.UnsubscribeRequest;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class LandingPagePresenter extends StateHolder implements GartaRaCallback {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = LandingPagePresenter.class.getSimpleName();
    /**
     * Used only by createConsents.
     */
    private final ConsentApi navigator;
    /**
     * Supplies the custom-card stream, the landing state stream and biometric enrollment.
     */
    private final LandingPageSource consentRepository;
    private final CardRepository cardRepository;
    /**
     * Receives each metrics event through submitTransfer (from logEvent) and the card overview
     * error report through fetchOverview (from onError).
     */
    private final PaymentRepository salesforceRepository;
    /**
     * Used only by exchangeSalesforceToken to trade a card's path for a session token.
     */
    private final TokenExchangeSource sessionStore;
    /**
     * Read only in loadGartaRa, where the legacy checkout flag decides whether GartaRaManager is
     * called at all.
     */
    private final FeatureFlags bankInfo;
    /**
     * Provides the bank card stream for refreshCards. SessionTokenHandler also writes exchanged
     * URLs into it through getNotificationRepository.
     */
    private final FenraToPageStore notificationRepository;
    /**
     * Serves three roles: it decides which card paths are allowed, it reduces URLs to hosts for
     * metrics, and it supplies the flag flow that refreshCards combines with the bank cards.
     */
    private final TrustedDomainChecker tokenValidator;
    private final PageLoader pageLoader;
    /**
     * Target of the load events built in sendLoadEvent.
     */
    private final ZalneRiaLoader eventLogger;
    /**
     * Holds the ids added through addHiddenCard, and filterCards drops any card whose id is in it.
     * The shown code only adds to it, and a new id takes effect at the next emission of the
     * refreshCards chain, not at once.
     */
    private final Set hiddenCardIds;
    /**
     * Both flags start false and are set only by setLoggingFlags. metricsEnabled gates logEvent
     * and onError, and loadEventsEnabled gates sendLoadEvent.
     */
    private boolean metricsEnabled;
    private boolean loadEventsEnabled;
    /**
     * Holds the chain that refreshCards last started. It is null before the first refresh and is
     * disposed at the start of the next one, so two refresh chains never feed filterCards at once.
     */
    private Disposable subscription;
    /**
     * Written by loadRenvaTor's success callback and read when loadPageState builds a
     * NotificationState. It is null until a notification loads, and later loads overwrite it
     * without clearing it first.
     */
    private PageSpecificNotificationDetails notificationDetails;

    /**
     * Stores the ten collaborators after non-null checks. The hidden-card set starts empty and,
     * being linked, keeps insertion order.
     */
    public LandingPagePresenter(ConsentApi consentApi, LandingPageSource retrieveCardsUseCase, CardRepository cardRepository, PaymentRepository paymentRepository, TokenExchangeSource sessionStore, FeatureFlags featureFlags, FenraToPageStore fenraToPageStore, TrustedDomainChecker trustedDomainChecker, PageLoader pageLoader, ZalneRiaLoader zalneRiaLoader) {
        super();
        Intrinsics.checkNotNullParameter(consentApi, StringLookup.resolveString(13976));
        Intrinsics.checkNotNullParameter(retrieveCardsUseCase, StringLookup.resolveString(13977));
        Intrinsics.checkNotNullParameter(cardRepository, StringLookup.resolveString(13978));
        Intrinsics.checkNotNullParameter(paymentRepository, StringLookup.resolveString(13979));
        Intrinsics.checkNotNullParameter(sessionStore, StringLookup.resolveString(13980));
        Intrinsics.checkNotNullParameter(featureFlags, StringLookup.resolveString(13981));
        Intrinsics.checkNotNullParameter(fenraToPageStore, StringLookup.resolveString(13982));
        Intrinsics.checkNotNullParameter(trustedDomainChecker, StringLookup.resolveString(13983));
        Intrinsics.checkNotNullParameter(pageLoader, StringLookup.resolveString(13984));
        Intrinsics.checkNotNullParameter(zalneRiaLoader, StringLookup.resolveString(13985));
        this.navigator = consentApi;
        this.consentRepository = retrieveCardsUseCase;
        this.cardRepository = cardRepository;
        this.salesforceRepository = paymentRepository;
        this.sessionStore = sessionStore;
        this.bankInfo = featureFlags;
        this.notificationRepository = fenraToPageStore;
        this.tokenValidator = trustedDomainChecker;
        this.pageLoader = pageLoader;
        this.eventLogger = zalneRiaLoader;
        this.hiddenCardIds = new LinkedHashSet();
    }

    /**
     * Fetches the notification for the alert's id on IO and stores it in notificationDetails. No
     * state is pushed here, so the details appear only in the next NotificationState that
     * loadPageState emits. A failure is only logged through LoggingErrorHandler.
     */
    private final void loadRenvaTor(AlertKey alertKey) {
        Disposable disposable = RxExtensions.subscribeOnIo(pageLoader.fetchNotification(alertKey.getAlertId())).subscribe(
            given0 -> {
                Intrinsics.checkNotNullParameter(given0, StringLookup.resolveString(13497));
                notificationDetails = given0.getNotification();
                AppLog.logDebug(getTag(), StringLookup.resolveString(13498) + given0.getNotification());
            },
            LoggingErrorHandler.INSTANCE);

        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(13986));
        bindDisposable(disposable);
    }

    /**
     * With metrics off, the event is dropped, not queued. Otherwise its subscription joins the
     * holder's disposables, so it ends with the holder.
     */
    private final void logEvent(CardOption cardEvent) {
        if (!metricsEnabled) {
            return;
        }

        RxExtensions.addTo(RxExtensions.subscribeWithLog(salesforceRepository.submitTransfer(cardEvent)), getDisposables());
    }

    /**
     * Builds a load event from the token and the request data. Nothing is sent while
     * loadEventsEnabled is false.
     */
    private final void sendLoadEvent(String sessionToken, LoadingStatus loadingStatus, String httpMethod, String origin) {
        if (!loadEventsEnabled) {
            return;
        }
        ZalneRiaLoadEvent loadEvent = new ZalneRiaLoadEvent(
            new ZalneRiaLoadEventContext(null, sessionToken),
            new ZalneRiaLoadEventMetrics(httpMethod, origin, loadingStatus)
        );

        // The upstream is subscribed on the IO scheduler and observed on main.
        Completable subscribeOnIo = eventLogger.load(loadEvent).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(subscribeOnIo, StringLookup.resolveString(13987));
        Completable observeOnMain = RxExtensions.observeOnMain(subscribeOnIo);

        // Subscribing with no callbacks ignores the result. An error from the load goes to
        // RxJava's global error handler rather than to any code here.
        Disposable disposable = observeOnMain.subscribe();
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(13988));
        bindDisposable(disposable);
    }

    // The reducers as applyUpdate hands them the state: as the holder's untyped value.
    private static LandingPageState unsubscribeAction(UnsubscribeRequest event, Object currentViewState) {
        return unsubscribeAction(event, (LandingPageState) currentViewState);
    }

    private static LandingPageState idleAction(Object currentViewState) {
        return idleAction((LandingPageState) currentViewState);
    }

    private static LandingPageState noOpAction(Object currentViewState) {
        return noOpAction((LandingPageState) currentViewState);
    }

    private static LandingPageState enableAction(Object currentViewState) {
        return enableAction((LandingPageState) currentViewState);
    }

    /**
     * Like the other typed reducers below, it never reads the state it is given, so the state it
     * returns depends only on its arguments.
     */
    private static final LandingPageState unsubscribeAction(UnsubscribeRequest event, LandingPageState currentViewState) {
        return new LandingPageState.UnsubscribeState(event);
    }

    /**
     * Used by handleFcmWrapper when no stored address exists.
     */
    private static final LandingPageState idleAction(LandingPageState currentViewState) {
        return LandingPageState.EmptyState.INSTANCE;
    }

    // Keeps cards that are not hidden, point to an allowed URL and are either bank cards or topic cards with content.
    private static final Unit filterCards(LandingPagePresenter presenter, List filteredCards) {
        Intrinsics.checkNotNullParameter(filteredCards, StringLookup.resolveString(13989));
        Iterable<NavigationTarget> sourceCollection = (Iterable<NavigationTarget>) filteredCards;
        ArrayList targetList = new ArrayList();
        Iterator iterator = sourceCollection.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            NavigationTarget currentCard = (NavigationTarget) element;
            // The URL check is lazy, so it runs only for cards whose id is not hidden.
            // LazyThreadSafetyMode.NONE skips locking because the value is read once, on this
            // thread.
            Lazy isRemote = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> isCardHidden(presenter, currentCard));
            // For example, a hidden id gives false without calling isAllowedUrl. A visible id
            // whose path is not allowed also gives false, and only a visible, allowed card reaches
            // the source check.
            boolean isShownCard = (!presenter.hiddenCardIds.contains(currentCard.getId()) && getBooleanValue(isRemote));

            NavigationTarget activeCard;
            if (isShownCard) {
                Source cardSource = currentCard.getSource();
                // A card with a SingletonDestination source is kept with no title check. A
                // ValueDestination card needs a non-empty title, and a card with any other source
                // is dropped.
                boolean isBankSource = cardSource instanceof Source.SingletonDestination;

                if (!isBankSource) {
                    Source topicSource = currentCard.getSource();

                    if (topicSource instanceof Source.ValueDestination) {
                        CharSequence cardContent = currentCard.getCardTitle();
                        // A null or empty title drops the card. A title of one space is kept,
                        // since only the length is checked.
                        boolean isEmptyContent = (cardContent == null || cardContent.length() == 0);

                        if (!isEmptyContent) {
                            activeCard = currentCard;
                        } else {
                            activeCard = null;
                        }
                    } else {
                        activeCard = null;
                    }
                } else {
                    activeCard = currentCard;
                }
            } else {
                activeCard = null;
            }

            if (activeCard != null) {
                targetList.add(activeCard);
            }
        }

        List cards = targetList;
        // The kept list replaces the builder's bank cards, then the page state is reloaded. An
        // empty input, such as the one CardListFilter gives when its flag is false, clears the
        // bank cards and still reloads.
        LandingTopicBuilder.INSTANCE.setBankCards(cards);
        presenter.loadPageState();
        return Unit.INSTANCE;
    }

    /**
     * Returns true when the card's path is allowed, so a true value keeps the card.
     */
    private static final boolean isCardHidden(LandingPagePresenter presenter, NavigationTarget card) {
        return presenter.tokenValidator.isAllowedUrl(card.getPath());
    }

    /**
     * Forces the lazy check when it is first read.
     */
    private static final boolean getBooleanValue(Lazy lazy) {
        return (Boolean) lazy.getValue();
    }

    /**
     * Called after a successful unsubscribe. noOpAction moves the page to LoadingState whatever
     * the previous state was.
     */
    private static final void resetState(LandingPagePresenter presenter) {
        presenter.applyUpdate(previousState -> noOpAction(previousState));
    }

    private static final LandingPageState noOpAction(LandingPageState currentViewState) {
        return LandingPageState.LoadingState.INSTANCE;
    }

    // Accessors used by the handler classes of this package.
    public static final void updateState(LandingPagePresenter presenter, Function1 reducer) {
        presenter.applyUpdate(reducer);
    }

    /**
     * SessionTokenHandler writes the exchanged URL into this store as the card's title.
     */
    public static final FenraToPageStore getNotificationRepository(LandingPagePresenter presenter) {
        return presenter.notificationRepository;
    }

    public static final String getTag() {
        return TAG;
    }

    /**
     * May return null when no notification has been loaded.
     */
    public static final PageSpecificNotificationDetails getNotificationDetails(LandingPagePresenter presenter) {
        return presenter.notificationDetails;
    }

    /**
     * Goes through logEvent, so it is still silent while metrics are off.
     */
    public static final void logMetricsEvent(LandingPagePresenter presenter, CardOption event) {
        presenter.logEvent(event);
    }

    /**
     * Used when legacy checkout is on, so the page gets BooleanState(true) without a call to
     * GartaRaManager.
     */
    private static final LandingPageState enableAction(LandingPageState currentViewState) {
        return new LandingPageState.BooleanState(true);
    }

    /**
     * Each consent emission replaces the builder's custom cards and then calls loadPageState. An
     * error sets FailureState and ends this subscription, so later consent changes are not seen
     * until this is called again.
     */
    public final void loadCustomCards() {
        Disposable disposable = consentRepository.observeConsents().observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(
            given0 -> {
                Intrinsics.checkNotNullParameter(given0, StringLookup.resolveString(14539));
                LandingTopicBuilder.INSTANCE.setCustomCards(given0.getCards());
                loadPageState();
            },
            given1 -> {
                Intrinsics.checkNotNullParameter(given1, StringLookup.resolveString(14506));
                applyUpdate(previousState -> new LandingPageState.FailureState(given1));
            });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(13990));
        bindDisposable(disposable);
    }

    /**
     * Runs again after every card update, because filterCards and loadCustomCards both call it.
     * Each call adds its own subscription to the holder, and an error ends that subscription with
     * a ThrowableState.
     */
    public final void loadPageState() {
        Disposable disposable = RxExtensions.subscribeOnBackground(consentRepository.observeLandingState()).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(
            given0 -> {
                Intrinsics.checkNotNullParameter(given0, StringLookup.resolveString(14674));
                // The time is taken when the emission arrives, and the reducer uses that captured
                // value rather than the time when it runs.
                long timestamp = System.currentTimeMillis();
                applyUpdate(previousState -> new LandingPageState.NotificationState(given0, timestamp, getNotificationDetails(this)));
            },
            given1 -> {
                Intrinsics.checkNotNullParameter(given1, StringLookup.resolveString(14634));
                applyUpdate(previousState -> new LandingPageState.ThrowableState(given1));
            });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(13991));
        bindDisposable(disposable);
    }

    /**
     * On success, SessionTokenHandler stores the token and writes the exchange URL into the card.
     * Because doOnError sits before retry(1), TokenExchangeErrorHandler runs on each failed
     * attempt. A first failure followed by a successful retry still logs one failure event and
     * sets ResultState. Two failures run the handler twice, and then the final error callback logs
     * the error and sets ResultState once more.
     */
    public final void exchangeSalesforceToken(NavigationTarget landingCard) {
        Intrinsics.checkNotNullParameter(landingCard, StringLookup.resolveString(13992));
        SalesforceExchangeTokenRequest exchangeRequest = new SalesforceExchangeTokenRequest(landingCard.getPath(), null, null, 6, null);

        Disposable tokenDisposable = sessionStore.exchangeToken(exchangeRequest).doOnError(new TokenExchangeErrorHandler(landingCard, this)).retry(1L).subscribe(
            new SessionTokenHandler(landingCard, this),
            given0 -> {
                Intrinsics.checkNotNullParameter(given0, StringLookup.resolveString(13665));
                AppLog.logError(LandingPagePresenter.getTag(), StringLookup.resolveString(13666) + given0);
                applyUpdate(previousState -> new LandingPageState.ResultState(landingCard));
            });
        Intrinsics.checkNotNullExpressionValue(tokenDisposable, StringLookup.resolveString(13993));
        RxExtensions.addTo(tokenDisposable, getDisposables());
    }

    /**
     * On success the page moves to DismissedState. SilentErrorHandler swallows errors, so a
     * failure leaves the state as it was.
     */
    public final void handleFcmUnsubscribe(FCMWrapper fcmWrapper) {
        Intrinsics.checkNotNullParameter(fcmWrapper, StringLookup.resolveString(13994));
        Disposable disposable = fcmWrapper.subscribe().observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(
            given0 -> {
                Intrinsics.checkNotNullParameter(given0, StringLookup.resolveString(13611));
                applyUpdate(previousState -> LandingPageState.DismissedState.INSTANCE);
            },
            SilentErrorHandler.INSTANCE);

        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(13995));
        bindDisposable(disposable);
    }

    /**
     * The module id is reduced to a host before logging. pageUrl and errorMessage are passed
     * whole.
     */
    public final void logContentError(String pageUrl, String errorMessage, String moduleId) {
        Intrinsics.checkNotNullParameter(pageUrl, StringLookup.resolveString(13996));
        Intrinsics.checkNotNullParameter(errorMessage, StringLookup.resolveString(13997));
        Intrinsics.checkNotNullParameter(moduleId, StringLookup.resolveString(13998));
        String host = tokenValidator.normalizeHost(moduleId);

        CardOption eventBuilder = new CardOption(
            EventId.BANKS_OWN_CONTENT_ERROR.getEventId(),
            null,
            host,
            StringLookup.resolveString(13999),
            pageUrl,
            errorMessage,
            null,
            66,
            null);

        logEvent(eventBuilder);
    }

    /**
     * logLoadError and logLoadTimeout below differ from this only in the LoadingStatus they pass.
     * All three are dropped while load events are off.
     */
    public final void logLoadSuccess(String sessionToken, String httpMethod, String origin) {
        Intrinsics.checkNotNullParameter(sessionToken, StringLookup.resolveString(14000));
        Intrinsics.checkNotNullParameter(httpMethod, StringLookup.resolveString(14001));
        Intrinsics.checkNotNullParameter(origin, StringLookup.resolveString(14002));
        sendLoadEvent(sessionToken, LoadingStatus.SUCCESS, httpMethod, origin);
    }

    /**
     * Builds the same error event as logContentError but passes no page URL.
     */
    public final void logContentErrorSimple(String moduleId, String errorMessage) {
        Intrinsics.checkNotNullParameter(moduleId, StringLookup.resolveString(14003));
        Intrinsics.checkNotNullParameter(errorMessage, StringLookup.resolveString(14004));
        String host = tokenValidator.normalizeHost(moduleId);
        CardOption eventBuilder = new CardOption(
            EventId.BANKS_OWN_CONTENT_ERROR.getEventId(),
            null,
            host,
            StringLookup.resolveString(14005),
            null,
            errorMessage,
            null,
            82,
            null);

        logEvent(eventBuilder);
    }

    /**
     * The url is passed as given, not reduced to a host as in the error and click events. The
     * status code is boxed into the event.
     */
    public final void logContentOpened(int statusCode, String attribution, String url) {
        Intrinsics.checkNotNullParameter(attribution, StringLookup.resolveString(14006));
        Intrinsics.checkNotNullParameter(url, StringLookup.resolveString(14007));
        String eventId = EventId.BANKS_OWN_CONTENT_OPEN.getEventId();
        Integer code = statusCode;

        CardOption eventBuilder = new CardOption(
            eventId,
            code,
            url,
            null,
            null,
            attribution,
            null,
            88,
            null);

        logEvent(eventBuilder);
    }

    /**
     * The navigation URL is reduced to a host before logging. The campaign and element ids are
     * passed whole.
     */
    public final void logContentClicked(String elementId, String campaignId, String navigationUrl) {
        Intrinsics.checkNotNullParameter(elementId, StringLookup.resolveString(14008));
        Intrinsics.checkNotNullParameter(campaignId, StringLookup.resolveString(14009));
        Intrinsics.checkNotNullParameter(navigationUrl, StringLookup.resolveString(14010));
        String host = tokenValidator.normalizeHost(navigationUrl);
        CardOption eventBuilder = new CardOption(
            EventId.BANKS_OWN_CONTENT_CLICKED.getEventId(),
            null,
            host,
            campaignId,
            null,
            elementId,
            null,
            82,
            null);

        logEvent(eventBuilder);
    }

    public final void logLoadError(String sessionToken, String httpMethod, String origin) {
        Intrinsics.checkNotNullParameter(sessionToken, StringLookup.resolveString(14011));
        Intrinsics.checkNotNullParameter(httpMethod, StringLookup.resolveString(14012));
        Intrinsics.checkNotNullParameter(origin, StringLookup.resolveString(14013));
        sendLoadEvent(sessionToken, LoadingStatus.ERROR, httpMethod, origin);
    }

    public final void logLoadTimeout(String sessionToken, String httpMethod, String origin) {
        Intrinsics.checkNotNullParameter(sessionToken, StringLookup.resolveString(14014));
        Intrinsics.checkNotNullParameter(httpMethod, StringLookup.resolveString(14015));
        Intrinsics.checkNotNullParameter(origin, StringLookup.resolveString(14016));
        sendLoadEvent(sessionToken, LoadingStatus.TIMEOUT, httpMethod, origin);
    }

    /**
     * Builds the same open event as logContentOpened, but passes a fixed 200 where that method
     * passes the caller's status code. The destination is passed without host reduction.
     */
    public final void logContentOpenedDefault(String identifier, String destination) {
        Intrinsics.checkNotNullParameter(identifier, StringLookup.resolveString(14017));
        Intrinsics.checkNotNullParameter(destination, StringLookup.resolveString(14018));
        String eventId = EventId.BANKS_OWN_CONTENT_OPEN.getEventId();

        CardOption eventBuilder = new CardOption(
            eventId,
            200,
            destination,
            null,
            null,
            identifier,
            null,
            88,
            null);

        logEvent(eventBuilder);
    }

    /**
     * Unlike logContentError, the host comes from the page URL itself, and the full URL is not
     * passed.
     */
    public final void logContentErrorAlt(String summary, String pageUrl, String campaignId) {
        Intrinsics.checkNotNullParameter(summary, StringLookup.resolveString(14019));
        Intrinsics.checkNotNullParameter(pageUrl, StringLookup.resolveString(14020));
        Intrinsics.checkNotNullParameter(campaignId, StringLookup.resolveString(14021));
        String host = tokenValidator.normalizeHost(pageUrl);
        CardOption eventBuilder = new CardOption(
            EventId.BANKS_OWN_CONTENT_ERROR.getEventId(),
            null,
            host,
            summary,
            null,
            campaignId,
            null,
            82,
            null);

        logEvent(eventBuilder);
    }

    /**
     * Each emission of the subscription state replaces the page state with a PushState.
     * SilentStateErrorHandler drops errors, which also ends the stream.
     */
    public final void handleFcmState(FCMWrapper fcmWrapper) {
        Intrinsics.checkNotNullParameter(fcmWrapper, StringLookup.resolveString(14022));
        Disposable disposable = fcmWrapper.getSubscriptionState().observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(
            given0 -> {
                Intrinsics.checkNotNullParameter(given0, StringLookup.resolveString(13677));
                applyUpdate(previousState -> new LandingPageState.PushState(given0));
            },
            SilentStateErrorHandler.INSTANCE);

        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(14023));
        bindDisposable(disposable);
    }

    /**
     * Removes the cached alert for one fixed area id. loadPendingNotification looks up its alert
     * in the same cache by area id.
     */
    public final void clearPageNotifications() {
        PageSpecificNotificationCache.INSTANCE.removeByAreaId(StringLookup.resolveString(14024));
    }

    /**
     * A non-empty stored address moves the page to an UnsubscribeState carrying a request for that
     * address. An empty address moves it to EmptyState. A null address would throw at length().
     */
    public final void handleFcmWrapper(FCMWrapper fcmWrapper) {
        Intrinsics.checkNotNullParameter(fcmWrapper, StringLookup.resolveString(14025));
        String subscriberId = fcmWrapper.getStoredAddress();
        boolean isPresent = (subscriberId.length() > 0);

        if (isPresent) {
            UnsubscribeRequest request = new UnsubscribeRequest(201, subscriberId);
            applyUpdate(previousState -> unsubscribeAction(request, previousState));
        } else {
            applyUpdate(previousState -> idleAction(previousState));
        }
    }

    /**
     * combineLatest emits only after both the bank list and the flag flow have emitted once, then
     * again on every change of either. Each emission runs filterCards, which reloads the page
     * state. Disposing the previous chain first keeps a repeated refresh from running filterCards
     * twice per change.
     */
    public final void refreshCards() {
        Disposable disposableRef = subscription;
        if (disposableRef != null) {
            disposableRef.dispose();
        }

        Observable dependencies = Observable.combineLatest(
            notificationRepository.observeBanks(),
            tokenValidator.getFenreNixFlow(),
            CardListFilter.INSTANCE);

        Observable dependencyShared = dependencies.share();
        Intrinsics.checkNotNullExpressionValue(dependencyShared, StringLookup.resolveString(14026));
        Disposable disposable = RxExtensions.subscribeWithNext(
            RxExtensions.subscribeOnIoScheduler(RxExtensions.observeOnMainThread(dependencyShared)),
            given0 -> filterCards(this, (List) given0));
        // The disposable returned by bindDisposable is kept, so the next refresh can dispose this
        // chain.
        subscription = bindDisposable(disposable);
    }

    /**
     * The notification is fetched only when the cache holds an alert for this area. Otherwise
     * nothing happens, and notificationDetails keeps its last value.
     */
    public final void loadPendingNotification() {
        AlertKey pendingAlert = PageSpecificNotificationCache.INSTANCE.findByAreaId(StringLookup.resolveString(14027));
        if (pendingAlert != null) {
            loadRenvaTor(pendingAlert);
        }
    }

    /**
     * The GartaRaCallback error hook. With metrics on, it reports the description as a card
     * overview error. The result and any failure are dropped by the two handlers, so the page
     * state is never touched.
     */
    @Override
    public void onError(String errorDescription) {
        Intrinsics.checkNotNullParameter(errorDescription, StringLookup.resolveString(14028));
        if (!metricsEnabled) {
            return;
        }
        String cardEventId = EventId.CARD_OVERVIEW_ERROR.getEventId();

        Disposable errorDisposable = salesforceRepository.fetchOverview(cardEventId, errorDescription).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(
            ResultIgnoringHandler.INSTANCE,
            SilentCardErrorHandler.INSTANCE);

        Intrinsics.checkNotNullExpressionValue(errorDisposable, StringLookup.resolveString(14029));
        bindDisposable(errorDisposable);
    }

    /**
     * Adding an id twice has no effect. The card disappears only at the next refreshCards
     * emission.
     */
    public final void addHiddenCard(String cardId) {
        Intrinsics.checkNotNullParameter(cardId, StringLookup.resolveString(14030));
        hiddenCardIds.add(cardId);
    }

    /**
     * Success resets the page to LoadingState through resetState. A failure wraps the throwable in
     * a TimeoutState.
     */
    public final void unsubscribe(UnsubscribeRequest request) {
        Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(14031));

        Disposable unsubDisposable = cardRepository.unsubscribe(request).subscribeOn(MainThreadSchedulers.getMainScheduler()).subscribe(
            () -> resetState(LandingPagePresenter.this),
            given0 -> {
                Intrinsics.checkNotNullParameter(given0, StringLookup.resolveString(13350));
                applyUpdate(previousState -> new LandingPageState.TimeoutState(given0));
            });

        Intrinsics.checkNotNullExpressionValue(unsubDisposable, StringLookup.resolveString(14032));
        bindDisposable(unsubDisposable);
    }

    /**
     * Events logged before this call, or while a flag is false, are dropped. The flags can be
     * turned off again later.
     */
    public final void setLoggingFlags(boolean metricsConfigured, boolean loadEventMetricsEnabled) {
        metricsEnabled = metricsConfigured;
        this.loadEventsEnabled = loadEventMetricsEnabled;
    }

    /**
     * The extras are not sent with the request. They are only carried into ValidatedState together
     * with the response, and a failure becomes ErrorState.
     */
    public final void enrollBiometric(EnrollmentRequest enrollmentRequest, EnrollmentExtras extras) {
        Intrinsics.checkNotNullParameter(enrollmentRequest, StringLookup.resolveString(14033));
        Intrinsics.checkNotNullParameter(extras, StringLookup.resolveString(14034));

        Disposable enrollDisposable = consentRepository.enrollBiometric(enrollmentRequest).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(
            new Consumer() {
                public final void handleResponse(ValidationResponse response) {
                    Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(14775));
                    applyUpdate(previousState -> new LandingPageState.ValidatedState(response, extras));
                }

                @Override
                public void accept(Object obj) {
                    handleResponse((ValidationResponse) obj);
                }
            },
            new Consumer() {
                public final void handleError(Throwable error) {
                    Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(14773));
                    applyUpdate(previousState -> new LandingPageState.ErrorState(error));
                }

                @Override
                public void accept(Object obj) {
                    handleError((Throwable) obj);
                }
            });

        Intrinsics.checkNotNullExpressionValue(enrollDisposable, StringLookup.resolveString(14035));
        bindDisposable(enrollDisposable);
    }

    /**
     * With legacy checkout on, the manager is not called and the state becomes BooleanState(true).
     * Otherwise the fetched flag becomes the BooleanState, and a failure becomes FailureState.
     */
    public final void loadGartaRa(GartaRaManager overviewManager) {
        Intrinsics.checkNotNullParameter(overviewManager, StringLookup.resolveString(14036));
        boolean isLegacyCheckout = bankInfo.isLegacyCheckoutEnabled();

        if (isLegacyCheckout) {
            applyUpdate(previousState -> enableAction(previousState));
        } else {
            GetGartaRaRequest overviewRequest = new GetGartaRaRequest();

            Disposable overviewDisposable = overviewManager.fetchGartaRa(overviewRequest).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(
                new Consumer() {
                    public final void handleResult(Boolean enabled) {
                        Intrinsics.checkNotNullParameter(enabled, StringLookup.resolveString(14736));
                        applyUpdate(previousState -> new LandingPageState.BooleanState(enabled));
                    }

                    @Override
                    public void accept(Object obj) {
                        handleResult((Boolean) obj);
                    }
                },
                new Consumer() {
                    public final void handleError(Throwable error) {
                        Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(14728));
                        applyUpdate(previousState -> new LandingPageState.FailureState(error));
                    }

                    @Override
                    public void accept(Object obj) {
                        handleError((Throwable) obj);
                    }
                });

            Intrinsics.checkNotNullExpressionValue(overviewDisposable, StringLookup.resolveString(14037));
            bindDisposable(overviewDisposable);
        }
    }

    /**
     * Builds the request from two fixed looked-up strings. Success yields ConsentState, and
     * failure yields FailureState.
     */
    public final void createConsents() {
        String paymentProvider = StringLookup.resolveString(14038);
        String locale = StringLookup.resolveString(14039);
        CreateConsentsRequest createConsentsRequest = new CreateConsentsRequest(locale, paymentProvider, null, null);

        Disposable consentDisposable = navigator.createConsents(createConsentsRequest).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(
            new Consumer() {
                public final void handleConsent(Consent consent) {
                    Intrinsics.checkNotNullParameter(consent, StringLookup.resolveString(14573));
                    applyUpdate(previousState -> new LandingPageState.ConsentState(consent));
                }

                @Override
                public void accept(Object obj) {
                    handleConsent((Consent) obj);
                }
            },
            new Consumer() {
                public final void handleError(Throwable error) {
                    Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(14560));
                    applyUpdate(previousState -> new LandingPageState.FailureState(error));
                }

                @Override
                public void accept(Object obj) {
                    handleError((Throwable) obj);
                }
            });

        Intrinsics.checkNotNullExpressionValue(consentDisposable, StringLookup.resolveString(14040));
        bindDisposable(consentDisposable);
    }

    // The names the home screen calls these by.

    /** Registers the device for push (see handleFcmUnsubscribe). */
    public final void subscribePush(FCMWrapper fcmWrapper) {
        handleFcmUnsubscribe(fcmWrapper);
    }

    /** Checks the push subscription against the user and the device (see handleFcmState). */
    public final void updatePushSubscription(FCMWrapper fcmWrapper) {
        handleFcmState(fcmWrapper);
    }

    /** The push popup's answer: the stored subscription is taken off (see handleFcmWrapper). */
    public final void enablePush(FCMWrapper fcmWrapper) {
        handleFcmWrapper(fcmWrapper);
    }

    /**
     * Makes the same call as enrollBiometric, so its outcome arrives as ValidatedState or
     * ErrorState.
     */
    public final void loginWithBiometrics(EnrollmentRequest enrollmentRequest, EnrollmentExtras extras) {
        enrollBiometric(enrollmentRequest, extras);
    }

    /** The bank's content session ran out: its cards are fetched again. */
    public final void handleSessionExpired() {
        refreshCards();
    }

    /** The page's state, typed, under the name the screens observe it by. */
    @SuppressWarnings("unchecked")
    public final androidx.lifecycle.LiveData<LandingPageState> getViewState() {
        return (androidx.lifecycle.LiveData<LandingPageState>) getState();
    }

    /**
     * Has no members. The marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker$DefaultConstructorMarker) {
            this();
        }
    }
}
