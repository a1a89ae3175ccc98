package dk.weldabex.android.mb1.feature.raldarix.model

/** The signing room's headline row above the parties' envelopes. */
data class HeaderItem(val headline: String) {
    /** The name the header row reads the headline by. */
    val title: String get() = headline
}
