package app.exchange8

/**
 * [ExchangeState.copy] under the name the chart's reducers give the empty-card flag: the chart is
 * "in progress" (its empty card shows) while no prices have come in.
 */
fun ExchangeState.copy(exchangeInProgress: Boolean): ExchangeState =
    copy(cardEmptyVisibility = exchangeInProgress)
