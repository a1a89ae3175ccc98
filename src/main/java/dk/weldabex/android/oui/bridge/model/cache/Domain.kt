package dk.weldabex.android.oui.bridge.model.cache

import android.os.Parcelable
import jsonannotations.JsonName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Domain : Parcelable {
    /**
     * The JSON value "accounts" maps to this constant when requests are parsed.
     */
    @JsonName(name = "accounts")
    ACCOUNTS;
}
