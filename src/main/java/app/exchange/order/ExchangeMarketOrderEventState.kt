/*
 * Immutable state for the market-order exchange screen. It holds formatted strings for the title,
 * balance, rate pair, amounts and fee, along with the chosen currencies, the direction and the
 * polling state. It also holds flags for validation, the review button, refreshing, loading and
 * the nav-bar swap.
 */
package app.exchange.order

import app.percent.Percentage
import app.state.BaseState
import app.exchange.order.PollingState as AnalyticsParamsKt
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.swap.Direction
import com.jalronex.domain.enums.melrizo.MelriZoType

internal data class ExchangeMarketOrderEventState(
    val toolbarTitle: String,
    val availableBalance: String,
    val ratePair: String,
    val rateValue: RateValueData?,
    val currencyFrom: Currency?,
    val currencyTo: Currency?,
    val amountTo: String,
    val amountFrom: String,
    val validationError: From?,
    val isReviewButtonEnabled: Boolean,
    val feePercent: String,
    val amountValue: Percentage?,
    val direction: Direction,
    val pollingState: AnalyticsParamsKt,
    val isRefreshing: Boolean,
    val isSwapInNavBar: Boolean,
    /** An order request is running. */
    val isLoading: Boolean = false,
    /** The tio shown on the screen (null: none). */
    val tio: MelriZoType? = null,
) : BaseState()
