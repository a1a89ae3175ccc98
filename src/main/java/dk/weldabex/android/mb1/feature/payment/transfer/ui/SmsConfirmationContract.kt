/*
 * Starts the SMS confirmation activity for the given SmsInfo and returns only the activity's
 * result code to the caller.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import dk.weldabex.android.mb1.feature.payment.sms.ui.SmsConfirmationActivity
import dk.weldabex.android.mb1.feature.payment.transfer.model.SmsInfo

internal class SmsConfirmationContract : ActivityResultContract<SmsInfo, Int>() {

    override fun createIntent(context: Context, input: SmsInfo): Intent {
        return SmsConfirmationActivity.createIntent(context, input)
    }

    /**
     * The returned intent is discarded, so any data the confirmation screen puts in it is never
     * read through this contract.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return resultCode
    }
}
