package marks

/**
 * The local fiat currency source that the graph hands on; app.repository.CurrencyRepository implements it.
 */
interface CurrencySource
