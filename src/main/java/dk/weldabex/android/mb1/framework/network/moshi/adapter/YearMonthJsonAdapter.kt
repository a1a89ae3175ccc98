package dk.weldabex.android.mb1.framework.network.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import belnora.StringLookup

/**
 * JSON adapter for parsing and creating year/month values to and from strings.
 */
object YearMonthJsonAdapter {

    private val formatter = DateTimeFormatter.ofPattern(StringLookup.a(3548))

    /**
     * Unlike the date adapters, an empty string is not mapped to null; it throws
     * DateTimeParseException.
     */
    @FromJson
    fun fromJson(input: String): YearMonth =
        YearMonth.parse(input, formatter)

    @ToJson
    fun toJson(value: YearMonth): String =
        value.format(formatter)

}
