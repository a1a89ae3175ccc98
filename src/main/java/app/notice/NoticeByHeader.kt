package app.notice

/**
 * A [Notice] as the card-order screen writes it: its header (the notice's text), what it does,
 * and whether the bank's contact details are offered (the visible flag).
 */
fun Notice(header: String, action: Notice.Action, showContact: Boolean): Notice =
    Notice(header, action, null, null, null, showContact, false, false, 0, null)
