/*
 * Holds two URL strings; @Keep guards it against code shrinking.
 */
package dk.weldabex.android.mb1.feature.outbox.common.model

import androidx.annotation.Keep

@Keep
class ApprovePaymentsRequest(
        val appUrl:String,
        val appSwitchUrl:String
)
