package dk.weldabex.android.mb1.common.util

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsIntent
import belnora.StringLookup
import app.logging.AppLog

/**
 * Provides utility functions for browser and custom tabs.
 */
object CustomTabsHelper {

    private val TAG = CustomTabsHelper::class.java.simpleName
    private val chromeBrowser = Browser.CHROME
    private val samsungBrowser = Browser.SAMSUNG

    // Clear stored browser preference
    private fun clearPreferences(context: Context) {
        val sp = getPreferences(context)
        // clear() removes every key in this preferences file, not only the browser entry.
        sp?.edit()?.clear()?.apply()
    }

    // Returns availability of browser
    @JvmStatic
    fun hasBrowser(context: Context): Boolean {
        // True only when a browser offering the custom tabs service is resolved, not merely when
        // any browser is installed.
        val browserPackage = resolveBrowserPackage(context)
        return !browserPackage.isNullOrBlank()
    }

    // Returns the browser stored in shared preferences
    private fun getBrowserFromSharedPrefs(context: Context): Browser? {
        val sp = getPreferences(context)
        val spBrowser = sp?.getString(StringLookup.resolveString(22917), null)
        // Gives null when nothing is stored or the stored package matches no Browser entry.
        val selectedBrowser = Browser.values().find { it.packageName == spBrowser }
        AppLog.logDebug(TAG, StringLookup.resolveString(22918) + selectedBrowser)
        return selectedBrowser
    }

