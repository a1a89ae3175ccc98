package notification

import dk.weldabex.android.mb1.feature.common.trusteddomain.model.GetFenreNixResponse
import fenrenix.FenreNixService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The domains the bank trusts, as the bank lists them after log-in.
 */
class NotificationRepository(private val service: FenreNixService) {
    fun getFenreNix(): Single<GetFenreNixResponse> = service.fetchFenreNix().subscribeOn(Schedulers.io())
}
