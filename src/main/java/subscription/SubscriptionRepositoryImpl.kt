package subscription

import android.content.Context
import api.SubscriptionService
import data.DurationViewState
import dk.weldabex.android.mb1.common.util.MobilbankUtils
import dk.weldabex.android.mb1.feature.subscriptions.model.CytezoConsentMessageResponse
import dk.weldabex.android.mb1.feature.subscriptions.model.CytezoConsentType
import dk.weldabex.android.mb1.feature.subscriptions.model.CytezoInitiateRequest
import dk.weldabex.android.mb1.feature.subscriptions.model.CytezoToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import repository.BaseRepository
import repository.ConsentSource

/**
 * The subscriptions service's calls for the logged-in user: the token, the consent texts, and its
 * start, which is made once per user (the store remembers it).
 */
class SubscriptionRepositoryImpl(
    context: Context,
    private val store: ConsentStore,
    private val service: SubscriptionService,
) : BaseRepository(context), SubscriptionRepository, ConsentSource, DurationViewState {

    override fun loadState(): Completable = Completable.defer {
        val userId = MobilbankUtils.getMobileUser(getContext()).userId.orEmpty()
        if (store.isInitiated(userId)) {
            Completable.complete()
        } else {
            wrapCompletable(service.initiate(CytezoInitiateRequest()), true)
                .doOnComplete { store.setInitiated(userId) }
        }
    }.observeOn(AndroidSchedulers.mainThread()) // the page's caller shows its fragment from here

    override fun consents(): Single<CytezoToken> = wrapSingle(service.getToken(), true)

    override fun loadConsentMessage(type: CytezoConsentType): Single<CytezoConsentMessageResponse> =
        wrapSingle(service.getConsentMessage(type.value), true)
}
