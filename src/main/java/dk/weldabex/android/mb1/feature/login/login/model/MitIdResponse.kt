package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Model object for saving MitId response
 */
@Keep
data class MitIdResponse(
        val response: String?,
        val error: String?
): Serializable
