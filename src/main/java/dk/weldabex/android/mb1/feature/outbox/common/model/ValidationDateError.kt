/*
 * A throwable for date validation failures; it reports its simple class name and takes its log tag
 * from StringLookup.
 */
package dk.weldabex.android.mb1.feature.outbox.common.model

import dk.weldabex.android.mb1.framework.CustomLogThrowable
import belnora.StringLookup

class ValidationDateError: CustomLogThrowable() {
    override fun getClassName(): String {
        return ValidationDateError::class.java.simpleName
    }

    override fun getLogTag(): String {
        return StringLookup.get(6364)
    }
}
