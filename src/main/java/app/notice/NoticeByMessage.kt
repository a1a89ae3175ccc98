package app.notice

/** A [Notice] as the currency screen writes it: its message (the notice's text) and the action. */
fun Notice(message: String, action: Notice.Action): Notice =
    Notice(message, action, null, null, null, true, false, false, 0, null)
