/*
 * Enumerates metrics events, each tied to a fixed string code that is reported in place of the
 * constant's name.
 */
package dk.weldabex.android.mb1.common.metrics.model

/**
 * [eventId]: Identifier of the metrics event
 */
enum class EventId(val eventId: String) {
    /**
     * The constants are not ordered by code, so a constant's ordinal position says nothing about
     * its code number.
     */
    LANDING_PAGE_ORDER_CHANGED("ev0240"),
    BANKS_OWN_CONTENT_OPEN("ev0200"),
    BANKS_OWN_PAGE_MENU_ITEM_OPEN("ev0204"),
    BANKS_OWN_CONTENT_CLICKED("ev0206"),
    BANKS_OWN_CONTENT_TOKEN_EXCHANGE_FAILED("ev0210"),
    BANKS_OWN_CONTENT_ERROR("ev0211"),
    MFE_ERROR("ev0212"),
    PAYMENT_SLIP_CODE_LINE_SCANNED("ev0031"),
    PAYMENT_SLIP_PAYMENT_ID_PASTED("ev0223"),
    PAYMENT_SLIP_CREDITOR_NUMBER_PASTED("ev0224"),
    PAYMENT_SLIP_CREATED("ev0222"),
    TRANSFER_CREATED_WITH_STANDING_ORDER("ev0250"),
    CARD_OVERVIEW_ERROR("ev0000")
}
