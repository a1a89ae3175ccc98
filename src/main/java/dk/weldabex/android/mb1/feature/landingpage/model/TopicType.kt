/*
 * Enumerates six topic types, from ACCOUNTS to MICRO_FRONTEND_CARD, carrying no data.
 */
package dk.weldabex.android.mb1.feature.landingpage.model

enum class TopicType {
    ACCOUNTS, OUTBOX, BANKS_OWN_CARDS, SUBSCRIPTIONS, CUSTOM_CARDS,
    MICRO_FRONTEND_CARD
}
