/*
 * Event handing the chosen crypto currency to the sell view model.
 */
package app.ui.screens4

import com.jalronex.domain.entities.data.currency.Currency

data class DataEvent(val currency: Currency.Crypto) : ScreenEvent2
