package mortgage

import app.mortgage4.OverviewItem

/** One row of the mortgage overview list (a mortgage). */
interface MortgageListItem : OverviewItem
