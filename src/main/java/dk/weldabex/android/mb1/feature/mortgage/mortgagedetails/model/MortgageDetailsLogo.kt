/*
 * Carries a mortgage provider string as a DetailItem, compared by identity.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model

import app.mortgage.details.DetailItem
import androidx.annotation.Keep

@Keep
class MortgageDetailsLogo(
    val mortgageProvider: String
): DetailItem
