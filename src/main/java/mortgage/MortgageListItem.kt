package mortgage

/** One row of the mortgage overview list (a mortgage). */
interface MortgageListItem : app.mortgage4.OverviewItem
