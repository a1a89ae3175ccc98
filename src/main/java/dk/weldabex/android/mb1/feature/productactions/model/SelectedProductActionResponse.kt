/*
 * Base type requiring subclasses to expose a nullable product-action description.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import androidx.annotation.Keep

@Keep
abstract class SelectedProductActionResponse {
    abstract val productActionDescription: String?
}
