/*
 * Groups one party's name with its envelope rows. Equality and hashing cover both, and list
 * equality compares the envelopes in order using EnvelopeItem.equals.
 */
package dk.weldabex.android.mb1.feature.raldarix.model

import java.io.Serializable
import belnora.StringLookup

/**
 * Represents one row in the list view
 */
class PartyItem (
    val partyName: String,
    val envelopes: List<EnvelopeItem>
) : Serializable {
    /**
     * Returns the envelopes list itself, not a copy.
     */
    fun getEnvelopeList(): List<EnvelopeItem> {
        return envelopes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartyItem) return false

        if (partyName != other.partyName) return false
        if (envelopes != other.envelopes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = partyName.hashCode()
        result = 31 * result + envelopes.hashCode()
        return result
    }

    override fun toString(): String {
        // Envelopes are printed through each EnvelopeItem's toString.
        return StringLookup.get(663) + partyName + StringLookup.get(664) + envelopes + StringLookup.get(665)
    }
}
