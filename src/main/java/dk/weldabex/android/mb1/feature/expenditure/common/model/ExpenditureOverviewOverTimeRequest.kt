/*
 * Holds the parameters of an expenditure-over-time request and moves them through a Parcel: four
 * nullable id strings, three flags and an optional timePeriod. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, because a Parcel
 * stores no field names. Equality and hashCode compare all eight fields, so two requests with the
 * same values count as equal when used as map keys.
 */
package dk.weldabex.android.mb1.feature.expenditure.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class ExpenditureOverviewOverTimeRequest(
    val accountId: String?,
    val accountGroupId: String?,
    val mainCategoryId: String?,
    val subCategoryId: String?,
    val includeHidden: Boolean = false,
    val includeUnCat: Boolean = false,
    val forceRefresh: Boolean = false,
    val timePeriod: Int?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpenditureOverviewOverTimeRequest) return false

        if (accountId != other.accountId) return false
        if (accountGroupId != other.accountGroupId) return false
        if (mainCategoryId != other.mainCategoryId) return false
        if (subCategoryId != other.subCategoryId) return false
        if (includeHidden != other.includeHidden) return false
        if (includeUnCat != other.includeUnCat) return false
        if (forceRefresh != other.forceRefresh) return false
        if (timePeriod != other.timePeriod) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes as 0, and each later field is folded in with 31 * result + hash, so the
        // position of a field affects the result.
        var result = accountId?.hashCode() ?: 0
        result = 31 * result + (accountGroupId?.hashCode() ?: 0)
        result = 31 * result + (mainCategoryId?.hashCode() ?: 0)
        result = 31 * result + (subCategoryId?.hashCode() ?: 0)
        result = 31 * result + includeHidden.hashCode()
        result = 31 * result + includeUnCat.hashCode()
        result = 31 * result + forceRefresh.hashCode()
        result = 31 * result + (timePeriod?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringLookup.lookup(4586) + accountId + StringLookup.lookup(4587) + accountGroupId +
            StringLookup.lookup(4588) + mainCategoryId + StringLookup.lookup(4589) + subCategoryId +
            StringLookup.lookup(4590) + includeHidden + StringLookup.lookup(4591) + includeUnCat +
            StringLookup.lookup(4592) + forceRefresh + StringLookup.lookup(4593) + timePeriod +
            StringLookup.lookup(4594)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(accountGroupId)
        parcel.writeString(mainCategoryId)
        parcel.writeString(subCategoryId)
        // Each flag goes out as 1 or 0 and comes back as true for any nonzero int. The three flags
        // keep the order in which createFromParcel reads them.
        parcel.writeInt(if (includeHidden) 1 else 0)
        parcel.writeInt(if (includeUnCat) 1 else 0)
        parcel.writeInt(if (forceRefresh) 1 else 0)
        // writeInt cannot take null, so a 1 or 0 marker is written first. A timePeriod of 12
        // becomes 1 then 12, while null becomes a single 0.
        if (timePeriod != null) {
            parcel.writeInt(1)
            parcel.writeInt(timePeriod)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ExpenditureOverviewOverTimeRequest> {
        override fun createFromParcel(parcel: Parcel): ExpenditureOverviewOverTimeRequest {
            // Reads must follow the write order field by field; swapping two lines would silently
            // shift every later value.
            val accountId = parcel.readString()
            val accountGroupId = parcel.readString()
            val mainCategoryId = parcel.readString()
            val subCategoryId = parcel.readString()
            val includeHidden = parcel.readInt() != 0
            val includeUnCat = parcel.readInt() != 0
            val forceRefresh = parcel.readInt() != 0
            // The marker decides whether a second int follows. For 1 then 12 the period is 12; for
            // 0 nothing more is read and timePeriod is null.
            val timePeriod = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            }

            return ExpenditureOverviewOverTimeRequest(
                accountId,
                accountGroupId,
                mainCategoryId,
                subCategoryId,
                includeHidden,
                includeUnCat,
                forceRefresh,
                timePeriod
            )
        }

        override fun newArray(size: Int): Array<ExpenditureOverviewOverTimeRequest?> {
            return arrayOfNulls(size)
        }
    }

}
