/*
 * Carries an action's identifier, code, name and description through a Parcel as four nullable
 * strings. writeToParcel and the creator handle them in the same fixed order. Parcel string writes
 * accept null, so no presence markers are needed.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProductAction(
        val actionId: String?,
        val actionCode: String?,
        val name: String?,
        val description: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionId)
        dest.writeString(actionCode)
        dest.writeString(name)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductAction> = ProductActionCreator()
    }

    class ProductActionCreator : Parcelable.Creator<ProductAction> {
        override fun createFromParcel(parcel: Parcel): ProductAction {
            // The arguments are positional, and their order must match the write order in
            // writeToParcel, or the values would land in the wrong fields.
            return ProductAction(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductAction?> {
            return arrayOfNulls(size)
        }
    }
}
