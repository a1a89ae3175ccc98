/*
 * Serves as the Application class. It tracks every created activity that is not yet destroyed,
 * builds the per-process session objects in onCreate (response cache, timeout manager, user and
 * agent database), and hands them out through companion accessors. Those accessors cast any
 * Context's applicationContext back to this class. They only work after a full onCreate: when
 * NativeBridge2.isReady() is true, onCreate returns right after super.onCreate() and leaves the
 * lateinit fields unset, so reading them throws UninitializedPropertyAccessException. The many
 * companion aliases all forward to a handful of methods.
 */
package dk.weldabex.android.mb1.common.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Window
import dk.weldabex.android.mb1.base.ui.BottomBarActivity
import dk.weldabex.android.mb1.common.model.MobileUser
import dk.weldabex.android.mb1.common.util.datahelper.AgentDatabase
import dk.weldabex.android.mb1.common.util.datahelper.SortedAgentStore
import dk.weldabex.android.mb1.feature.login.login.model.SessionTimeoutManager
import app.di2.ServiceLocator
import belnora.GuardApplication
import belnora.NativeBridge2
import belnora.StringLookup
import app.logging.AppLog
import network.ResponseCache
import services.ServiceProvider
import startup.AppInitializer

/**
 *
 * Provides access to globally available components
 *
 * */
class MobilbankUtils : GuardApplication() {

    /**
     * Finishes every live BottomBarActivity and leaves other activities alone; with two stacked
     * tab screens and one settings screen, only the two tab screens finish.
     */
    fun closeBottomBarActivities() {
        // The list is copied under the lock, so finish() never changes the list being iterated and
        // the lock is not held while activities finish; finish() can later reach
        // onActivityDestroyed and remove entries.
        val toDestroy = synchronized(activities) {
            activities.toList()
        }

        // Activities that are already destroyed or finishing are skipped, so each one gets at most
        // one finish() call per pass.
        toDestroy.forEach { activity ->
            if (activity is BottomBarActivity && !activity.isDestroyed && !activity.isFinishing) {
                AppLog.logDebug(
                    StringLookup.resolveString(16032),
                    StringLookup.resolveString(16033) + activity.localClassName
                )
                activity.finish()
            }
        }
    }

    /**
     * These four fields are assigned only in the full path of onCreate, and the companion
     * accessors read them from the single application instance.
     */
    private lateinit var sessionHelper: ResponseCache

    private lateinit var dataHelper: AgentDatabase
    private lateinit var loginModel: SessionTimeoutManager
    private lateinit var user: MobileUser

    var currentTag: String? = null

    /** The domain the bank's own pages may use (a setting), as their screen is opened with it. */
    fun getIdentifier(): String? = getString(dk.weldabex.android.mb1.R.string.banks_own_pages_domain)

    private var testMode = false

    /**
     * The early return skips everything below it, including activity tracking and ServiceLocator
     * registration; shouldFinish reports the same isReady() value so screens can close in that
     * case.
     */
    override fun onCreate() {
        if (NativeBridge2.isReady()) {
            super.onCreate()
            return
        }
        super.onCreate()

        // Track all live activities
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // Together with onActivityCreated, this keeps activities equal to the set of created
            // but not yet destroyed activities; both callbacks lock on the list because
            // closeBottomBarActivities reads it from the caller's thread.
            override fun onActivityDestroyed(activity: Activity) {
                synchronized(activities) {
                    activities.remove(activity)
                }
            }

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                synchronized(activities) {
                    activities.add(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
        })

        sessionHelper = ResponseCache()
        loginModel = SessionTimeoutManager(this)
        user = MobileUser()
        // The locator keeps the first graph it is given; this Application's graph is the one (a
        // new process has none, a host that creates the Application again drops the old one).
        ServiceLocator.setInstance(null)
        ServiceLocator.register(ServiceProvider(this))

        dataHelper = AgentDatabase(this)

        // testMode stores the negation of isRunningInTest(), which compares only the direct
        // superclass of this class with Application.
        testMode = !isRunningInTest()
        // AppInitializer runs last, after the locator is registered and every field here has been
        // set.
        AppInitializer.initialize(this)
    }

    /** Starts the session's timeout once the user is logged in. */
    fun startSession() = loginModel.restartTimer()

    /** The sort order of the my-economy agents, kept in the agent database. */
    fun getSortedAgentStore(): SortedAgentStore = dataHelper.repository

    override fun onTerminate() {
        super.onTerminate()
        dataHelper.close()
    }

    /** What the session code reads through `MobilbankUtils.sessions`. */
    interface SessionStore {
        fun getUser(context: Context): MobileUser
        fun getSessionData(context: Context): MobileUser
        fun getSessionTimeoutManager(context: Context): SessionTimeoutManager
    }

