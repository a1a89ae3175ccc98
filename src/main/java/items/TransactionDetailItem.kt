package items

import transactiondetails.TransactionDetailsItem

/** A row of a transaction's details list, as the detail models declare it. */
interface TransactionDetailItem : TransactionDetailsItem
