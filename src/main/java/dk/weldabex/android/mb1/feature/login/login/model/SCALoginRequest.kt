/*
 * Extends the shared SCARequest fields with three optional factor payloads, postpone, mitId and
 * scaToken, each null unless set.
 */
package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
class SCALoginRequest : SCARequest() {
    @Json(name = "postpone")
    var postpone: Postpone? = null

    @Json(name = "mitid")
    var mitId: MitId? = null

    @Json(name = "scatoken")
    var scaToken: SCAToken? = null
}
