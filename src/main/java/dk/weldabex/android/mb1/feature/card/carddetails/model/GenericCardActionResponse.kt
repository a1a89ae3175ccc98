/*
 * Gives one Serializable shape to the text from several card responses. Each secondary constructor
 * copies responseTxt from its source response, so callers can treat activation, extended
 * activation, block and unblock results alike. Equality and hash code depend only on that text.
 */
package dk.weldabex.android.mb1.feature.card.carddetails.model

import java.io.Serializable

import belnora.StringLookup

class GenericCardActionResponse constructor(
        responseTxt: String
) : Serializable {
	val responseTxt: String

	init {
		this.responseTxt = responseTxt
	}

	// The name the card details screen shows the text by.
	val statusMessage: String
		get() = responseTxt

	constructor(base: ActivateCardResponse) : this(base.responseTxt)

	constructor(base: ActivateCardExtendedResponse) : this(base.responseTxt)

	constructor(base: BlockCardResponse) : this(base.responseTxt)

	constructor(base: UnblockCardResponse) : this(base.responseTxt)

	/**
	 * Two instances are equal exactly when their texts match, which keeps equals consistent with
	 * hashCode below.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other)
			return true
		if (other !is GenericCardActionResponse)
			return false
		if (this.responseTxt != other.responseTxt)
			return false
		return true
	}

	override fun hashCode(): Int {
		return this.responseTxt.hashCode()
	}

	override fun toString(): String {
		// The text is wrapped between two strings fetched from StringLookup.resolveString.
		val prefix = StringLookup.resolveString(22238)
		val responseTxt = this.responseTxt
		return prefix + responseTxt + StringLookup.resolveString(22239)
	}
}
