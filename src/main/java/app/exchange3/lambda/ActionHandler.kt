package app.exchange3.lambda

import app.error3.ExchangeException
import app.exchange3.CalculateAmountEvent
import app.exchange3.ConfirmEvent
import app.exchange3.CurrencyCodeFilter
import app.exchange3.CurrencyCriterion
import app.exchange3.ReloadEvent
import app.exchange3.StateUpdater
import app.exchange3.SwapState
import app.exchange3.SwapViewModel
import app.keyboard.StringResource
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeTradingPairsData
import com.jalronex.domain.enums.crypto.CryptoCurrencyCode
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.fiat.FiatCurrencyCode

/**
 * The swap screen's cases of app.auth.password.ActionHandler (that merged class stays out: its
 * other cases are Room DAO inserts, which app.auth.password.lambda.ActionHandler holds, and
 * Zendesk, card SDK and LazyList internals). Same case ids: 25 the trading pairs arrived, 26 the
 * currencies arrived, 27 a quote failed, 28 a quote is being fetched.
 */
internal class ActionHandler(
    val caseId: Int,
    val target: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        // Each case casts target, extra and p to fixed types, so pairing a caseId with the wrong
        // values throws ClassCastException.
        when (caseId) {
            25 -> {
                val viewModel = target as SwapViewModel
                val selection = extra as ReloadEvent
                val pairs = p as ExchangeTradingPairsData
                // Pairs and the preferred code are stored before dispatching, because case 26
                // reads both. The preferred code is null when there are no default pairs.
                viewModel.tradingPairs = pairs
                viewModel.preferredCurrencyCode = pairs.defaultPairs?.exchange
                viewModel.dispatchEvent(ConfirmEvent(selection.currencyCode))
                return Unit
            }

            26 -> {
                val viewModel = target as SwapViewModel
                val changeEvent = extra as ConfirmEvent
                @Suppress("UNCHECKED_CAST")
                val newCurrencies = p as List<Currency>
                val currencies = viewModel.currencies
                // The list is refilled in place, so holders of viewModel.currencies see the new
                // contents.
                currencies.clear()
                currencies.addAll(newCurrencies)
                val currencyCode = changeEvent.currencyCode
                val sellCurrency = viewModel.sellCurrency
                val sellCurrencies = viewModel.sellCurrencies
                // Copying the keys keeps the EUR removal below from touching tradingPairs. With no
                // pairs the set is empty and no sell currency survives the filter.
                val tradableCodes = viewModel.tradingPairs?.exchange?.keys?.toMutableSet() ?: LinkedHashSet()
                // EUR is tradable only while euro products are enabled.
                if (!viewModel.euroProductsEnabled.value) {
                    tradableCodes.remove(FiatCurrencyCode.EUR.systemCode)
                }
                // Rebuilt from scratch on every change. Keys are system codes, so a later currency
                // with the same code replaces an earlier one.
                sellCurrencies.clear()
                for (item in currencies.asSequence()
                    .filter(CurrencyCodeFilter(tradableCodes, 1))
                    .sortedWith(CurrencyCriterion(1))) {
                    sellCurrencies[item.systemCode] = item
                }
                // A default is chosen only when neither side is selected, so an existing user
                // choice is kept.
                if (sellCurrency.value == null && viewModel.buyCurrency.value == null) {
                    val preferredCode = viewModel.preferredCurrencyCode?.first
                    // Fall back from the requested code to the preferred one, then BTC, then any currency.
                    val currency = sellCurrencies[currencyCode]
                        ?: sellCurrencies[preferredCode]
                        ?: sellCurrencies[CryptoCurrencyCode.BTC.systemCode]
                        ?: sellCurrencies.values.firstOrNull()
                    // The value is null when no currency passed the filter.
                    sellCurrency.value = currency
                    // Buy options are recomputed after the sell side changes.
                    viewModel.updateBuyCurrencies()
                }
                return Unit
            }

            27 -> {
                val viewModel = target as SwapViewModel
                val type = extra as ExchangeAmountType
                val error = p as Throwable
                // The amount is cleared for any error, but the message is shown only for
                // ExchangeException.
                viewModel.clearAmountFor(type)
                if (error is ExchangeException) {
                    val message = StringResource(2131887052)
                    viewModel.updateState(StateUpdater(message, 0))
                }
                return Unit
            }

            28 -> {
                val event = target as CalculateAmountEvent
                val type = extra as ExchangeAmountType
                val state = p as SwapState
                // The side the quote fills shows its loader: the receive side for a typed sell
                // amount (FLOATING), the sell side for a typed receive amount (FIXED).
                return state.copy(
                    isRefreshing = event.refreshing,
                    isReceiveLoaderVisible = type == ExchangeAmountType.FLOATING,
                    isSellLoaderVisible = type == ExchangeAmountType.FIXED,
                )
            }

            else -> throw IllegalArgumentException("No swap case $caseId")
        }
    }
}
