package currencyselect

import effects.UiEvent

/** Closes the currency picker. */
data object SettingsCurrencyEffect : UiEvent

/** The currency list or the search text changed: rebuild the shown list. */
data object CurrencyListChanged : CurrencyEvent

/** Loads the fiat currencies the picker offers. */
data object CurrenciesLoadEvent : CurrencyEvent

/** The picker's back tap. */
data object BackClickedEvent : CurrencyEvent
