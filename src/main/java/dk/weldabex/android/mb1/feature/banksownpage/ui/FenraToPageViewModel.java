/*
 * Drives a screen that shows bank-owned web content. At construction it fetches any cached
 * page-specific notification for the primary address and shows it as Loaded. The content URL is
 * found either by a session token exchange or directly from the configured content address, and is
 * published as a Ready state. Screen callbacks then move the state to Idle, Message2, Dismissed or
 * Ready again, and send OpenUrl or Dismiss actions through the event channel. Analytics and load
 * events go out only after setTrackingFlags enables them. A token from a successful exchange is
 * cached under the content address for later trusted links.
 */
package dk.weldabex.android.mb1.feature.banksownpage.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.state2.AlertKey;
import app.state2.PageSpecificNotificationCache;

import androidx.lifecycle.LiveData;

import app.notice.StateHolder;

import app.card.model.CardOption;

import app.core.ConsumableLiveData;
import app.core.RxExtensions;

import app.device.DeviceProfile;

import dk.weldabex.android.mb1.common.metrics.model.EventId;
import dk.weldabex.android.mb1.feature.banksownpage.model.ZalneRiaErrors;
import dk.weldabex.android.mb1.feature.banksownpage.model.SalesforceExchangeTokenRequest;
import dk.weldabex.android.mb1.feature.banksownpage.model.SalesforceSessionToken;
import dk.weldabex.android.mb1.feature.login.login.model.KeyValueCache;
import dk.weldabex.android.mb1.feature.zalneria.model.LoadingStatus;
import dk.weldabex.android.mb1.feature.zalneria.model.ZalneRiaLoadEvent;
import dk.weldabex.android.mb1.feature.zalneria.model.ZalneRiaLoadEventContext;
import dk.weldabex.android.mb1.feature.zalneria.model.ZalneRiaLoadEventMetrics;
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetailsResponse;
import dk.weldabex.android.mb1.framework.network.exception.BlockedMobileCodeException;
import dk.weldabex.android.mb1.framework.network.exception.InvalidBiometricException;
import dk.weldabex.android.mb1.framework.network.exception.InvalidClientStateServiceException;
import dk.weldabex.android.mb1.framework.network.exception.InvalidClientVersionServiceException;
import dk.weldabex.android.mb1.framework.network.exception.InvalidRequestServiceException;
import dk.weldabex.android.mb1.framework.network.exception.InvalidSCAException;
import dk.weldabex.android.mb1.framework.network.exception.UnauthorizedException;
import dk.weldabex.android.mb1.framework.network.exception.UnknownServiceException;

import app.banks.TrustedDomainChecker;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.NoWhenBranchMatchedException;

import app.logging.AppLog;

import app.zalneria.ZalneRiaLoader;

import notifications.NotificationsRepository;

import app.payments2.PaymentRepository;

import bank.ownpage.TokenExchangeSource;

import retrofit2.HttpException;

import salesforce.SalesforceUrls;
import app.model3.Source;

import belnora.StringLookup;

