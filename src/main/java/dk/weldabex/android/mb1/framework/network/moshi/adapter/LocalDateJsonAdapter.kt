package dk.weldabex.android.mb1.framework.network.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import belnora.StringLookup

/**
 * JSON adapter for parsing and creating date values to and from strings.
 */
object LocalDateJsonAdapter {

    /**
     * Built once and shared; DateTimeFormatter is immutable and thread-safe.
     */
    private val formatter = app.core.DatePatterns.ofPattern(StringLookup.a(6556), app.core.DatePatterns.WIRE)

    /**
     * An empty string maps to null, so blank dates do not throw. Other text not matching the
     * pattern throws DateTimeParseException.
     */
    @FromJson
    fun fromJson(input: String): LocalDate? =
        if (input.isEmpty()) null else LocalDate.parse(input, formatter)

    @ToJson
    fun toJson(value: LocalDate): String =
        value.format(formatter)

}
