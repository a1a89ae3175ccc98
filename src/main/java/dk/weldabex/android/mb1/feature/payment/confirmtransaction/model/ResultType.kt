package dk.weldabex.android.mb1.feature.payment.confirmtransaction.model

import androidx.annotation.Keep
import json.JsonName

/**
 * Each constant is bound to a lowercase JSON value, so renaming constants keeps parsing.
 */
@Keep
enum class ResultType {
    @JsonName(name = "warning")
    WARNING,

    @JsonName(name = "error")
    ERROR,

    @JsonName(name = "success")
    SUCCESS
}
