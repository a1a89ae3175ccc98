package app.mortgage4

/** The title row over the mortgages of one property address. */
data class SectionTitle(val title: String) : OverviewItem
