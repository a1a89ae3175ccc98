package subscription

import android.content.Context

/** The one consent store of the app, under the names its users ask for it by. */
object ConsentStoreProvider {
    @Volatile
    private var store: ConsentStore? = null

    @JvmStatic
    fun getConsentStore(context: Context): ConsentStore =
        store ?: synchronized(this) { store ?: ConsentStore(context.applicationContext).also { store = it } }

    @JvmStatic
    fun getStore(context: Context): ConsentStore = getConsentStore(context)

    @JvmStatic
    fun getInstance(context: Context): ConsentStore = getConsentStore(context)
}
