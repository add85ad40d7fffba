package app.ui.currency

import app.currency.ui.getIcon
import app.support.CurrencyUiModel
import com.jalronex.domain.entities.data.currency.Currency

/** The icon a currency is shown with (its crypto icon URL, else its fiat drawable). */
fun currencyIcon(currency: Currency): CurrencyUiModel = currency.getIcon()
