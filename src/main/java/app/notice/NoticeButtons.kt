package app.notice

/**
 * A [Notice] as the pension screen writes it, by the dialog's parts: the key its buttons report
 * under ([id], the notice's text), what its first button stands for ([primaryButton]: a label, or
 * an error whose message the dialog tells), an optional second button, a title and a description.
 * The notice dialog tells the action (label or error) on top, the badge as its caption, the
 * notice's title on the first button (reporting "primary") and its body on the other button
 * (shown for a sticky notice, reporting "secondary"); a titled notice goes there as: the title on
 * top, the description as caption, the buttons' labels on the buttons. [isLink] and [isProblem]
 * name the notice's kind, which its action already carries.
 */
@Suppress("UNUSED_PARAMETER")
fun Notice(
    id: String,
    primaryButton: Notice.Action,
    secondaryButton: Notice.Button? = null,
    title: String? = null,
    description: String? = null,
    isLink: Boolean = false,
    isProblem: Boolean = false
): Notice = Notice(
    id,
    if (title != null) Notice.Action.LabelAction(title) else primaryButton,
    description?.let { Notice.Badge(it) },
    (primaryButton as? Notice.Action.LabelAction)?.label,
    secondaryButton?.label,
    true, false, secondaryButton != null, 0, null
)
