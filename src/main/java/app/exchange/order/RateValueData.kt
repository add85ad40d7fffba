/*
 * Pairs a formatted rate string with its RateStatus for the exchange state.
 */
package app.exchange.order

internal data class RateValueData(
    val value: String,
    val rateStatus: RateStatus
)
