/*
 * Holds one page of postings together with its links; hasNext looks for a link carrying a
 * particular rel. toString builds its text from looked-up fragments.
 */
package dk.weldabex.android.mb1.feature.transaction.common.model

import androidx.annotation.Keep
import belnora.StringLookup

// postings response

@Keep
data class PostingResponse(
    val postingEntries: List<Posting>,
    val links: List<Link>
) {

    /**
     * True when any link's rel equals the looked-up string; an empty links list gives false.
     */
    fun hasNext(): Boolean {
        return links.firstOrNull { it.rel == StringLookup.get(15643) } != null
    }

    override fun toString(): String {
        return StringLookup.get(15644) + postingEntries + StringLookup.get(15645) + links + StringLookup.get(15646)
    }

    companion object {
        // filled in at class initialization by the string lookup
        @JvmField
        val LINK_REL_NEXT: String? = null

        init {
            StringLookup.initStaticStrings(PostingResponse::class.java, 89)
        }
    }

}
