package app.sell.state

import app.exchange4.ExchangeFeeFlow
import app.exchange4.ExchangeRateFlow
import com.jalronex.domain.entities.data.rate.ExchangeRateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// The sell view model's flow bodies (app.exchange4's suspend function classes) as flows, and its
// coroutine bodies by the class names it launches them under.

/** The pair's exchange rate, fetched once. */
internal fun flow(block: ExchangeRateFlow): Flow<ExchangeRateData> = kotlinx.coroutines.flow.flow { block(this) }

/** The exchange fee percentage, fetched once. */
internal fun flow(block: ExchangeFeeFlow): Flow<Double> = kotlinx.coroutines.flow.flow { block(this) }

/** Empties the amount fields' effect (the screen starts with no amount). */
internal fun EmitEmptyAmount(viewModel: SellCryptoViewModel): suspend CoroutineScope.() -> Unit = { viewModel.emitEmptyAmount() }

/** Clears the amount fields' effect after the currency pair changes. */
internal fun EmitClearedAmount(viewModel: SellCryptoViewModel): suspend CoroutineScope.() -> Unit = { viewModel.emitClearedAmount() }
