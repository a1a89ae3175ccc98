/*
 * Converts date-time strings to LocalDateTime and back through one shared formatter, mapping an
 * empty string to null.
 */
package dk.weldabex.android.mb1.framework.network.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import belnora.StringLookup

/**
 * JSON adapter for parsing and creating date/time values to and from strings.
 */
object LocalDateTimeJsonAdapter {

    /**
     * The fraction takes zero to six digits; formatting drops trailing zeros, so half a second is
     * written as .5 and whole seconds get no fraction.
     */
    private val formatter = DateTimeFormatterBuilder()
        .appendPattern(StringLookup.a(17661))
        .appendFraction(ChronoField.MICRO_OF_SECOND, 0, 6, true)
        .toFormatter()

    @FromJson
    fun fromJson(input: String): LocalDateTime? =
        if (input.isEmpty()) null else LocalDateTime.parse(input, formatter)

    @ToJson
    fun toJson(value: LocalDateTime): String =
        value.format(formatter)

}
