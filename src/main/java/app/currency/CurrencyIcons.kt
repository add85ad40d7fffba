package app.currency

import app.currency.ui.getIcon
import com.jalronex.domain.entities.data.currency.Currency

/** The icon source of a currency, as the trading rows load it into an image view. */
object CurrencyIcons {
    fun iconSource(currency: Currency) = currency.getIcon()
}
