package app.order

import app.exchange.flow.FiatWalletUseCase
import app.state.BaseState
import app.storage.CacheStore
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.VengaLocale

/** The use case's locale store: it forwards CacheStore to the baseGetVengaLocale it was built with. */
internal val FiatWalletUseCase.baseVengaLocale: CacheStore get() = this

/** The stored locale (fetchLocale's work, under the name the sell review reads it by). */
internal suspend fun CacheStore.fetch(): VengaLocale = getVengaLocale()

/** The sell review state with the fetched locale its amounts are formatted in. */
internal fun takeLatestHelper(state: BaseState, locale: VengaLocale): BaseState =
    (state as SellReviewState).copy(vengaLocale = locale)

/** The review's target currency, as convertCurrency reads it off the state's flow. */
internal val kotlinx.coroutines.flow.StateFlow<SellReviewState>.currencyTo: Currency? get() = value.currencyTo

/** The amount the sell gives, as convertCurrency reads it off the base state. */
internal val BaseState.amountTo: String get() = (this as SellReviewState).amountTo

/**
 * The review state with the withdrawal's [fee] in [currency] (ConversionMapper's kind 0): the fee,
 * and the expected amount, the intent amount less the fee. No fee (no euro wallet yet) leaves the
 * state as it is.
 */
internal fun takeLatestHelper(state: BaseState, currency: Currency, fee: Any?): BaseState =
    (fee as? Double)?.let { ConversionMapper(currency, it, 0).invoke(state) as BaseState } ?: state
