/*
 * Keeps a FieldState in step with an edit field by updating it after each text change.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui

import android.text.Editable
import form.FieldState
import app.notice.TextWatcherAdapter

internal class EmptyCheckTextWatcher(
    private val fieldState: FieldState
) : TextWatcherAdapter() {

    override fun afterTextChanged(s: Editable) {
        fieldState.isEmpty = s.isEmpty()
        // Any edit resets the error flag, even one that leaves the field empty, so an earlier
        // error is cleared here rather than checked again.
        fieldState.isError = false
    }
}
