/*
 * Lists the kinds of rows the overview list shows and derives Long item ids for them by adding
 * fixed offsets to hash codes. Header ids first get a per-subtype offset in typeHash, then a
 * second offset chosen by purpose (stable, row or empty). Transaction and posting ids are plain
 * hash codes widened to Long, while the loading and space rows get constant ids.
 */
package dk.weldabex.android.mb1.feature.transaction.overview.ui.row

import dk.weldabex.android.mb1.feature.transaction.common.model.FutureTransaction
import dk.weldabex.android.mb1.feature.transaction.common.model.Posting
import dk.weldabex.android.mb1.feature.transaction.common.model.ReservedTransaction
import payment.field.HeaderModel

/**
 * Types of rows in the overview list
 */
enum class RowType {
    HEADER,
    FUTURE_TRANSACTION,
    FUTURE_TRANSACTION_ZOOMED,
    POSTING,
    POSTING_ZOOMED,
    RESERVED_TRANSACTION,
    RESERVED_TRANSACTION_ZOOMED,
    LOADING,
    EMPTY,
    FLOATING_ACTION_BUTTON_SPACE;

    companion object {
        /**
         * Gives a header its rowId, not the stableId that getHeaderItemId returns.
         */
        @JvmStatic
        fun getItemId(header: HeaderModel): Long {
            return rowId(header)
        }

        /**
         * The sum is done in Long, so adding the offset cannot overflow Int; for example a month
         * header whose hashCode is 5 yields 305.
         */
        private fun typeHash(header: HeaderModel): Long {
            @Suppress("MagicNumber")
            return when (header) {
                is HeaderModel.MonthHeaderModel -> header.hashCode().toLong() + monthHeaderPrefix
                is HeaderModel.ExpandableHeaderModel -> header.hashCode().toLong() + expandableHeaderPrefix
                is HeaderModel.ReservedItem -> header.hashCode().toLong() + reservedTransactionPrefix
            }
        }

        fun stableId(header: HeaderModel): Long {
            return typeHash(header) + stableIdPrefix
        }

        fun loadingId(): Long {
            return loadingHeaderPrefix.toLong()
        }

        /**
         * With the same hash of 5, emptyId gives 300305, while stableId gives 1305 and rowId gives
         * 20305.
         */
        fun emptyId(header: HeaderModel): Long {
            return typeHash(header) + emptyHeaderPrefix
        }

        fun rowId(header: HeaderModel): Long {
            return typeHash(header) + rowIdPrefix
        }

        /**
         * Adding the Long zero widens the Int hash without changing it, so a hashCode of -7 gives
         * -7.
         */
        fun futureTransactionId(transaction: FutureTransaction): Long {
            return (defaultFormat + transaction.hashCode()).toLong()
        }

        /**
         * Only postingEntryId feeds the hash, so two postings with equal entry ids share an id
         * even when their other fields differ.
         */
        fun postingId(posting: Posting): Long {
            return (defaultFormat + posting.postingEntryId.hashCode()).toLong()
        }

        @Suppress("UnusedPrivateMember")
        fun reservedTransactionId(transaction: ReservedTransaction): Long {
            return (defaultFormat + transaction.hashCode()).toLong()
        }

        /** The names the rows take their ids by. */
        fun getHeaderItemId(header: HeaderModel): Long = stableId(header)

        fun getItemId(posting: Posting): Long = postingId(posting)

        fun getPostingItemId(posting: Posting): Long = postingId(posting)

        fun getFutureTransactionItemId(transaction: FutureTransaction): Long = futureTransactionId(transaction)

        fun getReservedItemId(transaction: ReservedTransaction): Long = reservedTransactionId(transaction)

        /** Every floating-button space row shares this id. */
        fun getSpaceItemId(): Long = spaceItemPrefix.toLong()

        @Suppress("MagicNumber")
        const val spaceItemPrefix = 500000

        private const val defaultFormat = 0L

        @Suppress("MagicNumber")
        const val monthHeaderPrefix = 300

        @Suppress("MagicNumber")
        const val emptyHeaderPrefix = 300000

        @Suppress("MagicNumber")
        const val expandableHeaderPrefix = 100

        @Suppress("MagicNumber")
        const val loadingHeaderPrefix = 400000

        @Suppress("MagicNumber")
        const val stableIdPrefix = 1000

        @Suppress("MagicNumber")

        const val rowIdPrefix = 20000

        @Suppress("MagicNumber")
        const val reservedTransactionPrefix = 200
    }
}
