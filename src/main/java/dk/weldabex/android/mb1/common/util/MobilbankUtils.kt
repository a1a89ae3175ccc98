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
import dk.weldabex.android.mb1.feature.login.login.model.SessionTimeoutManager
import di.ServiceLocator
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

    fun closeBottomBarActivities() {
        // Copy under the lock and finish outside it, because the lifecycle callbacks modify this
        // list and iterating it directly could throw ConcurrentModificationException.
        val toDestroy = synchronized(activities) {
            activities.toList()
        }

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

    private lateinit var sessionHelper: ResponseCache

    private lateinit var dataHelper: AgentDatabase
    private lateinit var loginModel: SessionTimeoutManager
    private lateinit var user: MobileUser

    var currentTag: String? = null

    private var testMode = false

    override fun onCreate() {
        // When ready, only the superclass setup runs. The lateinit fields then stay unset, and the
        // static getters throw if called.
        if (NativeBridge2.isReady()) {
            super.onCreate()
            return
        }
        super.onCreate()

        // Track all live activities
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(activity: Activity) {
                // Every access to the list holds its lock, keeping the snapshot in
                // closeBottomBarActivities consistent.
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
        ServiceLocator.register(ServiceProvider(this))

        dataHelper = AgentDatabase(this)

        testMode = !isRunningInTest()
        AppInitializer.initialize(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated processes, so on devices the database is not
        // closed here.
        dataHelper.close()
    }

    companion object {
        // Runs once when the class is loaded
        init {
            // Runs before any instance exists, so the library is loaded by the time onCreate
            // queries NativeBridge2.isReady.
            NativeBridge2.load()
        }

        fun getSessionHelper(context: Context): ResponseCache {
            return getInstance(context).sessionHelper
        }

        @JvmStatic
        fun getDataHelper(context: Context): AgentDatabase {
            return getInstance(context).dataHelper
        }

        fun getInstance(context: Context): MobilbankUtils {
            // Throws ClassCastException if the application context is not a MobilbankUtils.
            return context.applicationContext as MobilbankUtils
        }

        @JvmStatic
        fun getUser(context: Context): MobileUser {
            return getInstance(context).user
        }

        @JvmStatic
        fun getLoginModel(context: Context): SessionTimeoutManager {
            return getInstance(context).loginModel
        }

        @JvmStatic
        fun isAuthorized3(context: Context, request: Int): Boolean {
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
            // setHideOverlayWindows exists from API 31, so "> R" is the same as ">= S".
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                window.setHideOverlayWindows(true)
            }
        }
    }

    /**
     * Property initialisers run in the constructor, so this list exists before onCreate even
     * though it is declared last.
     */
    private val activities = ArrayList<Activity>()
}
