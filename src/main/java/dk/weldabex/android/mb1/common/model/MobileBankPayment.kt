package dk.weldabex.android.mb1.common.model

import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * One entry (a payment or a posting) of an account as the expenditure overview shows it: what it
 * was, when, how much, and the category it is put under. It travels between screens as a
 * Serializable extra.
 */
@Keep
data class MobileBankPayment(
    var recordId: String? = null,
    var recordGroup: String? = null,
    var accountId: String? = null,
    var accountName: String? = null,
    var date: Date? = null,
    var text: String? = null,
    var shortText: String? = null,
    var amount: BigDecimal? = null,
    var amountTxt: String? = null,
    @get:JvmName("isSplit")
    var split: Boolean = false,
    var splitAmountTxt: String? = null,
    var mainCategoryId: String? = null,
    var mainCategoryText: String? = null,
    var subCategoryId: String? = null,
    var subCategoryText: String? = null,
    var urlDetail: String? = null,
    var labels: List<String>? = null,
) : Serializable {

    /** Set while a removal from a list waits to be sent; not part of the data. */
    @Transient
    private var markedForRemoval: Boolean = false

    fun markForRemoval() {
        markedForRemoval = true
    }

    fun isMarkedForRemoval(): Boolean = markedForRemoval

    fun hasLabels(): Boolean = !labels.isNullOrEmpty()
}
