package repository

import dk.weldabex.android.mb1.feature.subscriptions.model.CytezoToken
import io.reactivex.rxjava3.core.Single

/** Where the subscription pages get a fresh token from. */
interface ConsentSource {
    fun consents(): Single<CytezoToken>
}
