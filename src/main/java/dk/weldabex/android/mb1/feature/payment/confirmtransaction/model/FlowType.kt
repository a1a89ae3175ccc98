/*
 * Lists three flow variants; Serializable lets a value be stored or passed as an extra.
 */
package dk.weldabex.android.mb1.feature.payment.confirmtransaction.model

import java.io.Serializable

enum class FlowType: Serializable {
    STANDARD, OUTBOX, TPP;

    companion object {

    }
}
