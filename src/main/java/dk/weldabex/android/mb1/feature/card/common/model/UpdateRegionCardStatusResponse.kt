/*
 * Parcelable result of a card status update, holding the id, type, name, status code and text, an
 * optional message and an optional LocalDate end date.
 */
package dk.weldabex.android.mb1.feature.card.common.model

import android.os.Parcelable

import androidx.annotation.Keep

import java.time.LocalDate

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UpdateRegionCardStatusResponse(
    val responseTxt: String?,
    val type : String,
    val id: String,
    val name: String,
    val status: Int,
    val statusText: String,
    val toDate: LocalDate?
): Parcelable
