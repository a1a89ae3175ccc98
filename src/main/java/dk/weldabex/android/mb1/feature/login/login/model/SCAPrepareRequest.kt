/*
 * Prepare request that carries only the shared SCARequest fields and adds none of its own.
 */
package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep

@Keep
class SCAPrepareRequest : SCARequest()
