/*
 * Result mode for a placed order between two currencies. It holds direction, entered and quoted
 * amounts, fee, and title and description.
 */
package app.events

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.swap.Direction

data class PlacedSuccess(
    val currencyFrom: Currency,
    val currencyTo: Currency,
    val direction: Direction,
    val amountEntered: Double,
    val quoteAmount: Double,
    val fee: Double,
    val title: String,
    val description: String
) : ResultMode
