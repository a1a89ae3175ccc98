/*
 * Carries a guide's identifier, code, name and description through a Parcel as four nullable
 * strings. The creator reads them in the same order that writeToParcel writes them. Null strings
 * pass through Parcel string calls directly, so no markers are written.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProductGuide(
        val guideId: String?,
        val guideCode: String?,
        val name: String?,
        val description: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guideId)
        dest.writeString(guideCode)
        dest.writeString(name)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductGuide> = ProductGuideCreator()
    }

    class ProductGuideCreator : Parcelable.Creator<ProductGuide> {
        override fun createFromParcel(parcel: Parcel): ProductGuide {
            // The read order must mirror writeToParcel, because swapping two reads would silently
            // exchange the fields' values.
            return ProductGuide(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductGuide?> {
            return arrayOfNulls(size)
        }
    }
}
