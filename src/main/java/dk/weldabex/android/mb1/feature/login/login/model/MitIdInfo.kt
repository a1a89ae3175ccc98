package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Model object to hold a MitId id together with its url
 */
@Keep
data class MitIdInfo(val id: String, val url: String) : Serializable
