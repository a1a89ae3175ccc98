/*
 * Wraps the URL returned for a My Home request; equality and hashing use only url, and toString
 * puts the url between two looked-up strings.
 */
package dk.weldabex.android.mb1.feature.mortgage.myhome.model

import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class MyHomeUrlResponse(

        val url: String

) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is MyHomeUrlResponse) return false

        val that = o as MyHomeUrlResponse?

        return if (url != that!!.url) false else true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return StringLookup.get(23268) + url + StringLookup.get(23269)
    }
}
