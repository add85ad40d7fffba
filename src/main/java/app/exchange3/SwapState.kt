/*
 * Holds one immutable snapshot of everything the swap screen shows: currencies, both amount texts,
 * per-field loaders and errors, refresh flags, swap button state, balance text and direction. A
 * null currency or error means none is set.
 */
package app.exchange3

import app.percent.Percentage as AmountValue
import app.state.BaseState
import app.field.FieldError
import app.events.RefreshState
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.swap.Direction

data class SwapState(
    val title: RefreshState,
    val isRefreshingEnabled: Boolean,
    val isRefreshing: Boolean,
    val sellCurrency: Currency?,
    val receiveCurrency: Currency?,
    val amountSell: String,
    val amountValue: AmountValue?,
    val amountReceive: String,
    val isSellLoaderVisible: Boolean,
    val isReceiveLoaderVisible: Boolean,
    val sellError: FieldError?,
    val receiveError: FieldError?,
    val termOfServiceUrl: String,
    val isSwapEnabled: Boolean,
    val availableBalance: String,
    val direction: Direction,
) : BaseState()
