/*
 * Configures the BridgeConfig SDK and answers its load requests with a token obtained from the
 * consents endpoint. `initialize` stores the activity, resets the refresh counter and either
 * builds the SDK configuration or, when `j()` reports true, only updates the language. The SDK
 * calls `setCallbackAndRefresh`, which stores its LoadCallback and starts one consents
 * subscription whose result `TokenCallback` maps onto `a`, `b` or `c`. `callback`, `disposable`,
 * `fragment` and `retryCount` are shared by all these paths, and `reset` clears them on the main
 * thread.
 */
package dk.weldabex.android.mb1.feature.subscriptions

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import api.SubscriptionService
import com.cytezo.fintechbridge.BridgeConfig
import com.cytezo.fintechbridge.h_2
import dk.weldabex.android.mb1.R
import dk.weldabex.android.mb1.common.model.MobileUser
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.feature.subscriptions.model.CytezoToken
import dk.weldabex.android.mb1.framework.network.exception.UnauthorizedException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiConsumer
import java.util.concurrent.atomic.AtomicInteger
import app.core.AppLanguage
import app.logging.AppLog
import subscription.SubscriptionRepositoryImpl
import repository.ConsentSource
import subscription.ConsentStoreProvider
import app.di2.ServiceLocator
import app.state2.SyncAppStore.INSTANCE as SyncAppStore
import belnora.StringLookup

/**
 * The counter is checked before it is incremented, so counts 0, 1 and 2 start a subscription and a
 * fourth load request after one `initialize` does nothing.
 */
private const val MAX_RETRY_COUNT = 3

object SubscriptionHelper {
    /**
     * Set to zero in `initialize` and incremented once for each subscription started, whether its
     * fetch then succeeds or fails.
     */
    private val retryCount = AtomicInteger(0)
    /**
     * Read when the result arrives rather than when subscribing, so a callback stored after the
     * subscription started is the one that gets answered.
     */
    private var callback: BridgeConfig.LoadCallback? = null
    private var subscriptionClient: ConsentSource? = null
    /**
     * At most one consents subscription is kept, because each new one and `clearState` dispose the
     * previous one.
     */
    private var disposable: Disposable? = null
    /**
     * Set only in `initialize`; until then `refreshSubscription` receives null and returns without
     * answering.
     */
    private var fragment: FragmentActivity? = null
    private var userId: String? = null

    /**
     * The user's authentication is checked again on delivery and before the token. A user logged
     * out since subscribing gets `b` even when a token arrived. A result with neither token nor
     * error matches no branch and answers nothing.
     */
    @Suppress("UPPER_BOUND_VIOLATED") // RxJava 3 marks the type parameters non-null; the results come in nullable
    private class TokenCallback(private val user: MobileUser) : BiConsumer<CytezoToken?, Throwable?> {
        override fun accept(token: CytezoToken?, e: Throwable?) {
            when {
                !user.isAuthenticated() -> callback?.b()
                token?.token != null -> callback?.a(token.token)
                e is UnauthorizedException -> callback?.b()
                e != null -> callback?.c()
            }
        }
    }

    /**
     * Null before the first load request and after `b` has been called from `refreshSubscription`
     * or `clearState`.
     */
    @JvmStatic
    fun getCallback(): BridgeConfig.LoadCallback? = callback

    /**
     * Maps each looked-up key to a colour resolved against the given context, 17 entries in all;
     * if two keys were equal, the later entry would win.
     */
    private fun buildSubscriptionParams(context: Context) = mapOf(
        StringLookup.get(22319) to getColorHexString(context, R.color.m),
        StringLookup.get(22320) to getColorHexString(context, R.color.g),
        StringLookup.get(22321) to getColorHexString(context, R.color.f),
        StringLookup.get(22322) to getColorHexString(context, R.color.j),
        StringLookup.get(22323) to getColorHexString(context, R.color.k),
        StringLookup.get(22324) to getColorHexString(context, R.color.i),
        StringLookup.get(22325) to getColorHexString(context, R.color.o),
        StringLookup.get(22326) to getColorHexString(context, R.color.n),
        StringLookup.get(22327) to getColorHexString(context, R.color.h),
        StringLookup.get(22328) to getColorHexString(context, R.color.q),
        StringLookup.get(22329) to getColorHexString(context, R.color.l),
        StringLookup.get(22330) to getColorHexString(context, R.color.p),
        StringLookup.get(22331) to getColorHexString(context, R.color.d),
        StringLookup.get(22332) to getColorHexString(context, R.color.c),
        StringLookup.get(22333) to getColorHexString(context, R.color.z),
        StringLookup.get(22334) to getColorHexString(context, R.color.y),
        StringLookup.get(22335) to getColorHexString(context, R.color.v)
    )

