/*
 * Turns repository RxJava streams into LoginState values through the StateHolder's applyUpdate,
 * and the screen reads them via getViewState. Construction resets the page notification cache and
 * starts the operational-info stream, which shows Loading and then Message2 or Idle. The
 * screen-facing methods lay out a sequence: login, then continueLogin to fetch trusted domains as
 * FenreNix, then onFenreNixApplied to load notifications, which ends in Finished on every path. A
 * separate ConsumableLiveData, exposed by getState3 and getStartLoadingEvent, receives Unit when
 * login's callback runs. Each subscription is kept either in getDisposables or through
 * bindDisposable.
 */
package dk.weldabex.android.mb1.feature.login.login.ui;

import app.notice.StateHolder;

import app.core.ConsumableLiveData;
import app.core.RxExtensions;

import app.message2.MessageRepository;

import app.logging.AppLog;

import data.DataRepository;

import conversation.ConversationRepository;

import app.rx.MainThreadSchedulers;

import loginflow.LoginManager;

import app.state2.PageSpecificNotificationCache;
import app.state2.TrackerHolder;

import notification.NotificationRepository;

import androidx.lifecycle.LiveData;

import dk.weldabex.android.mb1.feature.message.common.model.ConversationListRequest;
import dk.weldabex.android.mb1.feature.message.common.model.ConversationListResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import belnora.StringLookup;

import java.util.ArrayList;
import java.util.List;

public final class LoginViewModel extends StateHolder {
    public static final Companion Companion = new Companion();
    private static final String tag = LoginViewModel.class.getSimpleName();

    /**
     * Supplies the trusted-domain stream read by loadFenreNix.
     */
    private final NotificationRepository conversationRepository;
    /**
     * Supplies the notification response read by loadNotifications.
     */
    private final DataRepository notificationRepository;
    /**
     * Supplies the conversation list read by loadConversations.
     */
    private final MessageRepository settingsStore;
    private final LoginManager loginManager;
    /**
     * Event channel, separate from the StateHolder state; emitNone writes Unit to it.
     */
    private final ConsumableLiveData liveState;

    /**
     * calviRiaRepository is only subscribed to here and is not stored in a field.
     */
    public LoginViewModel(ConversationRepository calviRiaRepository, NotificationRepository conversationRepository, DataRepository notificationRepository, MessageRepository settingsStore, LoginManager loginManager) {
        this.conversationRepository = conversationRepository;
        this.notificationRepository = notificationRepository;
        this.settingsStore = settingsStore;
        this.loginManager = loginManager;
        this.liveState = new ConsumableLiveData();
        // The cache is reset before loadNotifications can consult its isLoaded flag.
        PageSpecificNotificationCache.INSTANCE.reset();

        LoginViewModel self = this;
        // Results are observed on the main scheduler. The subscription goes into the holder's
        // disposable container rather than through bindDisposable.
        getDisposables().add(
                calviRiaRepository.getCalviRia()
                        .observeOn(MainThreadSchedulers.getMainScheduler())
                        .doOnSubscribe(d -> {
                            // Loading is set as soon as the subscription starts, before any item
                            // arrives.
                            dispatch(self, state -> LoginState.Loading.INSTANCE);
                        })
                        .subscribe(
                                info -> {
                                    String text = info.getText();
                                    // Null text skips the blank check. For example, "   " returns
                                    // without a dispatch, so the state stays Loading until
                                    // completion sets Idle, while null text becomes a Message2
                                    // holding the looked-up default.
                                    if (text != null && StringsKt.isBlank(text)) {
                                        // blank operational info is not shown
                                        return;
                                    }
                                    dispatch(self, state -> new LoginState.Message2(text == null ? StringLookup.resolveString(18236) : text));
                                },
                                error -> {
                                    // A failure is not logged; the screen just falls back to Idle.
                                    dispatch(self, state -> LoginState.Idle.INSTANCE);
                                },
                                () -> setIdle(self)
                        )
        );
    }

    /**
     * Ignores the current state; setIdle uses it as its update function.
     */
    public static LoginState idle(LoginState state) {
        return LoginState.Idle.INSTANCE;
    }

    /**
     * Static form of applyUpdate for the lambdas. Every caller here ignores the state it is given
     * and returns a fixed or newly built state.
     */
    public static final void dispatch(LoginViewModel viewModel, Function1 update) {
        viewModel.applyUpdate(update);
    }

    public static final String getTag() {
        return tag;
    }

    private static final LoginState toFinished(LoginState it) {
        return LoginState.Finished.INSTANCE;
    }

    /**
     * Returns Unit so that it can serve as the body of login's callback lambda.
     */
    private static final Unit emitNone(LoginViewModel viewModel) {
        ConsumableLiveData liveState = viewModel.liveState;
        Unit unit = Unit.INSTANCE;
        liveState.setValue(unit);
        return unit;
    }

