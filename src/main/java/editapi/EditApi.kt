package editapi

import android.content.Context
import app.di2.ServiceLocator
import payments.EditPaymentApi

/** The edit-payment API as the view model factory hands it to the edit presenter. */
interface EditApi : EditPaymentApi

/** Gives the edit-payment API, made by the app's service graph (Retrofit). */
class EditApiProvider private constructor() {

    companion object factory {
        @Suppress("UNUSED_PARAMETER")
        fun create(context: Context): EditApi =
            object : EditApi, EditPaymentApi by ServiceLocator.companion.getInstance().get(EditPaymentApi::class.java) {}
    }
}
