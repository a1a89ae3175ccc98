package dk.weldabex.android.mb1.feature.payment.transfer.ui.approval

import dk.weldabex.android.mb1.feature.payment.transfer.model.UnsignedTransferLabelValuePair

/** One row of an unsigned transfer's details (label and value), as the approval screen lists them. */
typealias TransferDetails = UnsignedTransferLabelValuePair
