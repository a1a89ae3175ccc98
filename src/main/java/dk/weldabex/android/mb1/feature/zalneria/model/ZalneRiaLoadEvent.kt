/*
 * Load report for JSON that pairs which zalneria and session it concerns with its timing and
 * outcome.
 */
package dk.weldabex.android.mb1.feature.zalneria.model

import com.squareup.moshi.Json

data class ZalneRiaLoadEvent(
    @Json(name="context")
    val context: ZalneRiaLoadEventContext,

    @Json(name="metrics")
    val metrics: ZalneRiaLoadEventMetrics,
)
