package app.notice

/**
 * A [Notice] as the bank's own page screen writes it: its body text and what it does. The notice
 * has no animation of its own, so [isAnimated] changes nothing; [none] only tells this form from
 * the others taking a flag.
 */
@Suppress("UNUSED_PARAMETER")
fun Notice(bodyString: String, action: Notice.Action, isAnimated: Boolean = false, vararg none: Char): Notice =
    Notice(bodyString, action)

/**
 * A [Notice] as the consent flow's web screen writes it: its title (shown as the text), what it
 * does, and whether the dialog offers the bank's contact details (the visible flag); [none] only
 * tells this form from the others taking a flag.
 */
@Suppress("UNUSED_PARAMETER")
fun Notice(title: String, action: Notice.Action, showDefaultAction: Boolean, vararg none: Long): Notice =
    Notice(title, action, visible = showDefaultAction)
