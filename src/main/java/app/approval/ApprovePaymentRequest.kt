package app.approval

/** The single payments' approval under the name the payment details screen uses. */
typealias ApprovePaymentRequest = approval.ApprovePaymentRequest
