package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep
import json.FieldName

/**
 * Login request; at most one of postpone, mitId or scaToken is expected set, all null by default.
 */
@Keep
class SCALoginRequest : SCARequest() {
    @FieldName(name = "postpone")
    var postpone: Postpone? = null

    @FieldName(name = "mitid")
    var mitId: MitId? = null

    @FieldName(name = "scatoken")
    var scaToken: SCAToken? = null
}
