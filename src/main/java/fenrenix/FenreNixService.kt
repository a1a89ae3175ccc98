package fenrenix

import dk.weldabex.android.mb1.feature.common.trusteddomain.model.GetFenreNixResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * The domains the bank trusts (its own pages' domain and the trusted list), fetched at log-in.
 */
interface FenreNixService {
    @GET("/mobilbank/trusteddomains")
    fun fetchFenreNix(): Single<GetFenreNixResponse>
}