    companion object : SessionStore {
        // Runs once when the class is loaded
        init {
            // Companion state lives in the outer class's static initializer, so load() has run
            // before any MobilbankUtils instance exists and before onCreate calls isReady().
            NativeBridge2.load()
        }

        /**
         * Returns the ResponseCache built in onCreate; there is one per application instance.
         */
        fun getSessionHelper(context: Context): ResponseCache {
            return getInstance(context).sessionHelper
        }

        @JvmStatic
        fun getDataHelper(context: Context): AgentDatabase {
            return getInstance(context).dataHelper
        }

        @JvmStatic
        fun getInstance(context: Context): MobilbankUtils {
            // Every accessor in this companion goes through this cast, so it throws
            // ClassCastException if the process's application object is some other class.
            return context.applicationContext as MobilbankUtils
        }

        @JvmStatic
        override fun getUser(context: Context): MobileUser {
            return getInstance(context).user
        }

        @JvmStatic
        fun getLoginModel(context: Context): SessionTimeoutManager {
            return getInstance(context).loginModel
        }

        @JvmStatic
        fun isAuthorized3(context: Context, request: Int): Boolean {
            // The request number is passed unchanged to MobileUser.isAuthorized on the user
            // created in onCreate.
            return getUser(context).isAuthorized(request)
        }

        fun isRunningInTest(): Boolean {
            return MobilbankUtils::class.java.superclass != Application::class.java
        }

        @JvmStatic
        fun isTestMode(context: Context): Boolean {
            return getInstance(context).testMode
        }

        @JvmStatic
        fun hideOverlayWindows(window: Window) {
            // Window.setHideOverlayWindows exists from API 31, the first level above R; on older
            // devices this method does nothing.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                window.setHideOverlayWindows(true)
            }
        }

        // The other names that callers use for the members above.

        @JvmField val companion: Companion = this
        /**
         * Typed as SessionStore, this view exposes only getUser, getSessionData and
         * getSessionTimeoutManager, while companion and windowSecurity expose everything.
         */
        @JvmField val sessions: SessionStore = this
        @JvmField val windowSecurity: Companion = this

        /**
         * All of these return the same MobileUser object created in onCreate, so a change made
         * through one name shows through every other.
         */
        @JvmStatic fun getMobileUser(context: Context) = getUser(context)
        @JvmStatic fun currentUser(context: Context) = getUser(context)
        @JvmStatic fun mobileUser(context: Context) = getUser(context)
        @JvmStatic fun getIdentity(context: Context) = getUser(context)
        @JvmStatic fun getSessionInfo(context: Context) = getUser(context)
        @JvmStatic fun getAppData(context: Context) = getUser(context)
        @JvmStatic override fun getSessionData(context: Context) = getUser(context)
        @JvmStatic fun getSession(context: Context) = getUser(context)
        @JvmStatic fun getUserInfo(context: Context) = getUser(context)
        @JvmStatic fun getAppState(context: Context) = getUser(context)
        @JvmStatic fun getUserSession(context: Context) = getUser(context)
        @JvmStatic fun getPreferences(context: Context) = getUser(context)
        @JvmStatic fun sortingTracker(context: Context) = getUser(context)
        @JvmStatic fun j(context: Context) = getUser(context)

        /**
         * Each of these forwards to isAuthorized3 with the same request number, so they always
         * agree.
         */
        @JvmStatic fun isAuthorized(context: Context, request: Int) = isAuthorized3(context, request)
        @JvmStatic fun isFeatureEnabled(context: Context, request: Int) = isAuthorized3(context, request)
        @JvmStatic fun isFeatureAvailable(context: Context, request: Int) = isAuthorized3(context, request)
        @JvmStatic fun isFunctionEnabled(context: Context, request: Int) = isAuthorized3(context, request)
        @JvmStatic fun isFunctionAvailable(context: Context, request: Int) = isAuthorized3(context, request)
        @JvmStatic fun isModuleEnabled(context: Context, request: Int) = isAuthorized3(context, request)
        @JvmStatic fun isVersionSupported(context: Context, request: Int) = isAuthorized3(context, request)
        @JvmStatic fun isSupportedVersion(context: Context, request: Int) = isAuthorized3(context, request)
        @JvmStatic fun hasPermission(context: Context, request: Int) = isAuthorized3(context, request)
        @JvmStatic fun hasPrivilege(context: Context, request: Int) = isAuthorized3(context, request)
        @JvmStatic fun l(context: Context, request: Int) = isAuthorized3(context, request)

        /** Whether the device runs at least the given API level. */
        @JvmStatic fun isAtLeastApi(context: Context, level: Int) = Build.VERSION.SDK_INT >= level
        /**
         * The context parameter is ignored and the answer depends only on Build.VERSION.SDK_INT;
         * for example, level 33 on an API 34 device gives true, and level 35 gives false.
         */
        @JvmStatic fun isSdkAtLeast(context: Context, level: Int) = isAtLeastApi(context, level)
        @JvmStatic fun isApiVersionCurrentOrBetterThan(context: Context, level: Int) = isAtLeastApi(context, level)
        @JvmStatic fun isSupported(context: Context, level: Int) = isAtLeastApi(context, level)

        /**
         * Each of these only calls hideOverlayWindows with the same window.
         */
        @JvmStatic fun secureWindow(window: Window) = hideOverlayWindows(window)
        @JvmStatic fun setupWindow(window: Window) = hideOverlayWindows(window)
        @JvmStatic fun configureWindow(window: Window) = hideOverlayWindows(window)
        @JvmStatic fun hideKeyboard(window: Window) = hideOverlayWindows(window)
        fun applyFlags(window: Window) = hideOverlayWindows(window)

        @JvmStatic fun getAgentDatabase(context: Context) = getDataHelper(context)
        fun getResponseCache(context: Context) = getSessionHelper(context)
        /**
         * Returns the same SessionTimeoutManager that startSession restarts.
         */
        override fun getSessionTimeoutManager(context: Context) = getLoginModel(context)

        /** A screen finishes at once where the app skipped its setup (see onCreate). */
        @JvmStatic fun shouldFinish(activity: Activity) = NativeBridge2.isReady()
    }

    /**
     * This list is initialised with the instance, before onCreate runs, so the lifecycle callbacks
     * can add to it from the first activity onward.
     */
    private val activities = ArrayList<Activity>()
}
