/*
 * Logs an add-to or remove-from favorites analytics event, then saves or deletes the current
 * trading pair in the profile's favorites.
 */
package app.exchange8

import com.jalronex.domain.entities.data.exchange.ExchangeFilterTradingPair
import com.jalronex.domain.enums.analytics.AnalyticType
import com.jalronex.domain.enums.exchange.ExchangeOperationType

suspend fun ExchangeChartViewModel.favoriteToggle(event: FavoriteCheckedChangeEvent) {
    if (!event.isChecked) {
        interactor.analyticsManager.logEvent(
            "exchange_remove_from_favorites",
            emptyMap(),
            AnalyticType.firebaseOnlyTypes,
            currencyFrom,
            currencyTo
        )
    } else {
        interactor.analyticsManager.logEvent(
            "exchange_add_to_favorites",
            emptyMap(),
            AnalyticType.firebaseOnlyTypes,
            currencyFrom,
            currencyTo
        )
    }
    // The pair needs both currency system codes; if either is missing the function returns before
    // touching favorites, though the analytics event has already been logged. The constructor
    // takes the target code first, then the source.
    val pair = currencyFrom?.systemCode?.let { from ->
        currencyTo?.systemCode?.let { to ->
            ExchangeFilterTradingPair(to, from, ExchangeOperationType.EXCHANGE)
        }
    } ?: return
    if (event.isChecked) interactor.profileRepository.addFavoritePair(pair)
    else interactor.profileRepository.removeFavoritePair(pair)
}