    // Returns list of packages of available browsers
    private fun getBrowserPackages(context: Context): List<String> {
        val uri = Uri.fromParts(StringLookup.resolveString(22921), StringLookup.resolveString(22920), null)
        val intent = Intent().setAction(StringLookup.resolveString(22919)).setData(uri)

        // Android 13 added the ResolveInfoFlags overload and deprecated the int one; both branches
        // produce the same list.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val resolveInfos: MutableList<ResolveInfo> = context.packageManager.queryIntentActivities(
                intent,
                PackageManager.ResolveInfoFlags.of(0x00010000) // MATCH_DEFAULT_ONLY
            )
            val xpand1: MutableList<ResolveInfo> = context.packageManager.queryIntentActivities(
                intent,
                PackageManager.ResolveInfoFlags.of(0x00020000) // MATCH_ALL
            )
            // Default-only matches come first and duplicates are kept, so firstOrNull in
            // resolveBrowserPackage prefers a default-only match.
            resolveInfos += xpand1
            resolveInfos.map { it.activityInfo.packageName }
        } else {
            val resolveInfos: MutableList<ResolveInfo> = context.packageManager.queryIntentActivities(
                intent,
                0x00010000
            ) // MATCH_DEFAULT_ONLY
            val xpand1: MutableList<ResolveInfo> = context.packageManager.queryIntentActivities(
                intent,
                0x00020000
            ) // MATCH_ALL
            resolveInfos += xpand1
            resolveInfos.map { it.activityInfo.packageName }
        }
    }

    // Returns the SharedPreferences that hold the browser choice
    private fun getPreferences(context: Context): SharedPreferences? {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(StringLookup.resolveString(22925), 0)
    }

    // List all custom tabs browsers available on the device
    private fun getCustomTabsServicePackages(context: Context): List<String> {
        val activityIntent = Intent(StringLookup.resolveString(22927))

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.queryIntentServices(
                activityIntent,
                PackageManager.ResolveInfoFlags.of(PackageManager.GET_RESOLVED_FILTER.toLong())
            ).map { it.serviceInfo.packageName }
        } else {
            context.packageManager.queryIntentServices(
                activityIntent,
                PackageManager.GET_RESOLVED_FILTER
            ).map { it.serviceInfo.packageName }
        }
    }

    /**
     * Returns the package name of the selected provider.
     *
     * If no usable browser is stored, defaults to Chrome, then Samsung's browser. If neither are present, select any other.
     *
     *@param context Context
     *@return the package name of the selected provider or null
     */
    private fun resolveBrowserPackage(context: Context): String? {
        val browserPackages = getBrowserPackages(context)
        val customTabsServicePackages = getCustomTabsServicePackages(context)
        val selectedBrowser = getBrowserFromSharedPrefs(context)

        // Check for provider already set in Preferences.
        if (selectedBrowser != null) {
            // A stored choice is honoured only while that package still offers the custom tabs
            // service; being installed is not enough.
            if (customTabsServicePackages.contains(selectedBrowser.packageName)) {
                return selectedBrowser.packageName
            }
            // Browser that was previously used is no longer available on the device,
            // we clear the preference.
            clearPreferences(context)
        }

        if (customTabsServicePackages.contains(chromeBrowser.packageName)) {
            return chromeBrowser.packageName
        }

        if (customTabsServicePackages.contains(samsungBrowser.packageName)) {
            return samsungBrowser.packageName
        }

        // Chrome or Samsung browser not found.
        // Choose from other available CustomTabs support browsers.
        return browserPackages.firstOrNull { provider: String ->
            customTabsServicePackages.contains(provider)
        }
    }

    // Launches the provided URL in a custom tab using the provided CustomTabsIntent.
    @JvmStatic
    fun launchInCustomTab(context: Context, url: String, customTabsIntent: CustomTabsIntent) {
        // Resolve which browser package to use.
        val packageToUse = resolveBrowserPackage(context)

        // With no resolvable browser nothing is launched and no error is raised; hasBrowser lets
        // callers check first.
        if (null != packageToUse) {
            customTabsIntent.intent.setPackage(packageToUse)
            customTabsIntent.launchUrl(context, Uri.parse(url))
        }
    }

    /** The names the open-banking page calls: [hasBrowser] and [launchInCustomTab]. */
    fun isSupported(context: Context): Boolean = hasBrowser(context)

    fun launch(context: Context, url: String, customTabsIntent: CustomTabsIntent) = launchInCustomTab(context, url, customTabsIntent)

    /** [launchInCustomTab] under the name the signing screen calls it by. */
    fun openUrl(context: Context, url: String, customTabsIntent: CustomTabsIntent) = launchInCustomTab(context, url, customTabsIntent)

    fun getBrowserToUse(context: Context): Browser? {
        val packageToUse = resolveBrowserPackage(context)
        // Null when nothing resolves or when the resolved package is neither CHROME nor SAMSUNG,
        // even though a custom tabs browser exists.
        return Browser.values().firstOrNull { it.packageName == packageToUse }
    }

    /**
     * Only builds the intent from the browser's package name; nothing is launched here.
     */
    fun createBrowserIntent(browser: Browser): Intent {
        return Intent(StringLookup.resolveString(22933)).apply {
            data = Uri.parse(StringLookup.resolveString(22934) + browser.packageName)
            `package` = StringLookup.resolveString(22935)
        }
    }

    /**
     * One entry per matching service package; the !! cannot fail because the filter admits only
     * packages of Browser entries.
     */
    fun getInstalledMitIDSupportedBrowsers(context: Context): List<Browser> {
        return getCustomTabsServicePackages(context)
            .filter { it == Browser.CHROME.packageName || it == Browser.SAMSUNG.packageName }
            .map { s -> Browser.values().firstOrNull { it.packageName == s }!! }
    }

    // The names the log-in screen's browser menu calls.

    fun getSelectedBrowser(context: Context): Browser? = getBrowserToUse(context)

    fun getInstalledBrowsers(context: Context): List<Browser> = getInstalledMitIDSupportedBrowsers(context)

    fun selectBrowser(context: Context, browser: Browser) = setBrowserPreference(context, browser)

    fun getInstallIntent(browser: Browser): Intent = createBrowserIntent(browser)

    fun setBrowserPreference(context: Context, browser: Browser) {
        // Only the Samsung choice is stored. Any other choice clears the preference, and with
        // nothing stored resolveBrowserPackage already tries Chrome first.
        if (browser == samsungBrowser) {
            AppLog.logDebug(TAG, StringLookup.resolveString(22939) + browser)
            getPreferences(context)
                ?.edit()
                ?.putString(StringLookup.resolveString(22940), browser.packageName)
                ?.apply()
        } else {
            clearPreferences(context)
        }
    }

    enum class Browser(val packageName: String) {
        CHROME("com.android.chrome"),
        SAMSUNG("com.sec.android.app.sbrowser")
    }
}
