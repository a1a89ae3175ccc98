/*
 * Identifies the zalneria a load report concerns; the session id may be absent and then defaults
 * to null.
 */
package dk.weldabex.android.mb1.feature.zalneria.model

import com.squareup.moshi.Json

data class ZalneRiaLoadEventContext(
    @Json(name="sessionId")
    val sessionId: String? = null,

    @Json(name="zalneriaName")
    val zalneRiaName: String,
)
