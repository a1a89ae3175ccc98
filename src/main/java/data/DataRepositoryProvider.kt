package data

import android.content.Context
import app.di2.ServiceLocator
import app.renvator.api.PageSpecificNotificationApi

/** Builds the [DataRepository] on the app's API graph. */
class DataRepositoryProvider {
    fun create(context: Context): DataRepository =
        DataRepository(context.applicationContext, ServiceLocator.getInstance().get(PageSpecificNotificationApi::class.java))

    companion object {
        @JvmField
        val factory = DataRepositoryProvider()
    }
}
