/*
 * Exchange event with a ResultMode and an optional currency, null by default.
 */
package app.exchange8

import app.events.ResultMode
import com.jalronex.domain.entities.data.currency.Currency

data class ResultClosedEvent(
    val resultMode: ResultMode,
    val currency: Currency? = null,
) : ExchangeEvent
