package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep
import json.FieldName

/**
 * Wire envelope: the event payload arrives under the "_embedded" key, mapped onto embedded.
 */
@Keep
data class ResponseWrapper(
    @FieldName(name = "_embedded")
    val embedded: UserEventResponse,
)
