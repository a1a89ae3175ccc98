package subscription

import io.reactivex.rxjava3.core.Completable

/** Makes the subscriptions service ready for the logged-in user once they have consented. */
interface SubscriptionRepository {
    fun loadState(): Completable
}
