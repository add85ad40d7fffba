/*
 * Holds the exchange provider screen's UI state: refresh title, button text id and enabled flag,
 * refresh flags and the provider rows.
 */
package app.exchange10

import app.events.RefreshState
import app.state.BaseState
import app.providerselect.ui.ProviderRow as ExchangeQuoteAdapterItem

data class ExchangeProviderState(
    val title: RefreshState,
    val buttonStringId: Int?,
    val isRefreshing: Boolean,
    val isRefreshingEnabled: Boolean,
    val items: List<ExchangeQuoteAdapterItem>,
    val isButtonEnabled: Boolean
) : BaseState()
