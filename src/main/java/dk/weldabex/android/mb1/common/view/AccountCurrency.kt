package dk.weldabex.android.mb1.common.view

import dk.weldabex.android.mb1.common.model.MobileBankAccount

/** Whether the account is in Danish kroner, as the account row reads it (a property). */
val MobileBankAccount.isCurrencyDanishKrone: Boolean get() = isCurrencyDanishKrone()
