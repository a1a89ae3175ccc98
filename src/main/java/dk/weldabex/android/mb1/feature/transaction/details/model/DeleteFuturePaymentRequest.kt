package dk.weldabex.android.mb1.feature.transaction.details.model

import androidx.annotation.Keep

import util.withJsonField

import java.io.Serializable

import belnora.StringLookup

/**
 * Serializable so the request can be passed whole between screens; the app URLs are required and
 * never null.
 */
@Keep
data class DeleteFuturePaymentRequest(
    var urlDelete: String? = null,
    var paramDelete: String? = null,
    var appUrl: String,
    var appSwitchUrl: String
) : Serializable {

    // Combines the delete parameters with the app URLs; null when there are no delete parameters
    fun getParams(): String? {
        // Each field is added only after paramDelete is non-null, so a missing paramDelete skips
        // both app URLs.
        return paramDelete?.withJsonField(StringLookup.lookup(25935), appUrl)
            ?.withJsonField(StringLookup.lookup(25936), appSwitchUrl)
    }

    companion object {
        private val TAG = DeleteFuturePaymentRequest::class.java.simpleName
    }
}
