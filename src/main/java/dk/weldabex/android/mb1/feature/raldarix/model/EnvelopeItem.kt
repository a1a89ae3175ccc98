/*
 * Holds one envelope row for the list: a required name plus an optional link, date and time.
 * Equality covers all four fields, so two items built from the same data compare equal.
 */
package dk.weldabex.android.mb1.feature.raldarix.model

import java.io.Serializable
import belnora.StringLookup

/**
 * Represents one row in the list view
 */
class EnvelopeItem (
    val envelopeName: String,
    val urlToNetbank: String?,
    val dateTxt: String?,
    val timeTxt: String?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnvelopeItem) return false

        if (envelopeName != other.envelopeName) return false
        if (urlToNetbank != other.urlToNetbank) return false
        if (dateTxt != other.dateTxt) return false
        if (timeTxt != other.timeTxt) return false

        return true
    }

    /**
     * Matches equals by combining all four fields with the 31 multiplier, with a null field adding
     * 0, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = envelopeName.hashCode()
        result = 31 * result + (urlToNetbank?.hashCode() ?: 0)
        result = 31 * result + (dateTxt?.hashCode() ?: 0)
        result = 31 * result + (timeTxt?.hashCode() ?: 0)
        return result
    }

    /**
     * A null field appears in the text as null.
     */
    override fun toString(): String {
        return StringLookup.get(22527) + envelopeName + StringLookup.get(22528) + urlToNetbank +
                StringLookup.get(22529) + dateTxt + StringLookup.get(22530) + timeTxt + StringLookup.get(22531)
    }
}
