/*
 * Groups customer, account and status lists; each field is a var, so its list can be replaced
 * after construction.
 */
package dk.weldabex.android.mb1.feature.outbox.common.model

import androidx.annotation.Keep
import dk.weldabex.android.mb1.feature.outbox.filter.model.Account
import dk.weldabex.android.mb1.feature.outbox.filter.model.Customer
import dk.weldabex.android.mb1.feature.outbox.filter.model.Status

@Keep
data class GetFilterOptionsResponse(
        var customers: List<Customer>,
        var accounts: List< Account>,
        var statuses: List<Status>
)
