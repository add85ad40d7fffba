package app.sell.state

import app.exchange4.ExchangeFeeFlow
import app.exchange4.ExchangeRateFlow
import app.exchange4.ExchangeRepositoryImpl
import app.storage.CacheStore
import com.jalronex.domain.entities.data.exchange.ExchangeLimitData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// The sell view model's flow bodies (app.exchange4's suspend function classes) as flows, and its
// coroutine bodies by the class names it launches them under.

/** The pair's exchange limits, fetched once (the market order's first part). */
internal fun flow(block: ExchangeRateFlow): Flow<ExchangeLimitData> = kotlinx.coroutines.flow.flow { block(this) }

/** The exchange fee percentage, fetched once. */
internal fun flow(block: ExchangeFeeFlow): Flow<Double> = kotlinx.coroutines.flow.flow { block(this) }

/** Empties the amount fields' effect (the screen starts with no amount). */
internal fun EmitEmptyAmount(viewModel: SellCryptoViewModel): suspend CoroutineScope.() -> Unit = { viewModel.emitEmptyAmount() }

/** Clears the amount fields' effect after the currency pair changes. */
internal fun EmitClearedAmount(viewModel: SellCryptoViewModel): suspend CoroutineScope.() -> Unit = { viewModel.emitClearedAmount() }

/** Sends the typed source amount on as the amount effect (the quote follows it). */
internal fun AmountFromChange(viewModel: SellCryptoViewModel, event: AmountFromInputEvent): suspend CoroutineScope.() -> Unit =
    { viewModel.emitAmountChange(event) }

/** Continue's step: the geofencing check, which submits the sell when neither a VPN nor the country stops it. */
internal fun DismissError(viewModel: SellCryptoViewModel): suspend CoroutineScope.() -> Unit =
    { viewModel.checkGeofencingSell() }

/** The exchange repository as the source of the user's locale. */
internal val ExchangeRepositoryImpl.localeProvider: CacheStore get() = this

/** The user's locale. */
internal suspend fun CacheStore.getLocale() = getVengaLocale()
