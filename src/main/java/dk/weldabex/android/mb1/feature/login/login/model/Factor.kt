package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * This interface is to be used with the Login process in general
 */
@Keep
interface Factor : Serializable {

    /**
     * SCA binding flag, null when not set
     */
    var bindSca: Boolean?

    /**
     * SCA instance id, null when not set
     */
    var scaInstanceId: String?
}
