package app.notice

/**
 * A [Notice] as the cards' heads-up screen writes it, by name: title, badge, action. The notice
 * dialog can never be cancelled, so [dismissible] false is what it does anyway; it sets nothing.
 * The action comes first so that no call by position reaches this form.
 */
@Suppress("UNUSED_PARAMETER")
fun Notice(action: Notice.Action, title: String, badge: Notice.Badge?, dismissible: Boolean): Notice =
    Notice(action = action, badge = badge, title = title)

/**
 * A [Notice] as the push provisioning screen writes it, by name: title and content. The dialog
 * tells an error by its content (an ErrorAction), so [isError] adds nothing to it.
 */
@Suppress("UNUSED_PARAMETER")
fun Notice(content: Notice.Action, title: String, isError: Boolean): Notice =
    Notice(action = content, title = title)
