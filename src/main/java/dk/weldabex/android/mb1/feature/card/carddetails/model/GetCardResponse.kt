/*
 * Holds the details of one card and its account as a mutable data class, and copies it through an
 * Android Parcel so it can pass between components. writeToParcel writes the fields in a fixed
 * order, and CardResponseCreator.createFromParcel reads them back in that same order, so both
 * methods must change together whenever a field is added, removed or moved. Nullable values and
 * lists are preceded by an int flag, 0 for absent and 1 for present, and lists also carry their
 * size. Nested CardExtraDetail, WalletToken and GooglePayStatus objects write and read their own
 * data in the middle of this stream.
 */
package dk.weldabex.android.mb1.feature.card.carddetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date
import belnora.StringLookup

/**
 * Keep tells shrinking tools not to remove or rename this class and its members; callers may leave
 * out fields that have defaults, but must pass the rest, including nullable ones such as
 * isAutoUpdateOn and walletTokens.
 */
@Keep
data class GetCardResponse(

    var cardName: String,
    var cardNumber: String,
    var status: Int,
    var statusText: String,
    var cardId: String,
    var iconType: Int?,
    var cardType: String?,
    var hasGeoSec: Boolean,
    var urlDetails: String?,
    var imageUrl: String,
    var isInWallet: Boolean,
    var cardHolderName: String?,
    var expiryDate: Date?,
    var expiryDateTxt: String?,
    var accountNumber: String?,
    var regNo: String?,
    var accountName: String?,
    var accountOwner: String?,
    var canBlock: Boolean = false,
    var canActivate: Boolean = false,
    var canUnblock: Boolean = false,
    val canReorder: Boolean = false,
    var activationRequiresGeoSec: Boolean = false,
    var activateWithCode: Boolean = false,
    var otherDetails: List<CardExtraDetail?>? = null,
    var canNotify: Boolean = false,
    var notificationStatus: Boolean = false,
    var isAutoUpdateOn: Boolean?,
    var canAutoUpdateBeSwitched: Boolean = true,
    val isAddToGoogleWalletAvailable: Boolean = false,
    val walletTokens: List<WalletToken>?,
    var googlePayStatus: GooglePayStatus? = null

) : Parcelable {
    // Status codes 4 and 6 both mark a blocked card
    val isBlocked get() = status == 4 || status == 6
    /**
     * Returns 0, declaring that the class's own flattened form holds no special objects such as
     * file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun toString(): String {
        // Builds the text by putting a label fetched from StringLookup by number before each
        // field's value, in declaration order, and ends with one more looked-up piece; lists and
        // nested objects appear through their own toString.
        return "${StringLookup.resolveString(16917)}$cardName" +
                "${StringLookup.resolveString(16918)}$cardNumber" +
                "${StringLookup.resolveString(16919)}$status" +
                "${StringLookup.resolveString(16920)}$statusText" +
                "${StringLookup.resolveString(16921)}$cardId" +
                "${StringLookup.resolveString(16922)}$iconType" +
                "${StringLookup.resolveString(16923)}$cardType" +
                "${StringLookup.resolveString(16924)}$hasGeoSec" +
                "${StringLookup.resolveString(16925)}$urlDetails" +
                "${StringLookup.resolveString(16926)}$imageUrl" +
                "${StringLookup.resolveString(16927)}$isInWallet" +
                "${StringLookup.resolveString(16928)}$cardHolderName" +
                "${StringLookup.resolveString(16929)}$expiryDate" +
                "${StringLookup.resolveString(16930)}$expiryDateTxt" +
                "${StringLookup.resolveString(16931)}$accountNumber" +
                "${StringLookup.resolveString(16932)}$regNo" +
                "${StringLookup.resolveString(16933)}$accountName" +
                "${StringLookup.resolveString(16934)}$accountOwner" +
                "${StringLookup.resolveString(16935)}$canBlock" +
                "${StringLookup.resolveString(16936)}$canActivate" +
                "${StringLookup.resolveString(16937)}$canUnblock" +
                "${StringLookup.resolveString(16938)}$canReorder" +
                "${StringLookup.resolveString(16939)}$activationRequiresGeoSec" +
                "${StringLookup.resolveString(16940)}$activateWithCode" +
                "${StringLookup.resolveString(16941)}$otherDetails" +
                "${StringLookup.resolveString(16942)}$canNotify" +
                "${StringLookup.resolveString(16943)}$notificationStatus" +
                "${StringLookup.resolveString(16944)}$isAutoUpdateOn" +
                "${StringLookup.resolveString(16945)}$canAutoUpdateBeSwitched" +
                "${StringLookup.resolveString(16946)}$isAddToGoogleWalletAvailable" +
                "${StringLookup.resolveString(16947)}$walletTokens" +
                "${StringLookup.resolveString(16948)}${googlePayStatus}" +
                "${StringLookup.resolveString(16949)}"
    }

    /**
     * The order of writes is the wire format: each write has a matching read at the same position
     * in createFromParcel, and a mismatch shifts every later read onto the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // cardName, cardNumber, statusText, cardId and imageUrl are non-null properties, so for
        // parcels this method produced the reader's !! on those strings holds.
        dest.writeString(cardName)
        dest.writeString(cardNumber)
        dest.writeInt(status)
        dest.writeString(statusText)
        dest.writeString(cardId)
        // A presence flag precedes the value: null writes just 0, while iconType 7 writes 1 then
        // 7, which lets the reader tell null apart from 0.
        if (iconType == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(iconType!!)
        }
        dest.writeString(cardType)
        // Booleans go out as 1 or 0; the reader takes any non-zero int as true.
        dest.writeInt(if (hasGeoSec) 1 else 0)
        dest.writeString(urlDetails)
        dest.writeString(imageUrl)
        dest.writeInt(if (isInWallet) 1 else 0)
        dest.writeString(cardHolderName)
        // Date is Serializable, so the possibly null expiry date goes through Java serialization
        // and is cast back to Date? on read.
        dest.writeSerializable(expiryDate)
        dest.writeString(expiryDateTxt)
        dest.writeString(accountNumber)
        dest.writeString(regNo)
        dest.writeString(accountName)
        dest.writeString(accountOwner)
        dest.writeInt(if (canBlock) 1 else 0)
        dest.writeInt(if (canActivate) 1 else 0)
        dest.writeInt(if (canUnblock) 1 else 0)
        dest.writeInt(if (canReorder) 1 else 0)
        dest.writeInt(if (activationRequiresGeoSec) 1 else 0)
        dest.writeInt(if (activateWithCode) 1 else 0)
        // The list layout is flag, size, then for each element a flag and the element's own data;
        // for [a, null] this writes 1, 2, 1, a's fields, 0, so null entries survive the round
        // trip.
        if (otherDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(otherDetails!!.size)
            otherDetails!!.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }

        dest.writeInt(if (canNotify) 1 else 0)
        dest.writeInt(if (notificationStatus) 1 else 0)
        // Three states need two ints: null writes 0, true writes 1 then 1, false writes 1 then 0.
        if (isAutoUpdateOn == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isAutoUpdateOn!!) 1 else 0)
        }
        dest.writeInt(if (canAutoUpdateBeSwitched) 1 else 0)
        dest.writeInt(if (isAddToGoogleWalletAvailable) 1 else 0)

        // Wallet token elements are non-null, so unlike otherDetails no flag precedes each token,
        // and the reader calls the creator once per counted element.
        if (walletTokens == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(walletTokens.size)
            walletTokens.forEach { it.writeToParcel(dest, flags) }
        }

        if (googlePayStatus == null) dest.writeInt(0) else {
            dest.writeInt(1)
            googlePayStatus!!.writeToParcel(dest, flags)
        }
    }


    companion object {
        /**
         * JvmField exposes CREATOR as a static field on GetCardResponse, which is where the
         * Android Parcelable machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetCardResponse> = CardResponseCreator()
    }

    class CardResponseCreator : Parcelable.Creator<GetCardResponse> {
        override fun createFromParcel(source: Parcel): GetCardResponse {

            // Named arguments are evaluated in the order written, so each read below consumes the
            // parcel in the sequence writeToParcel produced; reordering the arguments would
            // misread the stream.
            return GetCardResponse(
                cardName = source.readString()!!,
                cardNumber = source.readString()!!,
                status = source.readInt(),
                statusText = source.readString()!!,
                cardId = source.readString()!!,
                iconType = if (source.readInt() == 0) null else source.readInt(),
                cardType = source.readString(),
                hasGeoSec = source.readInt() != 0,
                urlDetails = source.readString(),
                imageUrl = source.readString()!!,
                isInWallet = source.readInt() != 0,
                cardHolderName = source.readString(),
                expiryDate = source.readSerializable() as Date?,
                expiryDateTxt = source.readString(),
                accountNumber = source.readString(),
                regNo = source.readString(),
                accountName = source.readString(),
                accountOwner = source.readString(),
                canBlock = source.readInt() != 0,
                canActivate = source.readInt() != 0,
                canUnblock = source.readInt() != 0,
                canReorder = source.readInt() != 0,
                activationRequiresGeoSec = source.readInt() != 0,
                activateWithCode = source.readInt() != 0,
                otherDetails = if (source.readInt() == 0) null else {
                    // l is the element count written before the list; MutableList calls the lambda
                    // l times in index order, and each call reads one flag and, if it is non-zero,
                    // one CardExtraDetail.
                    val l = source.readInt()
                    MutableList(l) { _ ->
                        if (source.readInt() == 0) null else {
                            CardExtraDetail.CREATOR.createFromParcel(source)
                        }
                    }
                },

                canNotify = source.readInt() != 0,
                notificationStatus = source.readInt() != 0,
                isAutoUpdateOn = if (source.readInt() == 0) null else source.readInt() != 0,
                canAutoUpdateBeSwitched = source.readInt() != 0,
                isAddToGoogleWalletAvailable = source.readInt() != 0,
                walletTokens = if (source.readInt() == 0) null
                else {
                    // The size read here decides how many tokens the creator consumes, so an empty
                    // token list reads 1, then 0, and nothing more.
                    MutableList(source.readInt()) {
                        WalletToken.CREATOR.createFromParcel(source)
                    }
                },
                googlePayStatus = if (source.readInt() == 0) null
                else GooglePayStatus.CREATOR.createFromParcel(source)
            )
        }

        /**
         * Used by the framework to allocate typed arrays, whose slots start as null until filled.
         */
        override fun newArray(size: Int): Array<GetCardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
