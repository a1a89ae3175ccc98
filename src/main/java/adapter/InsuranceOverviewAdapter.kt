package adapter

/** The insurance overview's list adapter. */
typealias InsuranceOverviewAdapter = app.insurance.OverviewAdapter
