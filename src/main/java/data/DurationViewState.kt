package data

import dk.weldabex.android.mb1.feature.subscriptions.model.CytezoConsentMessageResponse
import dk.weldabex.android.mb1.feature.subscriptions.model.CytezoConsentType
import io.reactivex.rxjava3.core.Single

/** Where the consent screen gets the texts for the consent action the user can take. */
interface DurationViewState {
    fun loadConsentMessage(type: CytezoConsentType): Single<CytezoConsentMessageResponse>
}
