/*
 * Carries preformatted header text for a transaction detail list item: date, place or text,
 * amount, account name, and three display flags.
 */
package dk.weldabex.android.mb1.feature.transaction.details.model

import androidx.annotation.Keep

import items.TransactionDetailItem

@Keep
class TransactionDetailsHeaderInfo(
    val date: String?,
    val placeOrText: String?,
    val amount: String,
    val isPositive: Boolean,
    val isPast: Boolean,
    val isReserved: Boolean,
    val accountName: String
) : TransactionDetailItem
