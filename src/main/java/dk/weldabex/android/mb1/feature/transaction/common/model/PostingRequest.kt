/*
 * Carries the filters for fetching postings for one account: offset, record count, date and amount
 * ranges, a description text, whether reconciled data is wanted, and a withdraw, deposit or all
 * type. It can be parcelled, and writeToParcel and the private constructor must keep the same
 * field order. Nullable Int and Boolean values are written as a presence flag followed by the
 * value. offset is the only var, so a caller can move the offset on the same object.
 */
package dk.weldabex.android.mb1.feature.transaction.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import belnora.StringLookup
import java.math.BigDecimal
import java.time.LocalDate

// post request for posting list

@Keep
data class PostingRequest(
    val accountUuid: String?,
    var offset: String? = null,
    val noOfRecords: Int? = null,
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val amountMin: BigDecimal? = null,
    val amountMax: BigDecimal? = null,
    val postingDescription: String? = null,
    val fetchReconcileData: Boolean? = null,
    val postingType: PostingType = PostingType.ALL
) : Parcelable {

    /**
     * The Json names equal the constant names, so the type is sent as WITHDRAW, DEPOSIT or ALL;
     * with generateAdapter false no codegen adapter is made, and Moshi's built-in enum handling
     * uses these names.
     */
    @JsonClass(generateAdapter = false)
    enum class PostingType {
        @Json(name = "WITHDRAW")
        WITHDRAW,

        @Json(name = "DEPOSIT")
        DEPOSIT,

        @Json(name = "ALL")
        ALL
    }

    /**
     * Named arguments are evaluated in the order written here, which keeps each read lined up with
     * the matching write in writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        accountUuid = parcel.readString(),
        offset = parcel.readString(),
        noOfRecords = if (parcel.readInt() == 0) null else parcel.readInt(),
        startDate = parcel.readSerializable() as LocalDate?,
        endDate = parcel.readSerializable() as LocalDate?,
        amountMin = parcel.readSerializable() as BigDecimal?,
        amountMax = parcel.readSerializable() as BigDecimal?,
        postingDescription = parcel.readString(),
        fetchReconcileData = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        postingType = PostingType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountUuid)
        parcel.writeString(offset)
        if (noOfRecords == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(noOfRecords)
        }
        // LocalDate and BigDecimal go through Java serialization; a null is written and read back
        // as null.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeSerializable(amountMin)
        parcel.writeSerializable(amountMax)
        parcel.writeString(postingDescription)
        if (fetchReconcileData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (fetchReconcileData) 1 else 0)
        }
        // postingType is never null, which is why the reader can assert the string with !!.
        parcel.writeString(postingType.name)
    }

    /**
     * The overview's request: from the offset on, with or without the matched (reconciled)
     * postings; includeMatched is what fetchReconcileData asks for, as the search sends it.
     */
    constructor(accountUuid: String?, offset: String? = null, includeMatched: Boolean) :
        this(accountUuid, offset, fetchReconcileData = includeMatched)

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return StringLookup.get(8665) + accountUuid + StringLookup.get(8666) + offset + StringLookup.get(8667) +
            noOfRecords + StringLookup.get(8668) + startDate + StringLookup.get(8669) + endDate +
            StringLookup.get(8670) + amountMin + StringLookup.get(8671) + amountMax + StringLookup.get(8672) +
            postingDescription + StringLookup.get(8673) + fetchReconcileData + StringLookup.get(8674) +
            postingType + StringLookup.get(8675)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostingRequest) return false

        if (accountUuid != other.accountUuid) return false
        if (offset != other.offset) return false
        if (noOfRecords != other.noOfRecords) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (amountMin != other.amountMin) return false
        if (amountMax != other.amountMax) return false
        if (postingDescription != other.postingDescription) return false
        if (fetchReconcileData != other.fetchReconcileData) return false
        if (postingType != other.postingType) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so two requests with the same nulls hash alike and still compare
        // equal.
        var result = accountUuid?.hashCode() ?: 0
        result = 31 * result + (offset?.hashCode() ?: 0)
        result = 31 * result + (noOfRecords?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (amountMin?.hashCode() ?: 0)
        result = 31 * result + (amountMax?.hashCode() ?: 0)
        result = 31 * result + (postingDescription?.hashCode() ?: 0)
        result = 31 * result + (fetchReconcileData?.hashCode() ?: 0)
        result = 31 * result + postingType.hashCode()
        return result
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostingRequest> {
            override fun createFromParcel(parcel: Parcel): PostingRequest {
                return PostingRequest(parcel)
            }

            override fun newArray(size: Int): Array<PostingRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
