/*
 * Marks Moshi JSON values whose adapter is keyed to this qualifier.
 */
package dk.weldabex.android.mb1.framework.network.moshi.qualifier

import com.squareup.moshi.JsonQualifier

@JsonQualifier
annotation class HexColor
