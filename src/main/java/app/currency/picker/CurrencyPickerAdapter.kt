package app.currency.picker

import app.currency.CurrencyListener
import app.currency.ExchangeAdapter
import com.jalronex.domain.entities.data.currency.Currency

/** The currency list of a picker popup (the exchange screens' currency rows); a tapped row's currency goes to [onClick]. */
fun CurrencyPickerAdapter(onClick: (Currency) -> Unit): ExchangeAdapter = ExchangeAdapter(CurrencyListener { onClick(it) })
