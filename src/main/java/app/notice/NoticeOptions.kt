package app.notice

/**
 * A [Notice] as the payment screens write it: [showContactDetails] is whether the dialog tells
 * the bank's contact details (the notice's visible flag); [none] only tells this form from the
 * others taking a flag.
 */
@Suppress("UNUSED_PARAMETER")
fun Notice(text: String, action: Notice.Action, showContactDetails: Boolean, vararg none: Unit): Notice =
    Notice(text, action, visible = showContactDetails)

/**
 * A [Notice] that may not be cancelled: the notice dialog never can be, so [cancelable] changes
 * nothing ([none] only tells this form from the one above).
 */
@Suppress("UNUSED_PARAMETER")
fun Notice(text: String, action: Notice.Action, cancelable: Boolean, vararg none: Byte): Notice =
    Notice(text, action)
