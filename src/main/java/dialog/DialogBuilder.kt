package dialog

import android.content.Context
import app.notice.ContactDetailsDialog
import app.notice.Notice

/**
 * Builds the app's message and error dialogs: each factory gives a [ContactDetailsDialog] for a
 * [Notice], which the caller shows with `show(fragmentManager, tag)`.
 *
 * - An error shows the message [ContactDetailsDialog.errorMessage] makes of it: the service's own
 *   text for rejected requests, the network text for connection failures, else the generic text.
 * - A message is shown as given; a title, where passed, heads it.
 * - `finishOnDismiss` closes the calling screen once the dialog is gone.
 *
 * The factories go by several names in the callers; they are one thing.
 */
object DialogBuilder {

    /** The fragment-result key under which the dialog's buttons report. */
    const val RESULT_KEY = "dialog.DialogBuilder"

    @JvmStatic
    fun forError(context: Context?, error: Throwable?, finishOnDismiss: Boolean): ContactDetailsDialog =
        createErrorDialog(context, error, finishOnDismiss, true)

    /**
     * With `retryable` false, an error the app has no text for shows its own message instead of
     * the generic one.
     */
    @JvmStatic
    fun createErrorDialog(
        context: Context?,
        error: Throwable?,
        finishOnDismiss: Boolean,
        retryable: Boolean
    ): ContactDetailsDialog = ContactDetailsDialog.newInstance(
        Notice(RESULT_KEY, Notice.Action.ErrorAction(error, retryable), null, null, null, true, finishOnDismiss, false)
    )

    @JvmStatic
    fun forMessage(context: Context?, message: String?, finishOnDismiss: Boolean): ContactDetailsDialog =
        newInstance(context, null, message, finishOnDismiss)

    @JvmStatic
    fun newInstance(context: Context?, title: String?, message: String?, finishOnDismiss: Boolean): ContactDetailsDialog =
        ContactDetailsDialog.newInstance(
            Notice(
                RESULT_KEY,
                Notice.Action.LabelAction(message.orEmpty(), null),
                title?.let { Notice.Badge(it, null) },
                null, null, true, finishOnDismiss, false
            )
        )

    /** The text an error dialog shows, with `generic` for errors the app has no text of its own. */
    @JvmStatic
    fun buildErrorMessage(context: Context, error: Throwable, generic: String?): String? =
        ContactDetailsDialog.errorMessage(context, error, generic)

    // The other names the callers use.

    @JvmStatic
    fun newInstance(context: Context?, error: Throwable?, finishOnDismiss: Boolean) = forError(context, error, finishOnDismiss)

    @JvmStatic
    fun newInstance(context: Context?, message: String?, finishOnDismiss: Boolean) = forMessage(context, message, finishOnDismiss)

    @JvmStatic
    fun create(context: Context?, error: Throwable?, finishOnDismiss: Boolean) = forError(context, error, finishOnDismiss)

    @JvmStatic
    fun createErrorDialog(context: Context?, error: Throwable?, finishOnDismiss: Boolean) = forError(context, error, finishOnDismiss)

    @JvmStatic
    fun createForError(context: Context?, error: Throwable?, finishOnDismiss: Boolean) = forError(context, error, finishOnDismiss)

    @JvmStatic
    fun buildErrorDialog(context: Context?, error: Throwable?, finishOnDismiss: Boolean) = forError(context, error, finishOnDismiss)

    @JvmStatic
    fun errorDialog(context: Context?, error: Throwable?, finishOnDismiss: Boolean) = forError(context, error, finishOnDismiss)

    @JvmStatic
    fun fromError(context: Context?, error: Throwable?, finishOnDismiss: Boolean) = forError(context, error, finishOnDismiss)

    @JvmStatic
    fun newErrorDialog(context: Context?, error: Throwable?, finishOnDismiss: Boolean) = forError(context, error, finishOnDismiss)

    @JvmStatic
    fun newErrorInstance(context: Context?, error: Throwable?, finishOnDismiss: Boolean) = forError(context, error, finishOnDismiss)

    @JvmStatic
    fun newInstanceForError(context: Context?, error: Throwable?, finishOnDismiss: Boolean) = forError(context, error, finishOnDismiss)

    @JvmStatic
    fun createMessageDialog(context: Context?, message: String?, finishOnDismiss: Boolean) = forMessage(context, message, finishOnDismiss)

    @JvmStatic
    fun messageDialog(context: Context?, message: String?, finishOnDismiss: Boolean) = forMessage(context, message, finishOnDismiss)

    @JvmStatic
    fun newMessageDialog(context: Context?, message: String?, finishOnDismiss: Boolean) = forMessage(context, message, finishOnDismiss)

    @JvmStatic
    fun newInstanceWithMessage(context: Context?, message: String?, finishOnDismiss: Boolean) = forMessage(context, message, finishOnDismiss)

    @JvmStatic
    fun unsupportedDialog(context: Context?, message: String?, finishOnDismiss: Boolean) = forMessage(context, message, finishOnDismiss)

    @JvmStatic
    fun confirmDialog(context: Context?, title: String?, message: String?, finishOnDismiss: Boolean) =
        newInstance(context, title, message, finishOnDismiss)
}
