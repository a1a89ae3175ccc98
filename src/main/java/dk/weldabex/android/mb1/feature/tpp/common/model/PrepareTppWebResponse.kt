package dk.weldabex.android.mb1.feature.tpp.common.model

import androidx.annotation.Keep

import belnora.StringLookup

//  Data class for response object received when initializing web flow
@Keep
data class PrepareTppWebResponse(val browserUrl: String, val tppOkUrl: String, val tppNotOkUrl: String) {
    /**
     * All three URLs appear verbatim in this string.
     */
    override fun toString() = StringLookup.get(22823) + browserUrl + StringLookup.get(22824) + tppOkUrl +
        StringLookup.get(22825) + tppNotOkUrl + StringLookup.get(22826)
}
