package app.notice

/**
 * A [Notice] as the bank's own page screen writes it: its body text and what it does. The notice
 * has no animation of its own, so [isAnimated] changes nothing; [none] only tells this form from
 * the others taking a flag.
 */
@Suppress("UNUSED_PARAMETER")
fun Notice(bodyString: String, action: Notice.Action, isAnimated: Boolean = false, vararg none: Char): Notice =
    Notice(bodyString, action)
