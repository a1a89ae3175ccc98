package messages.sso

import dk.weldabex.android.mb1.feature.message.messagedetails.model.Attachment

/** What the attachments dialog shows: the attachments, a netbank link to open, or an error. */
sealed class SsoState

/** The message's attachments, listed in the dialog. */
class SsoItemsState(val items: List<Attachment>) : SsoState()

/** A signed-on netbank address where the attachments can be opened. */
class SsoUrlState(val url: String) : SsoState()

/** The netbank sign-on failed. */
class SsoError(val error: Throwable) : SsoState()
