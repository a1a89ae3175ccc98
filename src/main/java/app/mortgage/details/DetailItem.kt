package app.mortgage.details

/** One row of the mortgage details list: an info pair or the provider's logo. */
interface DetailItem
