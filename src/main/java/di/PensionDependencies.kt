package di

import android.content.Context
import app.di2.ServiceLocator
import app.pension.PensionApi
import pensiondata.PensionRepository

/** Builds what the pension screen needs on the app's API graph. */
object PensionDependencies {
    @JvmStatic
    fun from(context: Context): PensionRepository =
        PensionRepository(context.applicationContext, ServiceLocator.getInstance().create(PensionApi::class.java))
}
