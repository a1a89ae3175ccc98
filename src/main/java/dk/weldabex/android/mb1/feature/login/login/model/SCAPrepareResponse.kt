package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep
import java.io.Serializable
import json.FieldName

/**
 * Lists second factor options; postpone and MitID details are absent unless the server sends them.
 */
@Keep
data class SCAPrepareResponse(
    val secondFactorOptions: Array<FactorType>,
    @FieldName(name = "postpone")
    val postpone: Postpone? = null,
    @FieldName(name = "mitid")
    val midId: MitIdInfo? = null,
) : Serializable
