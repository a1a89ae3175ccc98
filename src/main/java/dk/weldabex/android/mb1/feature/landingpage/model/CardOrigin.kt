/*
 * Enumerates two card origins, DEFAULT and USER, with no data.
 */
package dk.weldabex.android.mb1.feature.landingpage.model

enum class CardOrigin { DEFAULT, USER }
