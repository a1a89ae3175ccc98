/*
 * Holds a loan calculation result (term and payment bounds, a calculated term and payment, step
 * sizes, a transaction id and three optional detail lists) and carries it between Android
 * components as a Parcelable. writeToParcel flattens the fields in one fixed sequence, and
 * ResponseCreator.createFromParcel reads them back in that same sequence, so the two methods must
 * always change together. Nested detail items are written by their own writeToParcel and rebuilt
 * through their types' CREATOR. The companion's CREATOR is the static field the Android framework
 * uses to rebuild instances.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import belnora.StringLookup

/**
 * Keep tells the code shrinker not to remove or rename this class or its members.
 */
@Keep
data class LoanInitializeResponse(
  val minTerm: Int?,

  val maxTerm: Int?,

  val minPayment: BigDecimal?,

  val minPaymentTxt: String?,

  val maxPayment: BigDecimal?,

  val maxPaymentTxt: String?,

  val calculatedTerm: Int?,

  val calculatedPayment: BigDecimal?,

  val calculatedPaymentTxt: String?,

  val transactionId: String?,

  val stepPayment: BigDecimal?,

  val stepTerm: Int?,

  val details: List<LoanCalculationDetailGroup>?,

  val smallDetails: List<LoanCalculationDetail>?,

  val extraDetails: List<LoanCalculationDetail>?
) : Parcelable {

  /**
   * Returning 0 means the parcel carries no file descriptors, which holds because every field is a
   * number, text, a BigDecimal or a detail list.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Builds the text by alternating looked-up fragments, selected by numeric id, with each field
   * value in declaration order; null fields print as "null" and lists use their own toString.
   */
  override fun toString(): String {
    return "${StringLookup.resolveString(19913)}${this.minTerm}${StringLookup.resolveString(
        19914
    )}${this.maxTerm}${StringLookup.resolveString(19915)}${this.minPayment}${StringLookup.resolveString(
        19916
    )}${this.minPaymentTxt}${StringLookup.resolveString(
        19917)}${this.maxPayment}${StringLookup.resolveString(
        19918)}${this.maxPaymentTxt}${StringLookup.resolveString(
        19919)}${this.calculatedTerm}${StringLookup.resolveString(
        19920)}${this.calculatedPayment}${StringLookup.resolveString(
        19921)}${this.calculatedPaymentTxt}${StringLookup.resolveString(
        19922)}${this.transactionId}${StringLookup.resolveString(
        19923)}${this.stepPayment}${StringLookup.resolveString(
        19924)}${this.stepTerm}${StringLookup.resolveString(
        19925)}${this.details}${StringLookup.resolveString(
        19926)}${this.smallDetails}${StringLookup.resolveString(
        19927)}${this.extraDetails}${StringLookup.resolveString(
        19928)}"
  }

  // Nullable values are preceded by a presence flag: 1 when present, 0 when null.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // For minTerm = 12 this writes 1 then 12; for null it writes only 0, and the reader then skips
    // the value read, keeping later fields aligned.
    if (minTerm != null) {
      parcel.writeInt(1)
      parcel.writeInt(minTerm)
    } else {
      parcel.writeInt(0)
    }
    if (maxTerm != null) {
      parcel.writeInt(1)
      parcel.writeInt(maxTerm)
    } else {
      parcel.writeInt(0)
    }
    // BigDecimal values go through Java serialization, and writeSerializable and writeString
    // encode null themselves, so these fields need no separate flag.
    parcel.writeSerializable(minPayment)
    parcel.writeString(minPaymentTxt)
    parcel.writeSerializable(maxPayment)
    parcel.writeString(maxPaymentTxt)
    if (calculatedTerm != null) {
      parcel.writeInt(1)
      parcel.writeInt(calculatedTerm)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeSerializable(calculatedPayment)
    parcel.writeString(calculatedPaymentTxt)
    parcel.writeString(transactionId)
    parcel.writeSerializable(stepPayment)
    if (stepTerm != null) {
      parcel.writeInt(1)
      parcel.writeInt(stepTerm)
    } else {
      parcel.writeInt(0)
    }
    // Each list is a flag, then its size, then every item in order; an empty list writes 1 then 0
    // and comes back empty, while null writes only 0 and comes back null.
    if (details != null) {
      parcel.writeInt(1)
      parcel.writeInt(details.size)
      for (item in details) {
        item.writeToParcel(parcel, flags)
      }
    } else {
      parcel.writeInt(0)
    }
    if (smallDetails != null) {
      parcel.writeInt(1)
      parcel.writeInt(smallDetails.size)
      for (item in smallDetails) {
        item.writeToParcel(parcel, flags)
      }
    } else {
      parcel.writeInt(0)
    }
    if (extraDetails != null) {
      parcel.writeInt(1)
      parcel.writeInt(extraDetails.size)
      for (item in extraDetails) {
        item.writeToParcel(parcel, flags)
      }
    } else {
      parcel.writeInt(0)
    }
  }

  /**
   * Reads must mirror writeToParcel step for step, because the parcel has no field names; one
   * missing or extra read shifts every value after it.
   */
  class ResponseCreator : Parcelable.Creator<LoanInitializeResponse> {
    override fun createFromParcel(parcel: Parcel): LoanInitializeResponse {
      val minTerm = if (parcel.readInt() != 0) {
        parcel.readInt()
      } else {
        null
      }
      val maxTerm = if (parcel.readInt() != 0) {
        parcel.readInt()
      } else {
        null
      }
      // The cast restores the nullable type that readSerializable returns as a plain object.
      val minPayment = parcel.readSerializable() as BigDecimal?
      val minPaymentTxt = parcel.readString()
      val maxPayment = parcel.readSerializable() as BigDecimal?
      val maxPaymentTxt = parcel.readString()
      val calculatedTerm = if (parcel.readInt() != 0) {
        parcel.readInt()
      } else {
        null
      }
      val calculatedPayment = parcel.readSerializable() as BigDecimal?
      val calculatedPaymentTxt = parcel.readString()
      val transactionId = parcel.readString()
      val stepPayment = parcel.readSerializable() as BigDecimal?
      val stepTerm = if (parcel.readInt() != 0) {
        parcel.readInt()
      } else {
        null
      }
      // The count read from the parcel sizes the list up front; a count of 0 makes repeat do
      // nothing and yields an empty list.
      val details = if (parcel.readInt() != 0) {
        val count = parcel.readInt()
        val list = ArrayList<LoanCalculationDetailGroup>(count)
        repeat(count) {
          list.add(LoanCalculationDetailGroup.CREATOR.createFromParcel(parcel))
        }
        list
      } else {
        null
      }
      val smallDetails = if (parcel.readInt() != 0) {
        val count = parcel.readInt()
        val list = ArrayList<LoanCalculationDetail>(count)
        repeat(count) {
          list.add(LoanCalculationDetail.CREATOR.createFromParcel(parcel))
        }
        list
      } else {
        null
      }
      val extraDetails = if (parcel.readInt() != 0) {
        val count = parcel.readInt()
        val list = ArrayList<LoanCalculationDetail>(count)
        repeat(count) {
          list.add(LoanCalculationDetail.CREATOR.createFromParcel(parcel))
        }
        list
      } else {
        null
      }
      return LoanInitializeResponse(
          minTerm,
          maxTerm,
          minPayment,
          minPaymentTxt,
          maxPayment,
          maxPaymentTxt,
          calculatedTerm,
          calculatedPayment,
          calculatedPaymentTxt,
          transactionId,
          stepPayment,
          stepTerm,
          details,
          smallDetails,
          extraDetails
      )
    }

    /**
     * Supplies a typed array of the requested size with every slot null, for the framework to
     * fill.
     */
    override fun newArray(size: Int): Array<LoanInitializeResponse?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * JvmField exposes CREATOR as a plain static field, which is where the Parcelable mechanism
   * looks for it.
   */
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LoanInitializeResponse> = ResponseCreator()
  }
}
