package quasavio

import Db.f_2
import Db.t
import T8.a_2

/**
 * The leading slash makes the path resolve from the host root and drops any path part of the base
 * URL.
 */
interface QuasaVio {
    /**
     * logData goes out as the logdata query parameter of a GET, so it appears in the request URL.
     */
    @f_2("/mobilbank/ping")
    fun ping(
        @t("logdata") logData: String,
    ): a_2
}
