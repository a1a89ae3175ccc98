package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep
import K3.b_2
import java.io.Serializable

/**
 * Login factor types
 */
@Keep
enum class FactorType : Serializable {
    /**
     * The b_2 names, not the constant names, are the strings each value is matched on, so UNCHOSEN
     * corresponds to "default".
     */
    @b_2(name = "postpone") POSTPONE,
    @b_2(name = "mitid") MITID,
    @b_2(name = "scatoken") SCATOKEN,
    @b_2(name = "default") UNCHOSEN
}
