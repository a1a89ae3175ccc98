/*
 * Logs any stream failure at debug level under the view model's tag, then swallows it.
 */
package dk.weldabex.android.mb1.feature.zalneria.ui

import app.logging.AppLog
import io.reactivex.rxjava3.functions.Consumer
import belnora.StringLookup

internal object LogErrorHandler: Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AppLog.logDebugWithThrowable(ZalneRiaViewModel.TAG, StringLookup.resolveString(18742), error)
    }
}
