package dk.weldabex.android.mb1.feature.outbox.editpayment.ui

import dk.weldabex.android.mb1.common.model.MobileBankAccount
import dk.weldabex.android.mb1.feature.outbox.editpayment.model.AccountForEditing

/** The account for editing as the app's account model, as the edit screen reads it (a property). */
val AccountForEditing.asMobileBankAccount: MobileBankAccount get() = getAsMobileBankAccount()
