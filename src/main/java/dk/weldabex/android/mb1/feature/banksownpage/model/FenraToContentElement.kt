/*
 * Models one content entry that Moshi reads from JSON and that can be passed around as a
 * Parcelable; enums fix its integration kind, placement and layout.
 */
package dk.weldabex.android.mb1.feature.banksownpage.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class FenraToContentElement(
    @Json(name = "uuid") val id: String,
    @Json(name = "id") val idDeprecated: String?,
    @Json(name = "url") val url: String,
    @Json(name = "sfRetUrl") val salesforceRetUrl: String?,
    @Json(name = "integrationType") val integrationType: IntegrationType,
    @Json(name = "icon") val icon: String?,
    @Json(name = "iconVersion") val iconVersion: String?,
    @Json(name = "title") val title: String,
    @Json(name = "shouldShowTitle") val showTitle: Boolean = true,
    @Json(name = "location") val location: Location?,
    @Json(name = "layoutType") val layoutType: LayoutType,
) : Parcelable {
    /**
     * True only for a PAGE layout in the MENU location with a non-null icon; for example CARD,
     * HIDDEN, a null location or a null icon each give false.
     */
    val isPageWithMenuItemIcon: Boolean
        get() = this.layoutType == LayoutType.PAGE && (this.location == Location.MENU) && this.icon != null
    @JsonClass(generateAdapter = false)
    @Keep
    enum class IntegrationType {
        @Json(name = "SF") SF,
        @Json(name = "STATIC") STATIC,
    }
    @JsonClass(generateAdapter = false)
    @Keep
    enum class Location {
        @Json(name = "MENU") MENU,
        @Json(name = "HIDDEN") HIDDEN,
    }
    @JsonClass(generateAdapter = false)
    @Keep
    enum class LayoutType {
        @Json(name = "CARD") CARD,
        @Json(name = "PAGE") PAGE,
    }
}
