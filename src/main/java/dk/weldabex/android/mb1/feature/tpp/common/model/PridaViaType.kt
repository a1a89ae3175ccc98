/*
 * Lists the TPP auth types, each mapped by Moshi to the JSON string in its Json annotation, and
 * lets a value travel in a Parcel. A value is parcelled as its Kotlin constant name, not its JSON
 * name, and CREATOR turns that name back into the constant with valueOf.
 */
package dk.weldabex.android.mb1.feature.tpp.common.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
enum class PridaViaType : Parcelable {
    @Json(name = "PSD2AuthOnly")
    PSD2_AUTH_ONLY,

    @Json(name = "PSD2ApproveOnly")
    PSD2_APPROVE_ONLY,

    @Json(name = "PSD2AuthStandard")
    PSD2_AUTH_STANDARD,

    @Json(name = "PSD2AuthSmsEnhanced")
    PSD2_AUTH_SMS_ENHANCED,

    @Json(name = "PSD2AuthAccountListEnhanced")
    PSD2_AUTH_ACCOUNT_LIST_ENHANCED,

    @Json(name = "flowNotSupported")
    PSD2_FLOW_NOT_SUPPORTED,

    @Json(name = "none")
    PSD2_AUTH_NONE;

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PridaViaType> {
            // valueOf throws IllegalArgumentException for a name with no matching constant, and !!
            // throws on a null string. For example, a parcel holding PSD2_AUTH_NONE reads back as
            // that constant, while the JSON name none would fail.
            override fun createFromParcel(parcel: Parcel): PridaViaType = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<PridaViaType?> = arrayOfNulls(size)
        }
    }
}
