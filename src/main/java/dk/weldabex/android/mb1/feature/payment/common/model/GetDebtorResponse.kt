package dk.weldabex.android.mb1.feature.payment.common.model

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * Data object holding the debtor.
 *
 * @property debtor Name and address of the debtor (Sender), see [Sender].
 */
@Keep
data class GetDebtorResponse(
    @Json(name = "_embedded")
    val debtor: Sender
)
