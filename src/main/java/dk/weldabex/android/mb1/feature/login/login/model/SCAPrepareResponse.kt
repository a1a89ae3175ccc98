/*
 * Holds the second-factor options a prepare call offers, plus optional postpone and mitid details
 * that default to null.
 */
package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.Json

@Keep
data class SCAPrepareResponse(
    val secondFactorOptions: Array<FactorType>,
    @Json(name = "postpone")
    val postpone: Postpone? = null,
    @Json(name = "mitid")
    val midId: MitIdInfo? = null,
) : Serializable
