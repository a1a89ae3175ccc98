package app.api

import android.content.Context
import app.di2.ServiceLocator
import app.tax.TaxTokenApi

/** Gives the tax consent screen the tax token service from the shared service locator. */
object TaxTokenApiProvider {
    @JvmStatic
    fun create(context: Context): TaxTokenApi = ServiceLocator.getInstance().create(TaxTokenApi::class.java)
}
