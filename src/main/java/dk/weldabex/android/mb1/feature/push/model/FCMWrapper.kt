package dk.weldabex.android.mb1.feature.push.model

import io.reactivex.rxjava3.core.Single
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.util.Base64
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import app.core.AppLanguage
import app.logging.AppLog
import notifications.NotificationStatus
import app.res.BoolResIds
import push.PushSubscribeTask
import push.PushUnsubscribeTask
import belnora.StringLookup
import java.nio.charset.StandardCharsets

class FCMWrapper(private val context: Context) {
    private val featureEnabled = context.resources.getBoolean(BoolResIds.use_push_notifications)

    /**
     * Returns the stored token while counting how many times it has been handed out; an empty
     * string comes back when either the token or the key hash is empty, and the counter is left
     * untouched then.
     */
    private fun getTokenAndCountRetries(): String {
        val sharedPreferences = getPrefs(context)
        val token = sharedPreferences.getString(StringLookup.a(8714), StringLookup.a(8715))
            ?: StringLookup.a(8715)
        val keyHash = sharedPreferences.getString(StringLookup.a(8716), StringLookup.a(8715))
            ?: StringLookup.a(8715)

        if (token.isNotEmpty() && keyHash.isNotEmpty()) {
            val key = StringLookup.a(8717)
            val previousValue = sharedPreferences.getInt(key, 0)
            val updatedValue = previousValue + 1

            AppLog.logDebug(TAG, StringLookup.a(8718) + updatedValue)
            val editor = sharedPreferences.edit()
            // On the fifth call in a row the stored token is cleared and the counter goes back to
            // 0, so calls 1 to 4 store 1 to 4 and call 5 stores 0; call 5 still returns the token
            // read before the clear.
            if (updatedValue >= 5) {
                AppLog.logDebug(TAG, StringLookup.a(8719))
                editor.putString(
                    StringLookup.a(8714),
                    StringLookup.a(8715)
                )
            }

            // The clear above and this counter write share one editor and are applied together.
            editor.putInt(key, if (updatedValue >= 5) 0 else updatedValue)
            editor.apply()
            return token
        }
        return StringLookup.a(8715)
    }

    /**
     * Retrieves the shared preferences for the push notification.
     */
    private fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(StringLookup.a(8720), Context.MODE_PRIVATE)


    enum class State {
        /**
         * A completed state inside the use case.
         */
        COMPLETED,

        /**
         * State that indicates that a popup should be shown.
         */
        SHOW_POPUP
    }

    /**
     * This function finds FCM token stored as SharedPreference.
     *
     * @return FCM token stored in shared preferences, or null if not stored.
     */
    private val storedToken: String?
        get() = context.getSharedPreferences(StringLookup.a(8722), Context.MODE_PRIVATE)
            ?.getString(StringLookup.a(8723), null)

    /**
     * This function checks if stored language is the same as the app locale language that is used by the app.
     */
    private fun isLanguageUnchanged(): Boolean {
        val prefs = getPrefs(context)
        val key = StringLookup.a(8724)
        // A missing key counts as changed, so the very first subscribe always passes the language
        // part of the check.
        return prefs.contains(key) && prefs.getString(
            key,
            StringLookup.a(8725)
        ) == AppLanguage.currentLocale().language
    }

    /**
     * This function stores the current language setting used by the app.
     */
    private fun saveLanguage() {
        val prefs = getPrefs(context)
        val editor = prefs.edit()
        editor.putString(StringLookup.a(8724), AppLanguage.currentLocale().language)
        editor.apply()
    }

    /**
     * Checks if the use has registered a FCM token.
     *
     * @return boolean true if the user has registered a FCM token.
     */
    fun hasToken(): Boolean = storedToken != null

    /**
     * Checks if the current user matches the stored user id while notifications are not enabled.
     *
     * @return true if the stored user id matches and notifications are not enabled.
     */
    private fun isUserVerifiedOnDevice(): Boolean {
        val verified =
            MobilbankUtils.getUser(context).userId?.let {
                matchesStoredUserId(it)
            }
        // A missing user id counts as not verified.
        return (verified ?: false) && !NotificationStatus.isEnabled(context)
    }

