package exchange2

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.exchange.ExchangeType

/**
 * Picks filtered lists and default selections for BUY and SELL. The other exchange types leave
 * everything unchanged.
 */
class DefaultCurrencyCoroutine(private val viewModel: ExchangeViewModel) {
    operator fun invoke() {
        when (viewModel.exchangeType) {
            ExchangeType.BUY -> {
                val fromCode = viewModel.fiatCurrency?.code ?: viewModel.defaultFromCode
                val toCode = viewModel.cryptoCurrency?.code ?: viewModel.defaultToCode
                // Fiat currencies that can be used to buy anything
                val arrayList = ArrayList<Currency.Fiat>()
                // Example: with buyPairs {EUR: [BTC]} and fromCode EUR, the fiat list is [EUR] and
                // the crypto list is [BTC].
                for (element in viewModel.fiatCurrencies) {
                    if (viewModel.buyPairs.containsKey(element.code)) {
                        arrayList.add(element)
                    }
                }
                // Keep the preferred currency when available, else take the first one
                val fiat2 = arrayList.find { it.code == fromCode } ?: arrayList.firstOrNull()
                // Crypto currencies that can be bought with the selected fiat
                val arrayList2 = ArrayList<Currency.Crypto>()
                for (element2 in viewModel.cryptoCurrencies) {
                    // The lookup ignores the loop element, so every crypto is tested against the
                    // pairs of the selected fiat, which is fromCode only when fromCode is offered.
                    val matData = viewModel.buyPairs[fiat2?.code]
                    if (matData != null && matData.contains(element2.code)) {
                        arrayList2.add(element2)
                    }
                }
                // An empty list makes the pick null, and then no selection event is sent for that
                // side.
                val crypto2 = arrayList2.find { it.code == toCode } ?: arrayList2.firstOrNull()

                // Assigned before the state update because CurrencyListsUpdate reads
                // sourceCurrency and targetCurrency from the view model.
                viewModel.sourceCurrency = fiat2
                viewModel.targetCurrency = crypto2

                viewModel.updateState(CurrencyListsUpdate(
                    viewModel,
                    arrayList,
                    arrayList2,
                    0,
                ))
                if (fiat2 != null) {
                    viewModel.dispatchEvent(event = CurrencySelectedEvent(currency = fiat2))
                }
                if (crypto2 != null) {
                    viewModel.dispatchEvent(event = CryptoCurrencySelectedEvent(currency = crypto2))
                }
            }
            ExchangeType.SELL -> {
                val fromCode = viewModel.fiatCurrency?.code ?: viewModel.defaultFromCode
                val toCode = viewModel.cryptoCurrency?.code ?: viewModel.defaultToCode
                // Crypto currencies that can be sold for anything
                val arrayList4 = ArrayList<Currency.Crypto>()
                for (element4 in viewModel.cryptoCurrencies) {
                    if (viewModel.sellPairs.containsKey(element4.code)) {
                        arrayList4.add(element4)
                    }
                }
                // Keep the preferred currency when available, else take the first one
                val crypto4 = arrayList4.find { it.code == toCode } ?: arrayList4.firstOrNull()
                // Fiat currencies the selected crypto can be sold for
                val arrayList3 = ArrayList<Currency.Fiat>()
                for (element3 in viewModel.fiatCurrencies) {
                    // sellPairs is keyed by crypto code, so fiat is filtered by the pairs of the
                    // selected crypto, which is toCode only when toCode is offered.
                    val matData2 = viewModel.sellPairs[crypto4?.code]
                    if (matData2 != null && matData2.contains(element3.code)) {
                        arrayList3.add(element3)
                    }
                }
                val fiat4 = arrayList3.find { it.code == fromCode } ?: arrayList3.firstOrNull()

                // For SELL the source is the crypto and the target is the fiat.
                viewModel.sourceCurrency = crypto4
                viewModel.targetCurrency = fiat4

                viewModel.updateState(CurrencyListsUpdate(
                    viewModel,
                    arrayList3,
                    arrayList4,
                    1,
                ))
                // Selection events follow the state update and are sent only for non-null picks.
                if (fiat4 != null) {
                    viewModel.dispatchEvent(event = CurrencySelectedEvent(currency = fiat4))
                }
                if (crypto4 != null) {
                    viewModel.dispatchEvent(event = CryptoCurrencySelectedEvent(currency = crypto4))
                }
            }
            ExchangeType.SWAP,
            ExchangeType.SELL_CRYPTO,
            ExchangeType.EXCHANGE,
            ExchangeType.BUY_CRYPTO,
            ExchangeType.BUY_CRYPTO_REVIEW -> {}
        }
    }
}
