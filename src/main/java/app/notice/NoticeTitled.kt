package app.notice

/** A [Notice] as the outbox screens write it: only a title (shown as its text) and the action. */
fun Notice(action: Notice.Action, title: String): Notice = Notice(title, action)
