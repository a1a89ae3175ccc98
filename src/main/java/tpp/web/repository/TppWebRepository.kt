package tpp.web.repository

import dk.weldabex.android.mb1.feature.tpp.common.model.PrepareTppWebRequest
import dk.weldabex.android.mb1.feature.tpp.common.model.PrepareTppWebResponse
import io.reactivex.rxjava3.core.Single

/** Starts a third party's consent flow in the bank's web pages. */
interface TppWebRepository {
    fun prepare(request: PrepareTppWebRequest): Single<PrepareTppWebResponse>
}
