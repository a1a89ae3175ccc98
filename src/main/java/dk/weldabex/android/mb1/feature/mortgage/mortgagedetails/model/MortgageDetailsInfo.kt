/*
 * Holds one name and value pair as a DetailItem, with data-class equality.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model

import app.mortgage.details.DetailItem
import androidx.annotation.Keep

@Keep
data class MortgageDetailsInfo(
    val detailName: String,
    val detailValue: String
): DetailItem
