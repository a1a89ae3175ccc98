package dk.weldabex.android.mb1.framework.network.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/**
 * JSON adapter for parsing and creating BigDecimal values to and from strings.
 */
object BigDecimalJsonAdapter {

    /**
     * Parsing from the string keeps every digit exactly. A malformed string throws
     * NumberFormatException.
     */
    @FromJson
    fun fromJson(input: String): BigDecimal = BigDecimal(input)

    @ToJson
    fun toJson(value: BigDecimal): String = value.toString()

}
