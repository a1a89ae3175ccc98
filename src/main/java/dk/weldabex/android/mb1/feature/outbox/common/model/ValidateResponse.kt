/*
 * Outcome of a validation: whether the flow can continue, plus date-error and other-error flags.
 */
package dk.weldabex.android.mb1.feature.outbox.common.model

import androidx.annotation.Keep

@Keep
data class ValidateResponse(
        val canContinue: Boolean,
        val isOtherError: Boolean,
        val isDateError: Boolean
)
