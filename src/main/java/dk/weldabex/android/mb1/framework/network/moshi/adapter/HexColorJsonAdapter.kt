/*
 * Converts HexColor-qualified values between JSON color strings and Android color ints, passing
 * null through both ways.
 */
package dk.weldabex.android.mb1.framework.network.moshi.adapter

import android.graphics.Color
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import dk.weldabex.android.mb1.framework.network.moshi.qualifier.HexColor
import belnora.StringLookup

/**
 * JSON adapter for parsing and creating colors in their hexadecimal form.
 */
object HexColorJsonAdapter {

    @FromJson
    @HexColor
    fun fromJson(input: String?): Int? =
        input?.let { Color.parseColor(it) }

    /**
     * The mask drops the alpha byte, so 0x80FF0000 is formatted from 0xFF0000.
     */
    @ToJson
    fun toJson(@HexColor value: Int?): String? =
        value?.let { String.format(StringLookup.a(22450), 0xFFFFFF and it) }

}
