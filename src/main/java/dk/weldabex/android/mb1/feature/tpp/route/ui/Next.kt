/*
 * Lists four outcomes a TPP route can take: TPP_SUCCESS, TPP_ERROR, NETBANK and NOTHING.
 */
package dk.weldabex.android.mb1.feature.tpp.route.ui

enum class Next {

    TPP_SUCCESS,

    TPP_ERROR,

    NETBANK,

    NOTHING
}
