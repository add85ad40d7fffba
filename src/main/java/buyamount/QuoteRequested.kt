package buyamount

import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.currency.Currency

/** Asks for a quote of [intentAmount] of [currencyFrom] in [currencyTo]. */
data class QuoteRequested(
    val currencyFrom: Currency.Fiat,
    val currencyTo: Currency,
    val intentAmount: Double,
) : BaseEvent
