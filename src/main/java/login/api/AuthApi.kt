package login.api

import dk.weldabex.android.mb1.feature.login.login.model.SCALoginRequest
import dk.weldabex.android.mb1.feature.login.login.model.SCALoginResponse
import dk.weldabex.android.mb1.feature.login.login.model.SCAPrepareRequest
import dk.weldabex.android.mb1.feature.login.login.model.SCAPrepareResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Log-in with strong customer authentication: the prepare step checks the user's credential and
 * names the second factors it takes; the log-in step checks the credential with one factor and
 * starts the session.
 */
interface AuthApi {
    @POST("/mobilbank/sca/prepare")
    fun scaPrepare(@Body request: SCAPrepareRequest): Single<SCAPrepareResponse>

    @POST("/mobilbank/sca/login")
    fun scaLogin(@Body request: SCALoginRequest): Single<SCALoginResponse>
}
