package dk.weldabex.android.mb1.feature.banksownpage.model

/**
 * Why a bank's page or a micro-frontend could not be shown. The code is what the error screen
 * shows the user, so support can tell the causes apart.
 */
enum class ZalneRiaErrors(val errorCode: String) {
    UNTRUSTED_DOMAIN("W100"),
    UNTRUSTED_RESOURCE_HOST("W101"),
    PAGES_NOT_ENABLED_OR_APP_NOT_SYNCHED("W102"),
    PAGE_NOT_FOUND("W103"),
    HTTP_ERROR("W104"),
    LOAD_LONG_TIME("W105"),
    SALESFORCE_TOKEN("W106"),
    SSL_NOTYETVALID("W110"),
    SSL_EXPIRED("W111"),
    SSL_IDMISMATCH("W112"),
    SSL_UNTRUSTED("W113"),
    SSL_DATE_INVALID("W114"),
    SSL_INVALID("W115"),
    UNRESOLVED_MFE("W120"),
    UNKNOWN_MFE_TYPE("W121");

    /** The code under the other name its readers use. */
    val code: String
        get() = errorCode
}
