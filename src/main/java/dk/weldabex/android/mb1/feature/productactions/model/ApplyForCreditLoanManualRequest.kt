/*
 * Holds the answers to a manual credit-loan application: joint ownership, purpose, cars, two
 * nullable text fields and two household counts, all mutable and defaulted. writeToParcel flattens
 * the fields into a Parcel in a fixed order, and the creator reads them back in exactly that
 * order, so adding or moving a field means changing both sides. The car list and both counts are
 * preceded by a presence flag, so null survives the round trip.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import belnora.StringLookup

@Keep
data class ApplyForCreditLoanManualRequest(
    var joinedOwner: Boolean = false,
    var purpose: String? = null,
    var cars: List<Car>? = null,
    var aKasse: String? = null,
    var joinedAKasse: String? = null,
    var countKids: Int? = null,
    var countAdults: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplyForCreditLoanManualRequest) return false

        if (joinedOwner != other.joinedOwner) {
            return false
        }
        if (purpose != other.purpose) {
            return false
        }
        if (cars != other.cars) {
            return false
        }
        if (aKasse != other.aKasse) {
            return false
        }
        if (joinedAKasse != other.joinedAKasse) {
            return false
        }
        if (countKids != other.countKids) {
            return false
        }
        if (countAdults != other.countAdults) {
            return false
        }

        return true
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme, and each null field adds 0;
     * joinedOwner starts the result at 1231 for true or 1237 for false, as Boolean.hashCode does
     * on the JVM.
     */
    override fun hashCode(): Int {
        var result = joinedOwner.hashCode()
        result = 31 * result + (purpose?.hashCode() ?: 0)
        result = 31 * result + (cars?.hashCode() ?: 0)
        result = 31 * result + (aKasse?.hashCode() ?: 0)
        result = 31 * result + (joinedAKasse?.hashCode() ?: 0)
        result = 31 * result + (countKids ?: 0)
        result = 31 * result + (countAdults ?: 0)
        return result
    }

    override fun toString(): String {
        return StringLookup.get(10864) + joinedOwner + StringLookup.get(10865) + purpose +
            StringLookup.get(10866) + cars + StringLookup.get(10867) + aKasse +
            StringLookup.get(10868) + joinedAKasse + StringLookup.get(10869) + countKids +
            StringLookup.get(10870) + countAdults + StringLookup.get(10871)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean goes out as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        dest.writeInt(if (joinedOwner) 1 else 0)
        dest.writeString(this.purpose)
        // A leading 0 marks a null list; otherwise the writer emits 1, then the size, then each
        // Car in turn, so two cars write 1, 2, car one, car two. An empty list writes 1, 0 and
        // comes back empty rather than null.
        if (cars == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cars!!.size)
            cars!!.forEach { it.writeToParcel(dest, flags) }
        }

        dest.writeString(aKasse)
        dest.writeString(joinedAKasse)
        // The same flag-then-value layout keeps a null count distinct from a count of zero.
        if (countKids == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(countKids!!)
        }
        if (countAdults == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(countAdults!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyForCreditLoanManualRequest> =
            ApplyForCreditLoanManualRequestCreator()
    }

    class ApplyForCreditLoanManualRequestCreator :
        Parcelable.Creator<ApplyForCreditLoanManualRequest> {
        /**
         * Kotlin evaluates these arguments left to right, which lines the reads up with the write
         * order above.
         */
        override fun createFromParcel(source: Parcel) = ApplyForCreditLoanManualRequest(
            source.readInt() != 0,
            source.readString(),
            if (source.readInt() == 0) {
                null
            } else {
                (0 until source.readInt()).map { Car.CREATOR.createFromParcel(source) }
            },
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) {
                null
            } else {
                source.readInt()
            },
            if (source.readInt() == 0) {
                null
            } else {
                source.readInt()
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<ApplyForCreditLoanManualRequest>(size)
    }
}
