package app.model

/**
 * [ExchangeParams] as the cards' heads-up screen writes it, by name: the micro frontend's start
 * address (the path) and its origin (the name). [none] only keeps calls by position on the
 * class's own constructor.
 */
@Suppress("UNUSED_PARAMETER")
fun ExchangeParams(initURL: String, origin: String, vararg none: Unit): ExchangeParams =
    ExchangeParams(origin, initURL)
