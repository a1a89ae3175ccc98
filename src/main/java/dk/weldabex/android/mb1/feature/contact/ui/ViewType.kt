package dk.weldabex.android.mb1.feature.contact.ui

/**
 * The contact list's row types, in the order of the adapter's view types: the advisor, the
 * advisor's empty card, a contact button.
 */
enum class ViewType {
    ADVISOR, EMPTY_ADVISOR, CONTACT
}
