package dk.weldabex.android.mb1.feature.card.carddetails.ui

/**
 * The loading screen's title as a property, so a Kotlin screen can override it as one
 * (`override val loadingTitleRes`); [LoadingTitleActivity]'s inherited getter implements it.
 */
interface LoadingTitle {
    val loadingTitleRes: Int
}
