package dk.weldabex.android.mb1.framework.network.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * JSON adapter for parsing and creating date/time values to and from strings.
 */
object ZonedDateTimeJsonAdapter {

    /**
     * Uses the ISO zoned format, which needs an offset and accepts an optional bracketed zone id.
     */
    @FromJson
    fun fromJson(input: String): ZonedDateTime =
        ZonedDateTime.parse(input)

    /**
     * ISO_DATE_TIME writes the offset and any region zone id, which fromJson accepts back.
     */
    @ToJson
    fun toJson(value: ZonedDateTime): String =
        value.format(DateTimeFormatter.ISO_DATE_TIME)

}
