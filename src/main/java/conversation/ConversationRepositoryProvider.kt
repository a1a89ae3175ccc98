package conversation

import android.content.Context
import app.calviria.api.CalviRiaApi
import app.di2.ServiceLocator

/** Builds the [ConversationRepository] on the app's API graph. */
class ConversationRepositoryProvider {
    fun create(context: Context): ConversationRepository =
        ConversationRepository(context.applicationContext, ServiceLocator.getInstance().get(CalviRiaApi::class.java))

    companion object {
        @JvmField
        val factory = ConversationRepositoryProvider()
    }
}
