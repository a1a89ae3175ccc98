/*
 * Holds the app-sync response that Moshi parses from JSON: support phone numbers, web addresses, a
 * validity value and a set of feature switches. The `@Json` annotations map JSON keys whose
 * spelling differs from the Kotlin property, for example `phoneMitid` to `phoneMitID` and
 * `apiLogEnabled` to `eventLogEnabled`. A custom `toString` replaces the data-class default.
 */
package dk.weldabex.android.mb1.feature.login.appsync.model

import com.squareup.moshi.Json
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class SyncAppResponse(
    val validUntil: String?,
    val closeCardVisaDankort: String?,
    val closeCardOther: String?,
    val phoneSupport: String?,
    @Json(name = "phoneMitid") val phoneMitID: String?,
    val phoneOther: String?,
    val supportUrl: String?,
    val isEnvironmentsAvailable: Boolean = false,
    val privatlivUrl: String?,
    val cytezoBaseurlProd: String?,
    val cytezoBaseurlTest: String?,
    val cytezoEnabled: Boolean = false,
    val abonnementUrl: String?,
    val myHomeEnabled: Boolean = false,
    val customCardsEnabled: Boolean = false,
    val openUiKey: String?,
    val recentLoginsEnabled: Boolean = false,
    val mobileCodeManagementUrl: String?,
    val fenraToContentEnabled: Boolean = false,
    val investmentSsoEnabled: Boolean = false,
    val investmentMfeEnabled: Boolean = false,
    @Json(name = "bundledAngularMFEsEnabled") val bundledAngularMfesEnabled: Boolean = false,
    val cardsMfeEnabled: Boolean = false,
    @Json(name = "altShellLoaderEnabled") val alternativeShellLoaderEnabled: Boolean = false,
    val instantPaymentEnabled: Boolean = true,
    val letpensionEnabled: Boolean = false,
    val standingOrderMfeEnabled: Boolean = false,
    @Json(name = "apiLogEnabled") val eventLogEnabled: Boolean = false,
    val metricLogEnabled: Boolean = false,
) {
    /**
     * Alternates 30 consecutive `StringLookup` ids (12508–12537) with the 29 properties in
     * declaration order: one lookup before each property and one at the end. A null String prints
     * as "null". Because this override replaces the generated `toString`, a new property appears
     * here only if it is added by hand along with its own lookup.
     */
    override fun toString() = "${StringLookup.lookup(12508)}$validUntil${StringLookup.lookup(12509)}$closeCardVisaDankort" +
        "${StringLookup.lookup(12510)}$closeCardOther${StringLookup.lookup(12511)}$phoneSupport${StringLookup.lookup(12512)}$phoneMitID" +
        "${StringLookup.lookup(12513)}$phoneOther${StringLookup.lookup(12514)}$supportUrl${StringLookup.lookup(12515)}$isEnvironmentsAvailable" +
        "${StringLookup.lookup(12516)}$privatlivUrl${StringLookup.lookup(12517)}$cytezoBaseurlProd${StringLookup.lookup(12518)}$cytezoBaseurlTest" +
        "${StringLookup.lookup(12519)}$cytezoEnabled${StringLookup.lookup(12520)}$abonnementUrl${StringLookup.lookup(12521)}$myHomeEnabled" +
        "${StringLookup.lookup(12522)}$customCardsEnabled${StringLookup.lookup(12523)}$openUiKey${StringLookup.lookup(12524)}$recentLoginsEnabled" +
        "${StringLookup.lookup(12525)}$mobileCodeManagementUrl${StringLookup.lookup(12526)}$fenraToContentEnabled" +
        "${StringLookup.lookup(12527)}$investmentSsoEnabled${StringLookup.lookup(12528)}$investmentMfeEnabled" +
        "${StringLookup.lookup(12529)}$bundledAngularMfesEnabled${StringLookup.lookup(12530)}$cardsMfeEnabled" +
        "${StringLookup.lookup(12531)}$alternativeShellLoaderEnabled${StringLookup.lookup(12532)}$instantPaymentEnabled" +
        "${StringLookup.lookup(12533)}$letpensionEnabled${StringLookup.lookup(12534)}$standingOrderMfeEnabled" +
        "${StringLookup.lookup(12535)}$eventLogEnabled${StringLookup.lookup(12536)}$metricLogEnabled${StringLookup.lookup(12537)}"
}
