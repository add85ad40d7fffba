/*
 * Builds the market screen rows from raw rate data, then filters, sorts and stores them in the
 * dashboard view model's state. Each RateData becomes one Rate row. The row list is narrowed by
 * the DashboardFilters value and ordered by the SortingOption. It is then saved as
 * marketScreenState data together with the filter used. POPULAR reads codes from the view model's
 * current state, so that state must already be loaded.
 */
package app.kyc2

import app.support2.orZero
import com.jalronex.application.R
import com.jalronex.domain.entities.data.dashboard.DashboardFilters
import com.jalronex.domain.entities.data.exchange.ExchangeFilterTradingPair
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.sorting.SortingOption
import com.jalronex.domain.enums.exchange.ExchangeOperationType

class BuildMarketRatesAction(private val interactor: DashboardViewModel) {
    suspend operator fun invoke(
        rates: List<RateData>,
        tradingPairs: Set<ExchangeFilterTradingPair>,
        sortingOption: SortingOption,
        filter: DashboardFilters
    ) {
        val listOfRates = rates
            .map { rateData ->
                val change = rateData.change
                val rate = rateData.rate.orZero()
                val currency = rateData.sourceCurrency
                // The arrow icon comes from change, while changeValue, which later filters and
                // sorts use, comes from delta. A change of null or 0.0 gives the equal icon, 1.5
                // gives up and -0.2 gives down.
                Rate(
                    systemCode = currency.code,
                    iconModel = currency.getIcon(),
                    title = currency.name,
                    currentPrice = rate,
                    currentPriceSymbol = rate.formatWithSymbol(
                        currency = rateData.targetCurrency
                    ),
                    changeOverTimeIcon = if (change == null || change == 0.toDouble()) {
                        R.drawable.ic_equal
                    } else if (change > 0) {
                        R.drawable.ic_up
                    } else {
                        R.drawable.ic_down
                    },
                    changeValue = rateData.delta.orZero(),
                    availableForVenga = rateData.isAvailableForVenga()
                )
            }

        // Only EXCHANGE pairs count, and their targets are lowercased so that a rate code BTC
        // matches a target btc.
        val exchangeSystemCode = tradingPairs
            .filter { it.operationType == ExchangeOperationType.EXCHANGE }
            .map { it.targetCurrencyCode.lowercase() }


        val filteredRates = when (filter) {
            DashboardFilters.ALL -> listOfRates
            DashboardFilters.AVAILABLE_FOR_VENGA ->
                listOfRates.filter { it.systemCode.lowercase() in exchangeSystemCode }

            DashboardFilters.POPULAR -> {
                // The cast throws ClassCastException unless the state is DashboardLoadedState.
                // Only the rate code is lowercased here, so popular codes match only if stored
                // lowercase.
                val currencyWithMostOrderCodes =
                    (interactor.stateFlow.value as DashboardLoadedState).popularRatesCodes
                listOfRates.filter { it.systemCode.lowercase() in currencyWithMostOrderCodes }
            }

            // A changeValue of exactly 0 counts as a gainer, so GAINERS and LOSERS split the rows
            // with no overlap.
            DashboardFilters.GAINERS -> listOfRates.filter { it.changeValue >= 0 }
            DashboardFilters.LOSERS -> listOfRates.filter { it.changeValue < 0 }
        }

        // Price and change orders break ties by title, so two rows at 100.0 come out Alpha then
        // Beta. Options not listed keep the filtered order.
        val sortedAndFilteredRates =
            when (sortingOption) {
                SortingOption.PRICE_HIGHEST_TO_LOWEST ->
                    filteredRates.sortedWith(
                        compareByDescending<Rate> { it.currentPrice }.thenBy { it.title }
                    )

                SortingOption.PRICE_LOWEST_TO_HIGHEST ->
                    filteredRates.sortedWith(compareBy<Rate> { it.currentPrice }.thenBy { it.title })

                SortingOption.PRICE_CHANGE_24H_HIGHEST_TO_LOWEST ->
                    filteredRates.sortedWith(
                        compareByDescending<Rate> { it.changeValue }.thenBy { it.title }
                    )

                SortingOption.PRICE_CHANGE_24H_LOWEST_TO_HIGHEST ->
                    filteredRates.sortedWith(compareBy<Rate> { it.changeValue }.thenBy { it.title })

                SortingOption.ALPHABETICALLY_A_TO_Z ->
                    filteredRates.sortedWith(compareBy { it.title })

                SortingOption.ALPHABETICALLY_Z_TO_A ->
                    filteredRates.sortedWith(compareByDescending { it.title })

                else -> filteredRates
            }

        interactor.updateState {
            copy(
                marketScreenState = DashboardLoadableState.Data(
                    rates = sortedAndFilteredRates,
                    filter = filter
                ),
            )
        }
    }
}
