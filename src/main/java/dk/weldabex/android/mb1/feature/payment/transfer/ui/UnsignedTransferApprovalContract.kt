/*
 * Launches the unsigned transfer approval activity for a validation response and turns its result
 * into a DurationViewState that holds a success flag and, on failure, the exception sent back.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import dk.weldabex.android.mb1.feature.payment.transfer.model.ValidateUnsignedTransferResponse
import dk.weldabex.android.mb1.feature.payment.transfer.ui.approval.UnsignedTransferApprovalActivity
import dk.weldabex.android.mb1.framework.network.exception.MobileBankServiceException
import state.DurationViewState
import belnora.StringLookup

internal class UnsignedTransferApprovalContract : ActivityResultContract<ValidateUnsignedTransferResponse, DurationViewState>() {

    override fun createIntent(context: Context, input: ValidateUnsignedTransferResponse): Intent {
        return UnsignedTransferApprovalActivity.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): DurationViewState {
        // Only RESULT_OK counts as success, and any other code, RESULT_CANCELED included, is
        // treated as failure.
        val success = resultCode == Activity.RESULT_OK
        val error = if (success) {
            null
        } else {
            // The exception is read from a serializable extra under a key from StringLookup; with
            // no intent or no such extra it is null, so a failure can carry no exception, while an
            // extra of another type throws on the cast.
            intent?.getSerializableExtra(StringLookup.resolveString(18286)) as MobileBankServiceException?
        }
        // For example, RESULT_OK yields success=true with exception=null, and RESULT_CANCELED with
        // no intent yields success=false with exception=null.
        return DurationViewState(success = success, exception = error)
    }
}
