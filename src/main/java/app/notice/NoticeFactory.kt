package app.notice

/**
 * A [Notice] in the form Kotlin callers write it: by the fields' names, leaving out those that
 * keep their defaults (no badge, title or body; visible; neither expanded nor sticky), as the
 * notice's default constructor does. The flags are nullable only so that a call giving every
 * field still goes to the constructor itself.
 */
fun Notice(
    text: String = "",
    action: Notice.Action,
    badge: Notice.Badge? = null,
    title: String? = null,
    body: String? = null,
    visible: Boolean? = null,
    expanded: Boolean? = null,
    sticky: Boolean? = null
): Notice = Notice(text, action, badge, title, body, visible ?: true, expanded ?: false, sticky ?: false, 0, null)
