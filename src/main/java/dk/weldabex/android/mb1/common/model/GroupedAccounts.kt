/*
 * Account group deserialized by Moshi from JSON field names, kept by @Keep, with a custom
 * toString.
 */
package dk.weldabex.android.mb1.common.model

import com.squareup.moshi.Json
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class GroupedAccounts(
        @Json(name = "accountGroupName") val accountGroupName: String,
        @Json(name = "accountGroupId") val accountGroupId: String,
        @Json(name = "accounts") val accounts: MutableList<MobileBankAccount>
) {

    /**
     * Interleaves four looked-up fragments with the name, the id and the list's own toString; the
     * list is mutable, so the output shows its current contents.
     */
    override fun toString(): String {

        return (StringLookup.resolveString(
            25864) + accountGroupName + StringLookup.resolveString(
            25865) + accountGroupId + StringLookup.resolveString(25866) + accounts + StringLookup.resolveString(
            25867))
    }

}
