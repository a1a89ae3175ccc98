package app.landing;

import dk.weldabex.android.mb1.feature.landingpage.model.GetOutboxTotalsResponse;
import io.reactivex.rxjava3.core.Single;
import retrofit2.http.GET;

/**
 * The home screen's own endpoint: the totals of the payments waiting in the outbox.
 */
public interface LandingPageApi {

    @GET("/mobilbank/udbakke/getoutboxtotals")
    Single<GetOutboxTotalsResponse> getOutboxTotals();
}
