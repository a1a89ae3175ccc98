package app.deeplink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The link the national sign-in app (MitID) comes back to the app with: an error code when it did
 * not approve, otherwise the parameters of its answer.
 */
@Parcelize
data class ParsedDeepLink(
    val code: String?,
    val params: Map<String, String>?,
) : Parcelable {
    // The names the signing and approval screens read the link by.

    fun token(): String? = code

    fun description(): String? = code

    fun params(): Map<String, String>? = params

    val parameters: Map<String, String>?
        get() = params

    fun parameters(): Map<String, String>? = params

    /** What the link reports, as the approval's result reads it: its error code when not approved. */
    val action: String?
        get() = code
}
