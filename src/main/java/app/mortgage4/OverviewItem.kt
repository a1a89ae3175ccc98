package app.mortgage4

/** One row of the mortgage overview: an address's section title, a mortgage or the "my home" consent card. */
interface OverviewItem
