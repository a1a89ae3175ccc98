/*
 * Holds one expenditure agent as a Parcelable value: amounts as BigDecimal alongside their text
 * forms, account, category and subcategory references, alarm and sharing flags, and a sort
 * position. writeToParcel flattens the fields in a fixed sequence, and ParcelCreator reads them
 * back in that same sequence, so both methods and the constructor's parameter order must change
 * together. CREATOR hands ParcelCreator to the Android framework, and the companion's init
 * registers the class with StringLookup.
 */
package dk.weldabex.android.mb1.feature.expenditure.agent.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import belnora.StringLookup

@Keep
data class ExpenditureAgent (
		val agentId: String? = null,
		var agentName: String? = null,
		var agentType: String = StringLookup.resolveString(6081),
		val actualUsage: BigDecimal = BigDecimal(0),
		val actualUsageTxt: String? = null,
		var accountId: String? = null,
		val accountName: String? = null,
		var accountGroupId: String? = null,
		val accountGroupName: String? = null,
		var maximumAmount: BigDecimal = BigDecimal(0),
		val maximumAmountTxt: String? = null,
		var warningAmount: BigDecimal = BigDecimal(0),
		val warningAmountTxt: String? = null,
		val categoryName: String? = null,
		var categoryId: String? = null,
		val categoryColor: String? = null,
		val subCategoryName: String? = null,
		var subCategoryId: String? = null,
		val subCategoryColor: String? = null,
		var useWarningAlarm: Boolean = false,
		var useMaxAlarm: Boolean = false,
		var shared: Boolean = false,
		var sharedWithName: String? = null,
		var sortingIndex: Int? = null,
		var canBeShared: Boolean = false
): Parcelable {

	/**
	 * Alternates a label resolved through StringLookup with each field value, in constructor
	 * order, and ends with one more resolved string; null fields appear as the text null through
	 * string concatenation.
	 */
	override fun toString(): String {
		return StringLookup.resolveString(6089) + agentId +
				StringLookup.resolveString(6090) + agentName +
				StringLookup.resolveString(6091) + agentType +
				StringLookup.resolveString(6092) + actualUsage +
				StringLookup.resolveString(6093) + actualUsageTxt +
				StringLookup.resolveString(6094) + accountId +
				StringLookup.resolveString(6095) + accountName +
				StringLookup.resolveString(6096) + accountGroupId +
				StringLookup.resolveString(6097) + accountGroupName +
				StringLookup.resolveString(6098) + maximumAmount +
				StringLookup.resolveString(6099) + maximumAmountTxt +
				StringLookup.resolveString(6100) + warningAmount +
				StringLookup.resolveString(6101) + warningAmountTxt +
				StringLookup.resolveString(6102) + categoryName +
				StringLookup.resolveString(6103) + categoryId +
				StringLookup.resolveString(6104) + categoryColor +
				StringLookup.resolveString(6105) + subCategoryName +
				StringLookup.resolveString(6106) + subCategoryId +
				StringLookup.resolveString(6107) + subCategoryColor +
				StringLookup.resolveString(6108) + useWarningAlarm +
				StringLookup.resolveString(6109) + useMaxAlarm +
				StringLookup.resolveString(6110) + shared +
				StringLookup.resolveString(6111) + sharedWithName +
				StringLookup.resolveString(6112) + sortingIndex +
				StringLookup.resolveString(6113)  + canBeShared +
				StringLookup.resolveString(6114)
	}

	/**
	 * Every argument is positional, so one read that is out of step with writeToParcel shifts all
	 * later fields onto the wrong parameters.
	 */
	class ParcelCreator : Parcelable.Creator<ExpenditureAgent> {
		override fun createFromParcel(parcelIn: Parcel): ExpenditureAgent {
			// agentType is read with !! because it is non-null and so is always written as a
			// string; the BigDecimal casts throw ClassCastException if the stream is out of step.
			return ExpenditureAgent(
					parcelIn.readString(),
					parcelIn.readString(),
					parcelIn.readString()!!,
					parcelIn.readSerializable() as BigDecimal,
					parcelIn.readString(),
					parcelIn.readString(),
					parcelIn.readString(),
					parcelIn.readString(),
					parcelIn.readString(),
					parcelIn.readSerializable() as BigDecimal,
					parcelIn.readString(),
					parcelIn.readSerializable() as BigDecimal,
					parcelIn.readString(),
					parcelIn.readString(),
					parcelIn.readString(),
					parcelIn.readString(),
					parcelIn.readString(),
					parcelIn.readString(),
					parcelIn.readString(),
					parcelIn.readInt() != 0,
					parcelIn.readInt() != 0,
					parcelIn.readInt() != 0,
					parcelIn.readString(),
					// a leading 0 marks a missing sorting index
					if (parcelIn.readInt() == 0) null else parcelIn.readInt(),
					parcelIn.readInt() != 0
			)
		}

		/**
		 * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
		 * contract expects.
		 */
		override fun newArray(size: Int): Array<ExpenditureAgent?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Zero declares that the parcel carries no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(agentId)
		dest.writeString(agentName)
		dest.writeString(agentType)
		// Serializing the BigDecimal keeps both its value and its scale, so 12.50 comes back with
		// scale 2 rather than as 12.5.
		dest.writeSerializable(actualUsage)
		dest.writeString(actualUsageTxt)
		dest.writeString(accountId)
		dest.writeString(accountName)
		dest.writeString(accountGroupId)
		dest.writeString(accountGroupName)
		dest.writeSerializable(maximumAmount)
		dest.writeString(maximumAmountTxt)
		dest.writeSerializable(warningAmount)
		dest.writeString(warningAmountTxt)
		dest.writeString(categoryName)
		dest.writeString(categoryId)
		dest.writeString(categoryColor)
		dest.writeString(subCategoryName)
		dest.writeString(subCategoryId)
		dest.writeString(subCategoryColor)
		// Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
		dest.writeInt(if (useWarningAlarm) 1 else 0)
		dest.writeInt(if (useMaxAlarm) 1 else 0)
		dest.writeInt(if (shared) 1 else 0)
		dest.writeString(sharedWithName)
		// Writes a presence flag before the value: null writes just 0, while 5 writes 1 and then
		// 5, which the reader turns back into 5.
		if (sortingIndex == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(sortingIndex!!)
		}
		dest.writeInt(if (canBeShared) 1 else 0)
	}

	companion object {
		@JvmField
		val ANNUAL: String? = null
		@JvmField
		val MONTH: String? = null

		/**
		 * Generate a new instance of the Creator interface.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<ExpenditureAgent> = ParcelCreator()

		/**
		 * Runs in the class's static initialization, so the registration happens before the first
		 * instance is built and before its default agentType is resolved through StringLookup.
		 */
		init {
			StringLookup.registerClass(ExpenditureAgent::class.java, 147)
		}
	}
}
