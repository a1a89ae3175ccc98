/*
 * Models the settings that go with each kind of action as a sealed set of Parcelable data classes,
 * so a config can be written into a Parcel and rebuilt from it. Each subtype writes its fields in
 * a fixed order, and its companion CREATOR reads them back in that same order. If only one side
 * changes, every field read after the change comes back wrong. Non-null String fields are read
 * with !!, so a parcel holding null in one of those slots throws NullPointerException when it is
 * read. The tokenizable card variant stores its Token parcels after a count prefix.
 */
package dk.weldabex.android.oui.bridge.model.action

import android.os.Parcel
import android.os.Parcelable
import dk.weldabex.android.oui.bridge.model.wallet.Token
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = false, Moshi codegen produces no adapter for this sealed type.
 */
@JsonClass(generateAdapter = false)
sealed interface ActionConfig {

    data class ActionConfigTokenizableCard(val cardId: String, val cardName: String, val cardHolderName: String, val lastNumbers: String,
        val tokens: List<Token>): ActionConfig, Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, i: Int) {
            with(dest) {
                writeString(cardId)
                writeString(cardName)
                writeString(cardHolderName)
                writeString(lastNumbers)
                // Size prefix followed by each token, read back in the same order by CREATOR
                writeInt(tokens.size)
                tokens.forEach { it.writeToParcel(dest, i) }
            }
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that the
         * Parcelable framework looks up.
         */
        companion object CREATOR : Parcelable.Creator<ActionConfigTokenizableCard> {
            /**
             * Reads the four strings in write order, then the count and that many tokens.
             */
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                ActionConfigTokenizableCard(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,ArrayList<Token>().apply {
                    // For example, a stored count of 2 runs Token.CREATOR twice and consumes two
                    // token records, while a count of 0 gives an empty list.
                    repeat(readInt()) {
                        add(Token.CREATOR.createFromParcel(parcel))
                    }
                }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ActionConfigTokenizableCard>(size)
        }
    }

    /**
     * Both card strings are required, and they are read back in the order cardId, then cardName.
     */
    data class ActionConfigGeographicalSecurity(val  cardId: String, val cardName: String): ActionConfig, Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, i: Int) {
            with(dest) {
                writeString(cardId)
                writeString(cardName)
            }
        }

        companion object CREATOR : Parcelable.Creator<ActionConfigGeographicalSecurity> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                ActionConfigGeographicalSecurity(
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ActionConfigGeographicalSecurity>(size)
        }
    }

    data class ActionConfigOpenExternalPage(val url: String): ActionConfig, Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, i: Int) {
            dest.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<ActionConfigOpenExternalPage> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                ActionConfigOpenExternalPage(
                    readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ActionConfigOpenExternalPage>(size)
        }
    }

    /**
     * The single identifier is the only field in the parcel.
     */
    data class ActionConfigCustomAction(val customActionId: String): ActionConfig, Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, i: Int) {
            dest.writeString(customActionId)
        }

        companion object CREATOR : Parcelable.Creator<ActionConfigCustomAction> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                ActionConfigCustomAction(
                    readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ActionConfigCustomAction>(size)
        }
    }

    /**
     * mfeParameters may be null because writeString accepts null and its matching readString has
     * no !!, so null survives the round trip.
     */
    data class ActionConfigRunZalneRia(val  mfeUuid: String, val mfeParameters: String?): ActionConfig, Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, i: Int) {
            with(dest) {
                writeString(mfeUuid)
                writeString(mfeParameters)
            }
        }

        companion object CREATOR : Parcelable.Creator<ActionConfigRunZalneRia> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                ActionConfigRunZalneRia(
                    readString()!!,
                    readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ActionConfigRunZalneRia>(size)
        }
    }

}
