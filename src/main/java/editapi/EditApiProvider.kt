package editapi

import android.content.Context
import app.di2.ServiceLocator
import payments.EditPaymentApi

/** Builds the [EditApi] on the app's API graph. */
class EditApiProvider {
    fun create(context: Context): EditApi =
        EditApi(ServiceLocator.getInstance().get(EditPaymentApi::class.java))

    companion object {
        @JvmField
        val factory = EditApiProvider()
    }
}
