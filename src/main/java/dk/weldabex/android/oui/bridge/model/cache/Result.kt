package dk.weldabex.android.oui.bridge.model.cache

import android.os.Parcelable
import jsonannotations.JsonName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Result : Parcelable {
    /**
     * Serialised as "success" or "failure" through these annotations, not as the constant names.
     */
    @JsonName(name = "success")
    SUCCESS,

    @JsonName(name = "failure")
    FAILURE;
}
