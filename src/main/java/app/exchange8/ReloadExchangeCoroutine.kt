/*
 * Reloading the exchange only rechecks the MelriZo reward.
 */
package app.exchange8

suspend fun ExchangeChartViewModel.reloadExchange() {
    checkMelriZoReward()
}
