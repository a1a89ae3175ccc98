/*
 * Holds one posting with its dates, descriptions, amount, book balance and links.
 */
package dk.weldabex.android.mb1.feature.transaction.common.model

import androidx.annotation.Keep
import java.time.LocalDate

@Keep
data class Posting(
    val postingEntryId: String,
    val postingDate: LocalDate,
    val postingTimestamp: String,
    val interestBearingDate: LocalDate?,
    val description: String,
    val shortDescription: String,
    val transferServiceType: String,
    val legacyPostingEntryId: String?,
    var isReconciled: Boolean?,
    val amount: Amount,
    val bookBalance: Amount,
    val links: List<Link>
) {

    companion object
}
