/*
 * Holds three optional lists of a product-actions result and moves them through an Android Parcel.
 * writeToParcel writes each list as a presence flag (0 for null, 1 otherwise), then its size, then
 * each element. createFromParcel reads the three blocks back in the same order, so any change to
 * one method must be made to the other as well. An empty list stays distinct from null because it
 * writes 1 followed by size 0.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ActionsListResponse(
        val productActions: List<ProductAction>?,
        val productGuides: List<ProductGuide>?,
        val appActions: List<AppAction>?,
) : Parcelable {
    /**
     * Example: two product actions, null guides and an empty appActions list write 1, 2, action,
     * action, then 0, then 1, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (productActions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productActions!!.size)
            for (model in productActions!!) {
                model.writeToParcel(parcel, flags)
            }
        }

        if (productGuides == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productGuides!!.size)
            for (model in productGuides!!) {
                model.writeToParcel(parcel, flags)
            }
        }

        if (appActions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appActions!!.size)
            for (model in appActions!!) {
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<ActionsListResponse> {
        override fun createFromParcel(parcel: Parcel): ActionsListResponse {
            val productActions: MutableList<ProductAction>? = if (parcel.readInt() == 0) {
                null
            } else {
                // MutableList(n) runs the element creator n times in index order, and each call
                // reads the next element from the parcel.
                MutableList(parcel.readInt()) { ProductAction.CREATOR.createFromParcel(parcel)}
            }
            val productGuides: MutableList<ProductGuide>? = if (parcel.readInt() == 0) {
                null
            } else {
                MutableList(parcel.readInt()) { ProductGuide.CREATOR.createFromParcel(parcel)}
            }
            val appActions: MutableList<AppAction>? = if (parcel.readInt() == 0) {
                null
            } else {
                MutableList(parcel.readInt()) { AppAction.CREATOR.createFromParcel(parcel)}
            }
            return ActionsListResponse(productActions, productGuides, appActions)
        }

        override fun newArray(size: Int): Array<ActionsListResponse?> = arrayOfNulls(size)
    }

}
