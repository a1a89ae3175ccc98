package app.notice

/**
 * A [Notice] as the home screen writes it: the key its buttons report under (the notice's text),
 * a badge, what it says, whether the fingerprint sign is shown (the visible flag), and for the push
 * question its two buttons (title: yes, body: the other choice; a sticky notice shows both).
 * The badge comes second so that a call by position still goes to the notice's own form.
 */
fun Notice(
    notice: String,
    badge: Notice.Badge? = null,
    action: Notice.Action,
    hasFingerPrintIcon: Boolean = true,
    buttonPositive: String? = null,
    buttonNegative: String? = null,
    isPushPopup: Boolean = false
): Notice = Notice(notice, action, badge, buttonPositive, buttonNegative, hasFingerPrintIcon, false, isPushPopup, 0, null)