public final class FenraToPageViewModel extends StateHolder {
   public static final FenraToPageViewModel.Companion Companion = new FenraToPageViewModel.Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);
   /**
    * Source of the addresses used throughout. getTertiary is the content address and cache key.
    * getPrimary is reported in events and placed in Ready states. getExtra is the optional value
    * appended to content URLs.
    */
   private final DeviceProfile sessionConfig;
   /**
    * Carries FenraToPageAction values; only openUrl and closeScreen set it.
    */
   private final ConsumableLiveData eventChannel;
   /**
    * Start value for the load events that trackLoadError reports; the constructor replaces its
    * initial text with a generated id.
    */
   private String loadMetricsId;
   /**
    * Name under which trackLoadError reports a failed load; when it is null, no load error is
    * reported.
    */
   private String currentUrl;
   /**
    * Both flags start false, so trackEvent and trackLoadEvent drop everything until
    * setTrackingFlags turns them on.
    */
   private boolean metricsEnabled;
   private boolean loadTrackingEnabled;
   private final PaymentRepository analytics;
   private final TokenExchangeSource salesforceService;
   private final ZalneRiaLoader loadEventSender;
   /**
    * Holds the exchanged token keyed by the content address; it is written on a successful
    * exchange and read in openUrl.
    */
   private final KeyValueCache loginModel;
   private final NotificationsRepository notificationsRepository;
   private static final String TAG;

   /** One-off actions for the screen to handle. */
   public final LiveData getEvents() {
      return this.eventChannel;
   }

   /** Shows the given message instead of the content. */
   public final void showMessage(final String message) {
      Intrinsics.checkNotNullParameter(message, StringLookup.resolveString(8554));
      this.applyUpdate(state -> messageState(message, (FenraToPageState)state));
   }

   /** Emits an OpenUrl action for the link, with the stored session appended only on a trusted domain. */
   public final void openUrl(String url) {
      Intrinsics.checkNotNullParameter(url, StringLookup.resolveString(8555));
      // Any message or dismissed state is cleared to Idle before the link action goes out.
      this.applyUpdate(state -> backToIdle((FenraToPageState)state));
      // Reads the token that requestSalesforceToken stored under the same key.
      String sessionId = this.loginModel.get(this.sessionConfig.getTertiary());
      // Only links on a trusted domain get the session attached; any other link is opened exactly
      // as given.
      if (TrustedDomainChecker.INSTANCE.isTrustedUrl(url)) {
         url = SalesforceUrls.INSTANCE.appendSession(url, sessionId);
      }
      this.eventChannel.setValue(new FenraToPageAction.OpenUrl(url));
   }

   /** Returns to the idle state. */
   public final void finishLoading() {
      this.applyUpdate(state -> clearLoading((FenraToPageState)state));
   }

   /** Returns to the idle state. */
   public final void resetState() {
      this.applyUpdate(state -> clearContent((FenraToPageState)state));
   }

   /** Tracks the opened content and returns to the idle state. */
   public final void openContent(final String url) {
      Intrinsics.checkNotNullParameter(url, StringLookup.resolveString(8556));
      this.trackOpen(url);
      this.applyUpdate(state -> resetToIdle((FenraToPageState)state));
   }

   /** Moves to the dismissed state. */
   public final void dismissContent() {
      this.applyUpdate(state -> dismissedState((FenraToPageState)state));
   }

   /** Communicates to the presentation layer that it should close the screen. */
   public final void closeScreen() {
      // The state ends at Idle, not Dismissed; the closing itself is carried by the Dismiss
      // action.
      this.applyUpdate(state -> clearOnClose((FenraToPageState)state));
      this.eventChannel.setValue(FenraToPageAction.Dismiss.INSTANCE);
   }

   /** Enables or disables metrics events and micro frontend load events. */
   public final void setTrackingFlags(boolean shouldTrackMetrics, boolean shouldLogLoads) {
      this.metricsEnabled = shouldTrackMetrics;
      this.loadTrackingEnabled = shouldLogLoads;
   }

   /** Tracks an error with the given message for the given URL. */
   public final void trackErrorWithMessage(final String message, String url) {
      Intrinsics.checkNotNullParameter(message, StringLookup.resolveString(8552));
      Intrinsics.checkNotNullParameter(url, StringLookup.resolveString(8553));
      TrustedDomainChecker checker = TrustedDomainChecker.INSTANCE;
      // Reports the host of the content address next to the host of the failing URL, so the event
      // shows both where the page lives and where the error came from.
      String host = checker.normalizeHost(this.sessionConfig.getTertiary());
      String urlHost = checker.normalizeHost(url);
      this.trackEvent(new CardOption(EventId.BANKS_OWN_CONTENT_ERROR.getEventId(), (Integer)null, host, message, urlHost, this.sessionConfig.getPrimary(), (String)null, 66, (kotlin.jvm.internal.DefaultConstructorMarker)null));
   }

   /** Tracks an error with a fixed message and the given detail. */
   public final void trackErrorWithDetail(String detail) {
      Intrinsics.checkNotNullParameter(detail, StringLookup.resolveString(8536));
      String host = TrustedDomainChecker.INSTANCE.normalizeHost(this.sessionConfig.getTertiary());
      String eventId = EventId.BANKS_OWN_CONTENT_ERROR.getEventId();
      String primary = this.sessionConfig.getPrimary();
      String message = StringLookup.resolveString(8537);
      this.trackEvent(new CardOption(eventId, (Integer)null, host, message, detail, primary, (String)null, 66, (kotlin.jvm.internal.DefaultConstructorMarker)null));
   }

   /** Tracks a micro frontend load that timed out. */
   public final void trackLoadTimeout(final String zalneRiaName, String startTimestamp, String endTimestamp) {
      Intrinsics.checkNotNullParameter(zalneRiaName, StringLookup.resolveString(8549));
      Intrinsics.checkNotNullParameter(startTimestamp, StringLookup.resolveString(8550));
      Intrinsics.checkNotNullParameter(endTimestamp, StringLookup.resolveString(8551));
      // The three load trackers differ only in the status they pass, and each one is dropped
      // unless load tracking is on.
      this.trackLoadEvent(zalneRiaName, LoadingStatus.TIMEOUT, startTimestamp, endTimestamp);
   }

   /** Tracks a successful micro frontend load. */
   public final void trackLoadSuccess(final String zalneRiaName, String startTimestamp, String endTimestamp) {
      Intrinsics.checkNotNullParameter(zalneRiaName, StringLookup.resolveString(8538));
      Intrinsics.checkNotNullParameter(startTimestamp, StringLookup.resolveString(8539));
      Intrinsics.checkNotNullParameter(endTimestamp, StringLookup.resolveString(8540));
      this.trackLoadEvent(zalneRiaName, LoadingStatus.SUCCESS, startTimestamp, endTimestamp);
   }

   /** Tracks a failed micro frontend load. */
   public final void trackLoadFailure(final String zalneRiaName, String startTimestamp, String endTimestamp) {
      Intrinsics.checkNotNullParameter(zalneRiaName, StringLookup.resolveString(8546));
      Intrinsics.checkNotNullParameter(startTimestamp, StringLookup.resolveString(8547));
      Intrinsics.checkNotNullParameter(endTimestamp, StringLookup.resolveString(8548));
      this.trackLoadEvent(zalneRiaName, LoadingStatus.ERROR, startTimestamp, endTimestamp);
   }

   /** Tracks a click on the given URL. */
   public final void trackClick(final String label, String url) {
      Intrinsics.checkNotNullParameter(label, StringLookup.resolveString(8544));
      Intrinsics.checkNotNullParameter(url, StringLookup.resolveString(8545));
      TrustedDomainChecker checker = TrustedDomainChecker.INSTANCE;
      String host = checker.normalizeHost(url);
      // Clicks and URL errors report only the normalised host, while trackOpenWithStatus and
      // trackOpen report the URL as given.
      this.trackEvent(new CardOption(EventId.BANKS_OWN_CONTENT_CLICKED.getEventId(), (Integer)null, host, label, (String)null, this.sessionConfig.getPrimary(), (String)null, 82, (kotlin.jvm.internal.DefaultConstructorMarker)null));
   }

   /** Generic error callback used when the container knows a URL caused the issue. */
   public final void trackErrorFromUrl(String url) {
      Intrinsics.checkNotNullParameter(url, StringLookup.resolveString(8541));
      TrustedDomainChecker checker = TrustedDomainChecker.INSTANCE;
      String host = checker.normalizeHost(url);
      this.trackEvent(new CardOption(EventId.BANKS_OWN_CONTENT_ERROR.getEventId(), (Integer)null, host, StringLookup.resolveString(8542), (String)null, this.sessionConfig.getPrimary(), (String)null, 82, (kotlin.jvm.internal.DefaultConstructorMarker)null));
   }

   /** Tracks that the content was opened with the given status code. */
   public final void trackOpenWithStatus(int statusCode, String url) {
      Intrinsics.checkNotNullParameter(url, StringLookup.resolveString(8543));
      String eventId = EventId.BANKS_OWN_CONTENT_OPEN.getEventId();
      String primary = this.sessionConfig.getPrimary();
      // The int status is boxed into the event's nullable status slot; here it is always present.
      this.trackEvent(new CardOption(eventId, statusCode, url, (String)null, (String)null, primary, (String)null, 88, (kotlin.jvm.internal.DefaultConstructorMarker)null));
   }

   /**
    * Appends the configured extra value, picking one of two separators by whether the URL already
    * contains '?'. With no extra value the URL is returned unchanged. For example, a URL that
    * already has a query string takes the first separator, and one without takes the second.
    */
   private final String appendSessionParam(String urlString) {
      if (this.sessionConfig.getExtra() == null) {
         return urlString;
      } else if (kotlin.text.StringsKt.contains(urlString, '?', false)) {
         String extra = this.sessionConfig.getExtra();
         return urlString + StringLookup.resolveString(8531) + extra;
      } else {
         String extra = this.sessionConfig.getExtra();
         return urlString + StringLookup.resolveString(8532) + extra;
      }
   }

   private final void loadCachedNotifications(String areaUrl) {
      AlertKey alertKey;
      // A fetch starts only for an area that has a cached notification; otherwise the state is
      // left as it is.
      if ((alertKey = PageSpecificNotificationCache.INSTANCE.findByAreaId(areaUrl)) != null) {
         this.loadNotificationDetails(alertKey);
      }

   }

   /** Fetches the page-specific notification and shows it. */
   private final void loadNotificationDetails(final AlertKey alertKey) {
      // The subscription is bound to the model's disposables. A failed fetch only goes to the
      // logger and leaves the state unchanged.
      Disposable disposable = RxExtensions.applySchedulers(this.notificationsRepository.fetchNotification(alertKey.getAlertId())).subscribe(new io.reactivex.rxjava3.functions.Consumer() {
         public final void onNotificationLoaded(final PageSpecificNotificationDetailsResponse response) {
            Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(23277));
            AppLog.logDebug(TAG, StringLookup.resolveString(23278) + response.getNotification());
            // Loaded replaces whatever state is current, a Ready one included, when the fetch
            // returns.
            FenraToPageViewModel.this.applyUpdate(state -> new FenraToPageState.Loaded(response.getNotification()));
            // The cache entry is removed only after a successful fetch, so a failed one leaves it
            // for the next lookup of this area.
            PageSpecificNotificationCache.INSTANCE.removeByAreaId(alertKey.getAreaId());
         }

         public void accept(Object value) {
            this.onNotificationLoaded((PageSpecificNotificationDetailsResponse)value);
         }
      }, FenraToPageErrorLogger.INSTANCE);
      Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(8533));
      this.bindDisposable(disposable);
   }

   /**
    * Returns true for an UnknownServiceException with a status from 400 to 599. It also returns
    * true for the unauthorized, client state, client version, biometric, SCA, blocked code and
    * invalid request exceptions. Anything else is false, for example an UnknownServiceException
    * with status 302 or 600. A true result leads to a Message2 with the token error code, and a
    * false one to a Failure holding the error.
    */
   private final boolean isRecoverableError(Throwable error) {
      if (!(error instanceof UnknownServiceException) || 400 > ((UnknownServiceException)error).getStatusCode() || 600 <= ((UnknownServiceException)error).getStatusCode()) {
         if (!(error instanceof UnauthorizedException) && !(error instanceof InvalidClientStateServiceException) && !(error instanceof InvalidClientVersionServiceException) && !(error instanceof InvalidBiometricException) && !(error instanceof InvalidSCAException) && !(error instanceof BlockedMobileCodeException)) {
            return error instanceof InvalidRequestServiceException;
         } else {
            return true;
         }
      } else {
         return true;
      }
   }

   /** Exchanges a Salesforce session token and loads the content with it. */
   public final void requestSalesforceToken() {
      SalesforceExchangeTokenRequest request = new SalesforceExchangeTokenRequest(this.sessionConfig.getTertiary(), (String)null, (String)null, 6, (kotlin.jvm.internal.DefaultConstructorMarker)null);
      // doOnError runs before the error consumer below. A failed exchange is therefore first
      // tracked and reported as a failed load, and only then turned into a Message2 or Failure
      // state.
      Disposable disposable = this.salesforceService.exchangeToken(request).doOnError(new io.reactivex.rxjava3.functions.Consumer() {
         public final void onError(Throwable error) {
            Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(23249));
            FenraToPageViewModel.this.handleTokenExchangeError(error);
         }

         public void accept(Object value) {
            this.onError((Throwable)value);
         }
      }).subscribe(new io.reactivex.rxjava3.functions.Consumer() {
         public final void onSuccess(SalesforceSessionToken token) {
            Intrinsics.checkNotNullParameter(token, StringLookup.resolveString(23263));
            // The token is cached under the content address before the URL is built, so openUrl
            // can attach it to trusted links later.
            FenraToPageViewModel.this.loginModel.put(FenraToPageViewModel.this.sessionConfig.getTertiary(), token.getToken());
            FenraToPageViewModel.this.exchangeSalesforceToken(token);
         }

         public void accept(Object value) {
            this.onSuccess((SalesforceSessionToken)value);
         }
      }, new io.reactivex.rxjava3.functions.Consumer() {
         public final void handleError(final Throwable error) {
            Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(23270));
            if (FenraToPageViewModel.this.isRecoverableError(error)) {
               FenraToPageViewModel.this.applyUpdate(state -> new FenraToPageState.Message2(ZalneRiaErrors.SALESFORCE_TOKEN.getCode()));
            } else {
               FenraToPageViewModel.this.applyUpdate(state -> {
                  Intrinsics.checkNotNull(error);
                  return new FenraToPageState.Failure(error);
               });
            }

         }

         public void accept(Object value) {
            this.handleError((Throwable)value);
         }
      });
      Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(8535));
      this.bindDisposable(disposable);
   }

   /** Builds the content URL from the exchanged token and moves to the ready state. */
   private final void exchangeSalesforceToken(SalesforceSessionToken response) {
      String tertiary = this.sessionConfig.getTertiary();
      String note = this.sessionConfig.getNote();
      // A null note makes this check throw, and no Ready state is published.
      Intrinsics.checkNotNull(note);
      String url = SalesforceUrls.INSTANCE.buildExchangeUrl(tertiary, note, response.getToken());
      // Ready gets the exchange URL with the extra value appended, and the primary address as its
      // session id.
      this.applyUpdate(state -> buildContentState(this, url, (FenraToPageState)state));
   }

   private final void trackEvent(CardOption eventPayload) {
      if (this.metricsEnabled) {
         // The submission is subscribed at once, and its subscription is added to the model's
         // disposables.
         RxExtensions.addTo(RxExtensions.subscribeWithLogOnMain(this.analytics.submitTransfer(eventPayload)), this.getDisposables());
      }
   }

   /** Tracks a failed token exchange and reports the page load as failed. */
   private final void handleTokenExchangeError(Throwable error) {
      String eventId = EventId.BANKS_OWN_CONTENT_TOKEN_EXCHANGE_FAILED.getEventId();
      // Only an HTTP error yields a status code; for any other error the status is null and only
      // the message is reported.
      HttpException httpError = error instanceof HttpException ? (HttpException)error : null;
      Integer statusCode = httpError != null ? Integer.valueOf(httpError.code()) : null;
      String tertiary = this.sessionConfig.getTertiary();
      String message = error.getMessage();
      this.trackEvent(new CardOption(eventId, statusCode, tertiary, message, (String)null, (String)null, (String)null, 112, (kotlin.jvm.internal.DefaultConstructorMarker)null));
      this.trackLoadError();
   }

   /** Sends a micro frontend load event when load tracking is enabled. */
   private final void trackLoadEvent(String zalneRiaName, LoadingStatus status, String timeLoadStart, String timeLoadFinish) {
      if (this.loadTrackingEnabled) {
         ZalneRiaLoadEventContext context = new ZalneRiaLoadEventContext((String)null, zalneRiaName);
         ZalneRiaLoadEventMetrics metrics = new ZalneRiaLoadEventMetrics(timeLoadStart, timeLoadFinish, status);
         // The event is sent on the IO scheduler and observed on the main thread with no
         // callbacks; the subscription is still bound so it can be disposed.
         Disposable disposable = this.loadEventSender.load(new ZalneRiaLoadEvent(context, metrics)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
         Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(8534));
         this.bindDisposable(disposable);
      }
   }

   /** Tracks that the content was opened. */
   private final void trackOpen(String originUrl) {
      String eventId = EventId.BANKS_OWN_CONTENT_OPEN.getEventId();
      // Opening through openContent always reports status 200; trackOpenWithStatus reports a code
      // chosen by the caller.
      Integer statusCode = Integer.valueOf(200);
      String primary = this.sessionConfig.getPrimary();
      this.trackEvent(new CardOption(eventId, statusCode, originUrl, (String)null, (String)null, primary, (String)null, 88, (kotlin.jvm.internal.DefaultConstructorMarker)null));
   }

   /** Reports the current page load as failed. */
   private final void trackLoadError() {
      String url;
      // The event uses the id generated at construction as its start value and a freshly generated
      // id as its finish value.
      if ((url = this.currentUrl) != null) {
         LoadingStatus status = LoadingStatus.ERROR;
         String finishId = ZalneRiaLoadEventMetrics.Companion.generateId();
         this.trackLoadEvent(url, status, this.loadMetricsId, finishId);
      }

   }

   public FenraToPageViewModel(PaymentRepository analytics, TokenExchangeSource salesforceService, ZalneRiaLoader loadEventSender, KeyValueCache loginModel, DeviceProfile sessionConfig, NotificationsRepository notificationsRepository) {
      // The screen starts as Empty until the source branch below publishes Ready or the token
      // exchange completes.
      super(FenraToPageState.Empty.INSTANCE);
      Intrinsics.checkNotNullParameter(analytics, StringLookup.resolveString(8524));
      Intrinsics.checkNotNullParameter(salesforceService, StringLookup.resolveString(8525));
      Intrinsics.checkNotNullParameter(loadEventSender, StringLookup.resolveString(8526));
      Intrinsics.checkNotNullParameter(loginModel, StringLookup.resolveString(8527));
      Intrinsics.checkNotNullParameter(sessionConfig, StringLookup.resolveString(8528));
      Intrinsics.checkNotNullParameter(notificationsRepository, StringLookup.resolveString(8529));
      this.analytics = analytics;
      this.salesforceService = salesforceService;
      this.loadEventSender = loadEventSender;
      this.loginModel = loginModel;
      this.sessionConfig = sessionConfig;
      this.notificationsRepository = notificationsRepository;
      this.eventChannel = new ConsumableLiveData();
      this.loadMetricsId = StringLookup.resolveString(8530);
      this.currentUrl = this.sessionConfig.getPrimary();
      // This generated id replaces the text set just above and is the start value that
      // trackLoadError later reports.
      this.loadMetricsId = ZalneRiaLoadEventMetrics.Companion.generateId();
      String url = this.currentUrl;
      // Cached notifications are looked up by the primary address before the content load starts.
      if (url != null) {
         this.loadCachedNotifications(url);
      }

      DeviceProfile profile = this.sessionConfig;
      Source source = profile.getSource();
      // A ValueDestination source needs a token exchange before the URL is known. A
      // SingletonDestination loads the content address directly. Any other Source subtype throws
      // NoWhenBranchMatchedException and stops construction.
      if (source instanceof Source.ValueDestination) {
         this.requestSalesforceToken();
      } else {
         if (!(source instanceof Source.SingletonDestination)) {
            throw new NoWhenBranchMatchedException();
         }

         this.applyUpdate(state -> contentStateFor(this, (FenraToPageState)state));
      }

   }

   static {
      TAG = FenraToPageViewModel.class.getSimpleName();
   }

   /**
    * Static forwarders to private members and fields, each taking the model as its first argument.
    */
   public static final void dispatchState(FenraToPageViewModel viewModel, Function1 update) {
      viewModel.applyUpdate(update);
   }

   public static final DeviceProfile getSessionConfig(FenraToPageViewModel viewModel) {
      return viewModel.sessionConfig;
   }

   public static final String getTag() {
      return TAG;
   }

   public static final KeyValueCache getLoginModel(FenraToPageViewModel viewModel) {
      return viewModel.loginModel;
   }

   public static final void onTokenError(FenraToPageViewModel viewModel, Throwable error) {
      viewModel.handleTokenExchangeError(error);
   }

   public static final boolean isRetryable(FenraToPageViewModel viewModel, Throwable error) {
      return viewModel.isRecoverableError(error);
   }

   public static final void onTokenReceived(FenraToPageViewModel viewModel, SalesforceSessionToken token) {
      viewModel.exchangeSalesforceToken(token);
   }

   /**
    * Each state builder below ignores the state it receives and returns a new one; the five that
    * return Idle differ only in name.
    */
   private static final FenraToPageState dismissedState(FenraToPageState it) {
      return FenraToPageState.Dismissed.INSTANCE;
   }

   private static final FenraToPageState buildContentState(FenraToPageViewModel viewModel, String url, FenraToPageState it) {
      String contentUrl = viewModel.appendSessionParam(url);
      return new FenraToPageState.Ready(contentUrl, viewModel.sessionConfig.getPrimary());
   }

   private static final FenraToPageState contentStateFor(FenraToPageViewModel viewModel, FenraToPageState it) {
      // Used when no token exchange is needed: the content address itself, with any extra value
      // appended, becomes the Ready URL.
      return new FenraToPageState.Ready(viewModel.appendSessionParam(viewModel.sessionConfig.getTertiary()), viewModel.sessionConfig.getPrimary());
   }

   private static final FenraToPageState messageState(String message, FenraToPageState it) {
      return new FenraToPageState.Message2(message);
   }

   private static final FenraToPageState backToIdle(FenraToPageState it) {
      return FenraToPageState.Idle.INSTANCE;
   }

   private static final FenraToPageState clearContent(FenraToPageState it) {
      return FenraToPageState.Idle.INSTANCE;
   }

   private static final FenraToPageState resetToIdle(FenraToPageState it) {
      return FenraToPageState.Idle.INSTANCE;
   }

   private static final FenraToPageState clearLoading(FenraToPageState it) {
      return FenraToPageState.Idle.INSTANCE;
   }

   private static final FenraToPageState clearOnClose(FenraToPageState it) {
      return FenraToPageState.Idle.INSTANCE;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }
   }

   /** Shows the error screen with the given error code. */
   public final void handleError(String errorCode) {
      Intrinsics.checkNotNullParameter(errorCode, "errorCode");
      // The error code is shown as a Message2 state, the same kind of state that a recoverable
      // token failure produces.
      this.showMessage(errorCode);
   }

   /** Loads the content again, the way it was first loaded. */
   public final void retry() {
      // Follows the constructor's branch, except that any source other than ValueDestination loads
      // directly instead of throwing.
      if (this.sessionConfig.getSource() instanceof Source.ValueDestination) {
         this.requestSalesforceToken();
      } else {
         this.applyUpdate(state -> contentStateFor(this, (FenraToPageState) state));
      }
   }

   /** Tracks an error in the content, with its description. */
   public final void trackContentError(String detail) {
      this.trackErrorWithDetail(detail);
   }

   /** The page finished loading: it is tracked as opened and shown. */
   public final void trackPageError(String url) {
      // Delegates to openContent, so it reports an open event with status 200 for the URL and
      // moves the state to Idle.
      this.openContent(url);
   }
}
