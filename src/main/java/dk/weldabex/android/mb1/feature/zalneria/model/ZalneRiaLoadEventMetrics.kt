/*
 * Timing and outcome of a zalneria load. Start and end are kept as formatted strings, which the
 * companion's helpers produce from the current time.
 */
package dk.weldabex.android.mb1.feature.zalneria.model

import com.squareup.moshi.Json
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import belnora.StringLookup

data class ZalneRiaLoadEventMetrics(
    @Json(name="zalneriaLoadStartTime")
    val loadStartTime: String,

    @Json(name="zalneriaLoadEndTime")
    val loadEndTime: String,

    @Json(name="zalneriaLoadStatus")
    val loadStatus: LoadingStatus
) {
    companion object {
        fun currentTimestamp(): String {
            // Both the zone and the pattern come from StringLookup, so every string these three
            // helpers return uses the same zone and format.
            return ZonedDateTime.now(ZoneId.of(StringLookup.get(17285)))
                .format(DateTimeFormatter.ofPattern(StringLookup.get(17286)))
        }

        /** A load event's start or end mark: the current time, as [currentTimestamp] gives it. */
        fun newLoadEventId(): String = currentTimestamp()

        /**
         * Returns the same value as newLoadEventId, so two calls that format to the same time give
         * equal ids.
         */
        fun generateId(): String = currentTimestamp()
    }
}
