/*
 * Holds the state of a credit-or-loan guide flow as one Parcelable value: the guide type, the
 * guide list, the chosen account, and the response and request objects gathered along the way.
 * writeToParcel and the companion CREATOR must walk the eleven properties in the same order. Each
 * nullable nested object sits behind an int presence flag, except calculateLoanResponse, which
 * goes through writeParcelable and readParcelable. guidanceCreditLoan derives a guide type code
 * from the availability flags in guideListResponse, and supplementalInfo uses the stored guideType
 * to pick which details response to read. equals, hashCode and toString cover all eleven
 * properties in declaration order.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import belnora.StringLookup

@Keep
data class GuideCreditLoan(
    var guideType: Int = GuideCreditLoan.Companion.GUIDE_TYPE_ADVISORY,
    var approvedForCreditLoanGuide: ProductGuide? = null,
    var guideListResponse: GuideListResponse? = null,
    var selectedAccount: LoanAccount? = null,
    var calculateLoanResponse: CalculateLoanResponse? = null,
    var loanDetailsResponse: LoanDetailsResponse? = null,
    var creditDetailsResponse: CreditDetailsResponse? = null,
    var manualDetailsResponse: ManualDetailsResponse? = null,
    var applyForCreditLoanLoanRequest: ApplyForCreditLoanLoanRequest? = null,
    var applyForCreditLoanCreditRequest: ApplyForCreditLoanCreditRequest? = null,
    var applyForCreditLoanManualRequest: ApplyForCreditLoanManualRequest? = null,
) : Parcelable {
    /**
     * Starts a guide from a product guide and the guide list. guideType is fixed to
     * GUIDE_TYPE_ADVISORY (3) whatever the availability flags in guideListResponse say, and every
     * other property stays null. The code that guidanceCreditLoan derives is not applied here.
     */
    constructor(productGuide: ProductGuide?, guideListResponse: GuideListResponse?) : this(guideType = GUIDE_TYPE_ADVISORY, approvedForCreditLoanGuide = productGuide, guideListResponse = guideListResponse)

    /**
     * Holds the guide type codes and the CREATOR. Its init block runs when the class is first
     * initialized, so it runs before any instance exists and before any toString call.
     */
    companion object {
        init {
            // registers this class for the encoded strings used below
            StringLookup.register(GuideCreditLoan::class.java, 76)
        }

        // Guide type codes: 3 is advisory, 10 is either loan or credit, 1 is loan only and 2 is
        // credit only. guidanceCreditLoan and supplementalInfo use the same numbers as bare
        // literals, so changing a value here must be mirrored there.
        const val GUIDE_TYPE_ADVISORY: Int = 0x00000003
        const val GUIDE_TYPE_EITHER_LOAN_OR_CREDIT: Int = 0x0000000A
        const val GUIDE_TYPE_LOAN: Int = 0x00000001
        const val GUIDE_TYPE_CREDIT: Int = 0x00000002

        // @JvmField exposes CREATOR as a static field, which the Parcelable mechanism needs in
        // order to find it on the class.
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<GuideCreditLoan> {
                // Reads fields in exactly the order writeToParcel writes them. Adding, removing or
                // reordering a property needs the same change in both methods, or every later
                // field is read from the wrong position.
                override fun createFromParcel(parcel: Parcel): GuideCreditLoan {
                    val guideType = parcel.readInt()
                    val approvedForCreditLoanGuide =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The nested CREATOR reads from the current parcel position, so it
                            // relies on that type's writeToParcel having written at this same
                            // point.
                            ProductGuide.CREATOR.createFromParcel(parcel)
                        }
                    val guideListResponse =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            GuideListResponse.CREATOR.createFromParcel(parcel)
                        }
                    // This value becomes the selectedAccount property. The local name differs, but
                    // the value is passed as the fourth constructor argument.
                    val selectedSavingsAccount =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            LoanAccount.CREATOR.createFromParcel(parcel)
                        }
                    // This field was written with writeParcelable, which stores the class name
                    // along with the data. So it is read back with readParcelable and this class's
                    // class loader, instead of through a presence flag.
                    val calculateLoanResponse =
                        parcel.readParcelable<CalculateLoanResponse>(GuideCreditLoan::class.java.getClassLoader())
                    val loanDetailsResponse =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            LoanDetailsResponse.CREATOR.createFromParcel(parcel)
                        }
                    val creditDetailsResponse =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            CreditDetailsResponse.CREATOR.createFromParcel(parcel)
                        }
                    val manualDetailsResponse =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            ManualDetailsResponse.CREATOR.createFromParcel(parcel)
                        }
                    val applyForCreditLoanLoanRequest =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            ApplyForCreditLoanLoanRequest.CREATOR.createFromParcel(parcel)
                        }
                    val applyForCreditLoanCreditRequest =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            ApplyForCreditLoanCreditRequest.CREATOR.createFromParcel(parcel)
                        }
                    val applyForCreditLoanManualRequest =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            ApplyForCreditLoanManualRequest.CREATOR.createFromParcel(parcel)
                        }
                    // The arguments are positional, so their order must match the primary
                    // constructor's property order.
                    return GuideCreditLoan(guideType, approvedForCreditLoanGuide, guideListResponse, selectedSavingsAccount, calculateLoanResponse, loanDetailsResponse, creditDetailsResponse, manualDetailsResponse, applyForCreditLoanLoanRequest, applyForCreditLoanCreditRequest, applyForCreditLoanManualRequest)
                }

                // Returns an array of nulls of the requested size, as the Parcelable.Creator
                // contract expects.
                override fun newArray(size: Int): Array<GuideCreditLoan?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * 0 means no special objects, such as file descriptors, are flagged in the parcelled data.
     */
    override fun describeContents(): Int {
        return 0x00000000
    }

    /**
     * Behaves like generated data-class equality. Identical references are equal at once and any
     * object that is not a GuideCreditLoan is unequal. Otherwise the eleven properties are
     * compared with == in declaration order, returning false at the first mismatch. Nested objects
     * are compared with their own equals, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return when (other) {
                !is GuideCreditLoan -> {
                    false
                }
                else -> {
                    if (this.guideType == (other as GuideCreditLoan).guideType) {
                        if (this.approvedForCreditLoanGuide == (other as GuideCreditLoan).approvedForCreditLoanGuide) {
                            if (this.guideListResponse == (other as GuideCreditLoan).guideListResponse) {
                                if (this.selectedAccount == (other as GuideCreditLoan).selectedAccount) {
                                    if (this.calculateLoanResponse == (other as GuideCreditLoan).calculateLoanResponse) {
                                        if (this.loanDetailsResponse == (other as GuideCreditLoan).loanDetailsResponse) {
                                            if (this.creditDetailsResponse == (other as GuideCreditLoan).creditDetailsResponse) {
                                                if (this.manualDetailsResponse == (other as GuideCreditLoan).manualDetailsResponse) {
                                                    if (this.applyForCreditLoanLoanRequest == (other as GuideCreditLoan).applyForCreditLoanLoanRequest) {
                                                        if (this.applyForCreditLoanCreditRequest == (other as GuideCreditLoan).applyForCreditLoanCreditRequest) {
                                                            if (this.applyForCreditLoanManualRequest == (other as GuideCreditLoan).applyForCreditLoanManualRequest) {
                                                                return true
                                                            } else {
                                                                false
                                                            }
                                                        } else {
                                                            false
                                                        }
                                                    } else {
                                                        false
                                                    }
                                                } else {
                                                    false
                                                }
                                            } else {
                                                false
                                            }
                                        } else {
                                            false
                                        }
                                    } else {
                                        false
                                    }
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
            }
        } else {
            return true
        }
    }

    /**
     * Derives a guide type code from the two availability flags. Credit and loan give 10, credit
     * only gives 2, loan only gives 1, and neither leaves 3 (advisory). For example,
     * isCreditAvailable true with isLoanAvailable false returns 2. The stored guideType is not
     * changed. guideListResponse must be set, because each !! throws NullPointerException when it
     * is null.
     */
    val guidanceCreditLoan: Int
        get() {
            var guideType = 3
            if (guideListResponse!!.isCreditAvailable) {
                guideType =
                    if (guideListResponse!!.isLoanAvailable) {
                        10
                    } else {
                        2
                    }
            } else {
                if (guideListResponse!!.isLoanAvailable) {
                    guideType = 1
                }
            }
            return guideType
        }

    /**
     * Chooses which details response supplies SupplementalInfo from the stored guideType: 3 reads
     * manualDetailsResponse, 2 reads creditDetailsResponse and 1 reads loanDetailsResponse. Any
     * other value, including 10 (either loan or credit), gives null, as does a missing response
     * for the chosen type.
     */
    val supplementalInfo: SupplementalInfo?
        get() {
            val supplementalInfo: SupplementalInfo?
            when (guideType) {
                3 -> {
                    // The null check keeps the !! in the else branch from throwing. When the
                    // response is present, its own supplementalInfo is returned as it stands.
                    supplementalInfo = if (manualDetailsResponse == null || manualDetailsResponse == null) {
                        null
                    } else {
                        manualDetailsResponse!!.supplementalInfo
                    }
                }
                2 -> {
                    supplementalInfo =
                        if (creditDetailsResponse == null || creditDetailsResponse == null) {
                            null
                        } else {
                            creditDetailsResponse!!.supplementalInfo
                        }
                }
                1 -> {
                    supplementalInfo = if (loanDetailsResponse == null || loanDetailsResponse == null) {
                        null
                    } else {
                        loanDetailsResponse!!.supplementalInfo
                    }
                }
                else -> {
                    supplementalInfo = null
                }
            }
            return supplementalInfo
        }

    /**
     * Agrees with equals by hashing the same eleven properties with the usual 31-multiplier
     * scheme, where a null property adds 0. For example, guideType 3 with every other property
     * null gives 3, then 93 after the next step, then 2883 after the one after, and so on. Int
     * overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = this.guideType.hashCode()
        result = 31 * result +
            if (this.approvedForCreditLoanGuide != null) {
                this.approvedForCreditLoanGuide.hashCode()
            } else {
                0x00000000
            }
        result = 31 * result +
            if (this.guideListResponse != null) {
                this.guideListResponse.hashCode()
            } else {
                0x00000000
            }
        result = 31 * result +
            if (this.selectedAccount != null) {
                this.selectedAccount.hashCode()
            } else {
                0x00000000
            }
        result = 31 * result +
            if (this.calculateLoanResponse != null) {
                this.calculateLoanResponse.hashCode()
            } else {
                0x00000000
            }
        result = 31 * result +
            if (this.loanDetailsResponse != null) {
                this.loanDetailsResponse.hashCode()
            } else {
                0x00000000
            }
        result = 31 * result +
            if (this.creditDetailsResponse != null) {
                this.creditDetailsResponse.hashCode()
            } else {
                0x00000000
            }
        result = 31 * result +
            if (this.manualDetailsResponse != null) {
                this.manualDetailsResponse.hashCode()
            } else {
                0x00000000
            }
        result = 31 * result +
            if (this.applyForCreditLoanLoanRequest != null) {
                this.applyForCreditLoanLoanRequest.hashCode()
            } else {
                0x00000000
            }
        result = 31 * result +
            if (this.applyForCreditLoanCreditRequest != null) {
                this.applyForCreditLoanCreditRequest.hashCode()
            } else {
                0x00000000
            }
        result = 31 * result +
            if (this.applyForCreditLoanManualRequest != null) {
                this.applyForCreditLoanManualRequest.hashCode()
            } else {
                0x00000000
            }
        return result
    }

    /**
     * Interleaves text fragments from StringLookup with the eleven property values in declaration
     * order. A null property prints as "null" through string concatenation.
     */
    override fun toString(): String {
        return StringLookup.get(5889) + this.guideType + StringLookup.get(5890) + this.approvedForCreditLoanGuide + StringLookup.get(5891) + this.guideListResponse + StringLookup.get(5892) + this.selectedAccount + StringLookup.get(5893) + this.calculateLoanResponse + StringLookup.get(5894) + this.loanDetailsResponse + StringLookup.get(5895) + this.creditDetailsResponse + StringLookup.get(5896) + this.manualDetailsResponse + StringLookup.get(5897) + this.applyForCreditLoanLoanRequest + StringLookup.get(5898) + this.applyForCreditLoanCreditRequest + StringLookup.get(5899) + this.applyForCreditLoanManualRequest + StringLookup.get(5900)
    }

    /**
     * Writes guideType first. Each nullable nested object follows as an int flag (0 for null, 1
     * for present) and then the object's own fields written in place. The flags argument is passed
     * unchanged to every nested writeToParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.guideType)
        // Copying the property into a local lets the compiler smart-cast it to non-null, since a
        // var property could change between the check and the call.
        val approvedForCreditLoanGuide = this.approvedForCreditLoanGuide
        if (approvedForCreditLoanGuide == null) {
            dest.writeInt(0x00000000)
        } else {
            dest.writeInt(0x00000001)
            approvedForCreditLoanGuide.writeToParcel(dest, flags)
        }
        val guideListResponse = this.guideListResponse
        if (guideListResponse == null) {
            dest.writeInt(0x00000000)
        } else {
            dest.writeInt(0x00000001)
            guideListResponse.writeToParcel(dest, flags)
        }
        val selectedAccount = this.selectedAccount
        if (selectedAccount == null) {
            dest.writeInt(0x00000000)
        } else {
            dest.writeInt(0x00000001)
            selectedAccount.writeToParcel(dest, flags)
        }
        // There is no presence flag here: writeParcelable records null itself, and it must be
        // paired with readParcelable on the reading side.
        dest.writeParcelable(this.calculateLoanResponse, flags)
        val loanDetailsResponse = this.loanDetailsResponse
        if (loanDetailsResponse == null) {
            dest.writeInt(0x00000000)
        } else {
            dest.writeInt(0x00000001)
            loanDetailsResponse.writeToParcel(dest, flags)
        }
        val creditDetailsResponse = this.creditDetailsResponse
        if (creditDetailsResponse == null) {
            dest.writeInt(0x00000000)
        } else {
            dest.writeInt(0x00000001)
            creditDetailsResponse.writeToParcel(dest, flags)
        }
        val manualDetailsResponse = this.manualDetailsResponse
        if (manualDetailsResponse == null) {
            dest.writeInt(0x00000000)
        } else {
            dest.writeInt(0x00000001)
            manualDetailsResponse.writeToParcel(dest, flags)
        }
        val applyForCreditLoanLoanRequest = this.applyForCreditLoanLoanRequest
        if (applyForCreditLoanLoanRequest == null) {
            dest.writeInt(0x00000000)
        } else {
            dest.writeInt(0x00000001)
            applyForCreditLoanLoanRequest.writeToParcel(dest, flags)
        }
        val applyForCreditLoanCreditRequest = this.applyForCreditLoanCreditRequest
        if (applyForCreditLoanCreditRequest == null) {
            dest.writeInt(0x00000000)
        } else {
            dest.writeInt(0x00000001)
            applyForCreditLoanCreditRequest.writeToParcel(dest, flags)
        }
        val applyForCreditLoanManualRequest = this.applyForCreditLoanManualRequest
        if (applyForCreditLoanManualRequest == null) {
            dest.writeInt(0x00000000)
        } else {
            dest.writeInt(0x00000001)
            applyForCreditLoanManualRequest.writeToParcel(dest, flags)
        }
    }
}
