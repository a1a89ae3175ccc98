package dk.weldabex.android.mb1.feature.insurance.page.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.wallet.provisioning.ProvisioningItem
import kotlinx.parcelize.Parcelize

/** One of the customer's insurances at the partner bank: its name, policy number and price. */
@Keep
@Parcelize
data class InsuranceOverviewListItem(
    val name: String,
    val policyNumber: String,
    val priceTxt: String,
    /** 0 when the price is paid once a year, anything else for another period. */
    val pricePeriod: Int,
) : ProvisioningItem, Parcelable