    /**
     * Clear the current PushPreferences
     * @param context the context, used to access the preferences
     */
    fun clearState(context: Context) {
        val updatedPrefs = getPrefs(context)

        // The token is read from a different preferences file than getPrefs, so it is copied
        // across into the push preferences.
        val token = context.getSharedPreferences(StringLookup.a(8722), Context.MODE_PRIVATE)
            .getString(StringLookup.a(8723), null)

        val edit = updatedPrefs.edit()
        edit.putString(StringLookup.a(8746), token)
        edit.putString(StringLookup.a(8748), StringLookup.a(8732))
        edit.putString(StringLookup.a(8716), StringLookup.a(8732))

        edit.putInt(StringLookup.a(8717), 0)
        edit.putInt(StringLookup.a(8735), 0)
        edit.putInt(StringLookup.a(8736), 0)
        edit.apply()
    }

    /**
     * This function checks if the provided user ID matches the one stored in SharedPreferences.
     *
     * @param userId The user ID to verify.
     * @return `true` if the provided user ID matches the stored user ID; `false` otherwise or if no user ID is given.
     */
    fun matchesStoredUserId(userId: String?): Boolean {
        if (userId == null) {
            return false
        }

        val prefs = getPrefs(context)
        val storedBase64 = prefs.getString(StringLookup.a(8737), null)

        if (storedBase64.isNullOrEmpty()) {
            return false
        }

        return try {
            // Base64.decode throws IllegalArgumentException on malformed input; the catch turns
            // that into a mismatch instead of a crash.
            val decodedBytes = Base64.decode(storedBase64, Base64.DEFAULT)
            val decodedUserId = String(decodedBytes, StandardCharsets.UTF_8)
            decodedUserId == userId
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Gets the app version from the apk and returns its numeric parts.
     * @param context the context, used to access the package manager
     */
    fun getAppVersionParts(context: Context): IntArray? {
        // A missing package and a null versionName both log and return null, and callers must
        // handle that null.
        val version: String = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            AppLog.logError(TAG, StringLookup.a(8745) + e)
            return null
        } ?: run {
            AppLog.logError(TAG, StringLookup.a(8740))
            return null
        }

        val cleanVersion = version.replace(StringLookup.a(8741), StringLookup.a(8742))

        // trimTrailingEmpty drops empty pieces only at the end, so an empty piece in the middle is
        // kept and toInt below would throw on it.
        val parts = trimTrailingEmpty(Regex(StringLookup.a(8743)).split(cleanVersion, 0)).toTypedArray()

        // When the last part contains the separator, only the text before it is kept
        parts.lastIndex.let { lastIndex ->
            val separator = StringLookup.a(8744)
            if (parts[lastIndex].contains(separator)) {
                parts[lastIndex] =
                    trimTrailingEmpty(Regex(separator).split(parts[lastIndex], 0))[0]
            }
        }

        // toInt throws NumberFormatException on any piece that is not a plain integer; nothing
        // here catches it.
        return parts.map { it.toInt() }.toIntArray()
    }

    /**
     * Trim any trailing empty.
     *
     * @param list the list to trim.
     * @return the trimmed list, or the original list if no trimming is needed.
     */
    private fun trimTrailingEmpty(list: List<String>): List<String> {
        // An all-empty list gives an empty list, not the original.
        val index = list.indexOfLast { it.isNotEmpty() }
        return if (index >= 0) list.take(index + 1) else listOf()
    }

    /**
     * Gets the stored FCM address.
     * @return stored FCM address or the default value if not stored
     */
    fun getStoredAddress(): String =
        getPrefs(context).getString(StringLookup.a(8746), StringLookup.a(8747))
            ?: StringLookup.a(8747)

    /**
     * Gets the stored app key.
     * @return stored app key or the default value if not stored
     */
    fun getStoredAppKey(): String =
        getPrefs(context).getString(StringLookup.a(8748), StringLookup.a(8749))
            ?: StringLookup.a(8749)

    /**
     * This function registers a device with a new FCM address.
     */
    fun subscribe(): Single<State> {
        // This call runs before the condition, so every subscribe counts a retry, even when the
        // subscribe is skipped.
        val token: String = getTokenAndCountRetries()
        val fcmAddress: String = getStoredAddress()
        // A changed language alone is enough to resubscribe when an address and a stored token
        // exist, even if the token from getTokenAndCountRetries is empty.
        return if (hasStoredAddress() && hasToken() && (!isLanguageUnchanged() || token.isNotEmpty() && fcmAddress.isNotEmpty())) {
            PushSubscribeTask(context, this)
                .execute().doOnComplete {
                    // The language is saved only after the subscribe succeeds, so a failed
                    // subscribe is retried on the next call.
                    saveLanguage()
                }.andThen(
                    Single.just(
                        State.COMPLETED
                    )
                )
        } else {
            Single.just(State.COMPLETED)
        }
    }

    /**
     * Checks if a FCM address has been stored.
     *
     * @return true if a FCM address has been stored.
     */
    fun hasStoredAddress(): Boolean = getStoredAddress().isNotEmpty()

    /**
     * isFeatureEnabled
     *
     * @return true if use of push notifications should be enabled.
     */
    fun isFeatureEnabled(): Boolean {
        return featureEnabled
    }

    /**
     * Get the state of the subscription.
     *
     * @return a single the state of the subscription.
     */
    val subscriptionState: Single<State>
        get() {
            // Without the feature or a logged-in user, nothing is checked and the state is
            // COMPLETED.
            if (!featureEnabled || MobilbankUtils.getUser(context).userId == null) {
                return Single.just(State.COMPLETED)
            }
            if (hasStoredAddress()) {
                val hasStoredToken = hasToken()
                // Unsubscribes when no token is stored, when the user differs from the stored one,
                // or when the same user is stored but notifications are off; a popup follows only
                // if a token was stored.
                if (!hasStoredToken || !matchesStoredUserId(MobilbankUtils.getUser(context).userId) || isUserVerifiedOnDevice()) {
                    return PushUnsubscribeTask(context, this)
                        .execute()
                        .andThen(Single.just(if (hasStoredToken) State.SHOW_POPUP else State.COMPLETED))
                }
            } else if (hasToken() && !matchesStoredUserId(MobilbankUtils.getUser(context).userId)) {
                return Single.just(State.SHOW_POPUP)
            }
            return Single.just(State.COMPLETED)
        }

    /**
     * Storing the necessary data.
     */
    fun storeRegistration(context: Context, fcmResult: String?): Boolean {
        val prefs = getPrefs(context)
        val appVersionParts = getAppVersionParts(context)
        // Only a version of exactly three parts, such as major.minor.maintenance, is stored,
        // because three int keys are written below.
        if (appVersionParts == null || appVersionParts.size != 3) {
            AppLog.logError(TAG, StringLookup.a(8765))
            return false
        }

        AppLog.logDebug(
            TAG,
            StringLookup.a(8754) + appVersionParts[0] + StringLookup.a(8755) + appVersionParts[1] + StringLookup.a(8755) + appVersionParts[2]
        )

        val editor = prefs.edit()
        editor.putString(StringLookup.a(8746), fcmResult)
        // storedToken is read from the other preferences file and may be null.
        editor.putString(StringLookup.a(8714), storedToken)
        editor.putString(StringLookup.a(8724), AppLanguage.currentLocale().language)
        editor.putInt(StringLookup.a(8759), appVersionParts[0])
        editor.putInt(StringLookup.a(8760), appVersionParts[1])
        editor.putInt(StringLookup.a(8761), appVersionParts[2])
        editor.putString(StringLookup.a(8716), StringLookup.a(8763))
        editor.putInt(StringLookup.a(8717), 0)
        editor.apply()
        return true
    }

    /**
     * Store the new FCM address that the app will replace when performing a subscribe.
     * This will only trigger if there already exists a stored FCM address.
     *
     * @param fcmAddress The new FCM address stored as a string which could be used in a subscribe.
     */
    fun updateAddress(fcmAddress: String) {
        // Nothing is stored while no address exists yet, so the first address has to come from
        // storeRegistration.
        if (hasStoredAddress()) {
            val editor = getPrefs(context).edit()
            editor.putString(StringLookup.a(8748), fcmAddress)
            editor.apply()
        }
    }

    companion object {
        private val TAG: String = FCMWrapper::class.java.simpleName
    }
}
