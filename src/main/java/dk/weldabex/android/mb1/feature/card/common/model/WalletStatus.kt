package dk.weldabex.android.mb1.feature.card.common.model

/**
 * Three-way result of the default wallet check; each value is mutually exclusive.
 */
enum class WalletStatus {
    GOOGLE_DEFAULT_WALLET,      // If Google Wallet is the default wallet
    OTHER_DEFAULT_WALLET,       // If any other wallet is set as default wallet
    NO_DEFAULT_WALLET           // If default wallet is not set
}
