/*
 * Wraps a nullable list of nullable Wallet entries as a Parcelable. writeToParcel and
 * createFromParcel share one layout of Int flags and a size, and each non-null wallet's own fields
 * come from its writeToParcel. This layout keeps a null list apart from an empty one.
 */
package dk.weldabex.android.mb1.feature.card.wallet.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WalletOverviewResponse(
    val wallets: List<Wallet?>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // A presence flag for the list, then its size and a presence flag before each wallet
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes just a single 0, so [w, null] becomes 1, 2, 1, then w's fields, then
        // 0, while an empty list becomes 1, 0.
        if (wallets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wallets.size)
            wallets.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<WalletOverviewResponse> {
        /**
         * The first flag picks the case: 0 gives a null list, and anything else is followed by the
         * size.
         */
        override fun createFromParcel(parcel: Parcel): WalletOverviewResponse {
            return WalletOverviewResponse(
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val wallets = ArrayList<Wallet?>(size)
                    for (i in 0 until size) {
                        wallets.add(
                            if (parcel.readInt() == 0) null else {
                                // parcelableCreator looks up Wallet's CREATOR and reads back
                                // exactly what it.writeToParcel wrote.
                                parcelableCreator<Wallet>().createFromParcel(parcel)
                            }
                        )
                    }
                    wallets
                }
            )
        }

        override fun newArray(size: Int): Array<WalletOverviewResponse?> {
            return arrayOfNulls(size)
        }
    }
}