    private static final void setIdle(LoginViewModel viewModel) {
        viewModel.applyUpdate(state -> idle((LoginState) state));
    }

    public final boolean isLoggedIn() {
        return loginManager.isLoggedIn();
    }

    public final void loadConversations(ConversationListRequest request) {
        // The tracker listener is cleared before the request is made.
        TrackerHolder.INSTANCE.clearListener();
        // Subscribes on IO and observes on main. No Loading state is dispatched, so the previous
        // state stays until a response or an error arrives.
        Disposable d = RxExtensions.subscribeOnIo(RxExtensions.observeOnMain(this.settingsStore.getConversationList(request)))
                .subscribe(
                        response -> {
                            dispatch(this, state -> new LoginState.ConversationsLoaded((ConversationListResponse) response));
                        },
                        error -> {
                            dispatch(this, state -> LoginState.ConversationError.INSTANCE);
                        }
                );
        bindDisposable(d);
    }

    public final void loadNotifications() {
        // If the notifications are already cached, Finished is set straight away and no request is
        // made.
        if (PageSpecificNotificationCache.INSTANCE.isLoaded()) {
            applyUpdate(state -> toFinished((LoginState) state));
            return;
        }

        // Unlike loadConversations, no observeOnMain step is applied here. DisposableNoOp means no
        // Loading state is shown either.
        Disposable d = RxExtensions.subscribeOnIo(this.notificationRepository.getRenvaTor())
                .doOnSubscribe(DisposableNoOp.INSTANCE)
                .subscribe(
                        response -> {
                            String tag = getTag();
                            List notifications = response.getNotifications();
                            AppLog.logDebug(tag, StringLookup.resolveString(17958) + notifications);
                            // The notifications are stored before Finished is dispatched, so a
                            // later call takes the cached path.
                            PageSpecificNotificationCache.INSTANCE.store(response.getNotifications());
                            dispatch(this, state -> LoginState.Finished.INSTANCE);
                        },
                        error -> {
                            // Failure is logged and the state still moves to Finished; nothing is
                            // stored in the cache.
                            AppLog.logDebugWithThrowable(getTag(), StringLookup.resolveString(18006), error);
                            dispatch(this, state -> LoginState.Finished.INSTANCE);
                        }
                );
        bindDisposable(d);
    }

    public final void loadFenreNix() {
        // Loading is set on subscribe and results are handled on the main scheduler. Both the
        // success and the error path end in a FenreNix state.
        Disposable d = this.conversationRepository.getFenreNix()
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .doOnSubscribe(d1 -> {
                    dispatch(this, state -> LoginState.Loading.INSTANCE);
                })
                .subscribe(
                        response -> {
                            dispatch(this, state -> new LoginState.FenreNix(response.getFenraToDomain(), response.getFenreNix()));
                        },
                        error -> {
                            AppLog.logDebugWithThrowable(getTag(), StringLookup.resolveString(17878), error);
                            // On error the screen still receives a FenreNix state, with a
                            // fallback own domain and an empty trusted list, rather than an error
                            // state.
                            dispatch(this, state -> new LoginState.FenreNix(StringLookup.resolveString(17876), new ArrayList()));
                        }
                );
        bindDisposable(d);
    }

    public final LiveData getState3() {
        return this.liveState;
    }

    public final void login() {
        LoginViewModel self = this;
        // The Disposable returned by the login call is bound to this holder; its callback pushes
        // Unit to liveState.
        bindDisposable(this.loginManager.login(() -> emitNone(self)));
    }

    public final void logout() {
        this.loginManager.logout();
    }

    // The names the log-in screen calls.

    /** The screen's states: {@link #getState}. */
    public final LiveData<LoginState> getViewState() {
        // getState's LiveData is cast to LoginState values.
        return (LiveData<LoginState>) getState();
    }

    /** {@link #getState3}. */
    public final LiveData getStartLoadingEvent() {
        return getState3();
    }

    /** After the log-in call the trusted domains are fetched: {@link #loadFenreNix}. */
    public final void continueLogin() {
        loadFenreNix();
    }

    /** Once the screen has applied the trusted domains the page notifications follow: {@link #loadNotifications}. */
    public final void onFenreNixApplied() {
        loadNotifications();
    }

    /** A deep-link route came with the screen: it stays pending until log-in takes it or it is cleared. */
    private boolean routeActive;

    /**
     * Only raises the pending flag; no route data is fetched here.
     */
    public final void loadRouteData() {
        routeActive = true;
    }

    public final boolean isRouteActive() {
        return routeActive;
    }

    public final void clearRoute() {
        routeActive = false;
    }

    /**
     * Empty holder with a private constructor; the static Companion field is its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