    /**
     * Uses the synced production URL only while `hasValidUntil()` holds and the value is non-null;
     * otherwise it falls back to the looked-up default.
     */
    private fun getBaseUrl() = SyncAppStore.takeIf { it.hasValidUntil() }
        ?.syncResponse?.cytezoBaseurlProd
        ?: StringLookup.get(22336)

    // Drops the leading alpha byte of the ARGB hex value
    private fun getColorHexString(context: Context, colorResId: Int): String =
        Integer.toHexString(ContextCompat.getColor(context, colorResId)).substring(2).let { colorStr ->
            StringLookup.get(22339) + colorStr
        }

    private fun refreshSubscription(activity: FragmentActivity?) {
        AppLog.logDebug(
            StringLookup.get(22342),
            StringLookup.get(22340) + retryCount + StringLookup.get(22341) + activity?.componentName
        )
        // If any guard fails, the method returns with the callback still stored and unanswered.
        if (activity != null && !activity.isDestroyed &&
            activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
            retryCount.get() < MAX_RETRY_COUNT
        ) {
            val user = MobilbankUtils.getMobileUser(activity)
            val consent = user.consentSubscriptions
            // A user who is logged out, or whose consent is missing or not accepted, falls through
            // to the immediate `b` answer below.
            if (user.isAuthenticated() && consent != null && consent.isCytezoAccepted()) {
                userId = user.userId
                // Counting happens before subscribing, so failed fetches use up the budget too.
                retryCount.incrementAndGet()
                val context = activity.applicationContext
                subscriptionClient = SubscriptionRepositoryImpl(
                    activity,
                    ConsentStoreProvider.getInstance(context),
                    ServiceLocator.getInstance().create(SubscriptionService::class.java)
                )
                // Without this dispose, an older stream could deliver a second answer to the same
                // shared callback.
                disposable?.dispose()
                // `TokenCallback` therefore runs on the main thread, the same thread `clearState`
                // runs on.
                disposable = subscriptionClient?.consents()
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(TokenCallback(user))
                // Leaves the callback set so that `TokenCallback` can answer it.
                return
            }
            // Answers the request right away and drops the callback so it is not answered twice.
            callback?.b()
            callback = null
        }
    }

    /**
     * Passed to `initialize`'s result callback.
     */
    enum class InitializationResult {
        SUCCESS,
        ERROR
    }

    @JvmStatic
    fun reset() {
        AppLog.logDebug(
            StringLookup.get(22344),
            StringLookup.get(22345)
        )
        // Posting moves the clearing onto the main thread, after work already queued there, so
        // `reset` returns before the state is cleared.
        Handler(Looper.getMainLooper()).post {
            clearState()
        }
    }

    /**
     * Calls `b` before clearing so that a pending request still gets an answer. `retryCount` is
     * not touched; only `initialize` resets it.
     */
    private fun clearState() {
        fragment = null
        callback?.b()
        callback = null
        disposable?.dispose()
        disposable = null
    }

    /**
     * Handed to the SDK builder through `h`. A callback it replaces is dropped without being
     * answered.
     */
    private fun setCallbackAndRefresh(key: String, loadCallback: BridgeConfig.LoadCallback) {
        callback = loadCallback
        refreshSubscription(fragment)
    }

    /**
     * SUCCESS is reported at once, before any subscription has started.
     */
    fun initialize(activity: FragmentActivity, resultCallback: (InitializationResult) -> Unit) {
        try {
            retryCount.set(0) // Reset retry count on new initialization
            val context = activity.applicationContext
            fragment = activity
            val cytezo = BridgeConfig.i()
            if (!cytezo.j()) {
                // Passes the base URL, the language code, the colour map, two true flags, a new
                // `h_2` and the loader reference, then calls `a()`.
                cytezo.w()
                    .d(getBaseUrl())
                    .f(AppLanguage.currentLocale().language)
                    .e(buildSubscriptionParams(context))
                    .b(true)
                    .c(true)
                    .g(h_2())
                    .h(::setCallbackAndRefresh).a()
            } else {
                cytezo.u(AppLanguage.currentLocale().language)
            }
            resultCallback(InitializationResult.SUCCESS)
        } catch (e: Exception) {
            val errorMessage = e.localizedMessage
            AppLog.logDebug(StringLookup.get(22351), StringLookup.get(22350) + errorMessage)
            resultCallback(InitializationResult.ERROR)
        }
    }
}
