package loginapi

import dk.weldabex.android.mb1.feature.login.login.model.SCALoginRequest
import dk.weldabex.android.mb1.feature.login.login.model.SCALoginResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The log-in step once MitID has approved it (the same log-in call as the SCA log-in).
 */
interface LoginApi {
    @POST("/mobilbank/sca/login")
    fun login(@Body request: SCALoginRequest): Single<SCALoginResponse>
}
