package dk.weldabex.android.mb1.common.model

/** The krone check in the property form the account view reads it by. */
val MobileBankAccount.isCurrencyDanishKrone: Boolean
    get() = isCurrencyDanishKrone()
