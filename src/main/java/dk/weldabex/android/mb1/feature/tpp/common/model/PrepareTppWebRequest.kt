/*
 * Holds the app details, device details and auth object id sent to start the TPP web flow. Moshi
 * maps authObjectId to the JSON name id. Every field except the two URL fields is a required
 * non-null string, and appUrl and appSwitchUrl default to null when left out.
 */
package dk.weldabex.android.mb1.feature.tpp.common.model

import androidx.annotation.Keep

import com.squareup.moshi.Json

import belnora.StringLookup

//  Data class for initializing TPP web flow
@Keep
data class PrepareTppWebRequest(
    val appType: String,
    val appVersion: String,
    val deviceId: String,
    val deviceType: String,
    val locale: String,
    val osVersion: String,
    val screenSize: String,

    @Json(name = "id")
    val authObjectId: String,

    val appUrl: String? = null,
    val appSwitchUrl: String? = null
) {
    /**
     * Interleaves every field, in declaration order, with strings fetched from StringLookup by
     * consecutive ids from 23644 to 23654. A null URL appears as the text null.
     */
    override fun toString() =
        StringLookup.get(23644) + appType + StringLookup.get(23645) + appVersion + StringLookup.get(23646) + deviceId +
            StringLookup.get(23647) + deviceType + StringLookup.get(23648) + locale + StringLookup.get(23649) + osVersion +
            StringLookup.get(23650) + screenSize + StringLookup.get(23651) + authObjectId +
            StringLookup.get(23652) + appUrl + StringLookup.get(23653) + appSwitchUrl + StringLookup.get(23654)
}
