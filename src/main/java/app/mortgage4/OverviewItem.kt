package app.mortgage4

/**
 * One row of the mortgage overview: an address's section title, a mortgage
 * ([mortgage.MortgageListItem]) or the "my home" consent card ([model.DataModel]).
 */
interface OverviewItem
