package app.mortgage4

/** The overview's section title: the property address its mortgages are grouped under. */
data class SectionTitle(val title: String) : OverviewItem
