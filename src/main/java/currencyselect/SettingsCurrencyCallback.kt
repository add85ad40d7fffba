package currencyselect

import com.jalronex.domain.entities.data.currency.Currency

// Replaces the cached currencies with the sorted loaded list and refreshes the screen.
internal fun CurrencySearchViewModel.currenciesLoadedCallback(): (List<Currency.Fiat>) -> Unit = { list ->
    currencies.clear()
    currencies.addAll(list.sortedBy { it.name })
    onAction(CurrencyListChanged)
}

// Closes the screen when the close signal arrives.
internal fun CurrencySearchViewModel.closeCallback(): (Unit) -> Unit = {
    sendEffect(SettingsCurrencyEffect)
}
