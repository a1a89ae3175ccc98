/*
 * Launches the transaction approval activity for a flow type and validation response, and passes
 * the activity's raw result code back to the caller unchanged.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import dk.weldabex.android.mb1.feature.common.signing.approval.ui.ApproveTransactionActivity
import dk.weldabex.android.mb1.feature.login.login.model.ValidationResponse
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.FlowType

internal class ApproveTransactionContract : ActivityResultContract<Pair<FlowType, ValidationResponse>, Int>() {

    /**
     * The URL is read from the response with !!, so a response whose url is null throws here
     * before any intent is built; the final argument is always passed as null.
     */
    override fun createIntent(context: Context, input: Pair<FlowType, ValidationResponse>): Intent {
        return ApproveTransactionActivity.createIntent(
            context = context,
            flowType = input.first,
            urlConfirmation = input.second.url!!,
            validationResponse = input.second,
            null
        )
    }

    /**
     * Any extras in the returned intent are ignored, so only the code reaches the result callback.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return resultCode
    }
}
