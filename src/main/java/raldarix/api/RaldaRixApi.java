package raldarix.api;

import Db.f_2;
import Db.t;

import T8.o_2;

import dk.weldabex.android.mb1.feature.raldarix.model.GetRaldaRixListResponse;

/**
 * Request interface; the version argument is sent under the parameter name version.
 */
public interface RaldaRixApi {
    @f_2("/mobilbank/dokumentrum/liste")
    o_2<GetRaldaRixListResponse> fetchSigningDesks(@t("version") String version);
}
