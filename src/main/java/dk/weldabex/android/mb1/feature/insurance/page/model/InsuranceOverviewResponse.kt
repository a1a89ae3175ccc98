package dk.weldabex.android.mb1.feature.insurance.page.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.wallet.provisioning.SecondaryProvisioner
import items.ListItem
import kotlinx.parcelize.Parcelize

/** The customer's insurances at the partner bank. */
@Keep
@Parcelize
data class InsuranceOverviewResponse(
    val insurances: List<InsuranceOverviewListItem> = emptyList(),
) : Parcelable {
    /** The list's rows: the section title, then the insurances. */
    fun getInsuranceOverviewList(): List<ListItem> = listOf(SecondaryProvisioner()) + insurances
}
