/*
 * Turns an integer type into one behaviour for WalletPickerViewModel, so one class can act as
 * mapper, list sink, filter predicate or state reducer. Each instance is a function from Any? to
 * Any?, and the caller must pass the event type that branch casts to, or the cast throws
 * ClassCastException. Sink branches (1, 2, 8, 9, 10 and else) write the view model's lists or
 * fields and then dispatch ListRefreshEvent. Filter branches (3, 4) return a Boolean, and reducer
 * branches (5, 6, 7) return a copied WalletPickerCoinState.
 */
package app.ui.pager

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.enums.crypto.CryptoCurrencyCode

// Each [type] selects one of the view model's callbacks: data updates, filters and state reducers.
class StateReducer(
    private val baseViewModel: WalletPickerViewModel,
    private val type: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?): Any? {
        // Any type outside 0 to 10, negative values included, reaches the else branch, which
        // expects a Boolean.
        when (type) {
            0 -> {
                val data = event as FiatWalletData
                // Case 0 maps a fiat wallet to its currency's UI model and changes no view model
                // state.
                return baseViewModel.mapFiatCurrency(data.currency)
            }
            1 -> {
                val list = event as List<WalletData>
                // Clear then addAll replaces the cached crypto wallets wholesale, so an empty list
                // empties the cache before the refresh event rebuilds the pages.
                baseViewModel.cryptoWallets.clear()
                baseViewModel.cryptoWallets.addAll(list)
                baseViewModel.dispatchEvent(ListRefreshEvent)
                return Unit
            }
            2 -> {
                // Case 2 stores the default fiat currency, then dispatches ListRefreshEvent as
                // every sink branch does.
                baseViewModel.defaultFiatCurrency = event as Currency.Fiat
                baseViewModel.dispatchEvent(ListRefreshEvent)
                return Unit
            }
            3 -> {
                val data = event as WalletData
                // Case 3 keeps every wallet while the USDC restriction is off; while it is on, it
                // drops only wallets whose code equals USDC's system code.
                return !baseViewModel.usdcRestriction.enabled.value ||
                    data.currency.code.value != CryptoCurrencyCode.USDC.systemCode
            }
            4 -> {
                val currency = (event as WalletData).currency
                val query = baseViewModel.searchQuery
                // A blank query keeps every wallet; otherwise a case-insensitive substring match
                // on code, name or network keeps it, e.g. query "eth" matches the name "Ethereum".
                return query.isBlank() ||
                    currency.code.value.contains(query, ignoreCase = true) ||
                    currency.name.contains(query, ignoreCase = true) ||
                    currency.network.contains(query, ignoreCase = true)
            }
            5 -> {
                val state = event as WalletPickerCoinState
                // Case 5 is the full rebuild: toList snapshots listItems so later edits to the
                // view model's list leave this state alone, forceScroll is true, and stepsText is
                // one-based, so selectedIndex 0 formats as 1.
                return state.copy(
                    isStubVisible = baseViewModel.listItems.isEmpty(),
                    selectedPage = baseViewModel.selectedIndex,
                    list = baseViewModel.listItems.toList(),
                    stepsText = baseViewModel.formatCounter(baseViewModel.selectedIndex + 1),
                    balanceInfo = if (baseViewModel.listItems.isNotEmpty()) {
                        // The empty check guards only the empty list; selectedIndex must still lie
                        // within listItems.
                        baseViewModel.createItemState(
                            item = baseViewModel.listItems[baseViewModel.selectedIndex]
                        )
                    } else {
                        // With no items the stub shows and the balance header falls back to
                        // BalanceInfo's empty defaults.
                        BalanceInfo()
                    },
                    forceScroll = true,
                )
            }
            6 -> {
                val state = event as WalletPickerCoinState
                // Case 6 updates only the page, the counter and forceScroll false, keeping the
                // list and balance header as they were.
                return state.copy(
                    selectedPage = baseViewModel.selectedIndex,
                    forceScroll = false,
                    stepsText = baseViewModel.formatCounter(baseViewModel.selectedIndex + 1),
                )
            }
            7 -> {
                val state = event as WalletPickerCoinState
                // Case 7 refreshes only the balance header; unlike case 5 it has no empty-list
                // guard, so listItems must be non-empty.
                return state.copy(
                    balanceInfo = baseViewModel.createItemState(
                        item = baseViewModel.listItems[baseViewModel.selectedIndex]
                    ),
                )
            }
            8 -> {
                val list = event as List<WalletData>
                // Case 8 replaces the other-wallets cache the same way case 1 replaces the crypto
                // wallets.
                baseViewModel.otherWallets.clear()
                baseViewModel.otherWallets.addAll(list)
                baseViewModel.dispatchEvent(ListRefreshEvent)
                return Unit
            }
            9 -> {
                // Case 9 sets the fiat currency, which the else branch sets back to null when its
                // Boolean is false.
                baseViewModel.fiatCurrency = event as Currency.Fiat
                baseViewModel.dispatchEvent(ListRefreshEvent)
                return Unit
            }
            10 -> {
                // A null list sets the flag false but leaves the cached list as it was; a non-null
                // list, even an empty one, replaces the cache and sets the flag true.
                val list = event as List<FiatWalletData>?
                if (list == null) {
                    baseViewModel.hasFiatWallets = false
                } else {
                    baseViewModel.fiatWallets.clear()
                    baseViewModel.fiatWallets.addAll(list)
                    baseViewModel.hasFiatWallets = true
                }
                baseViewModel.dispatchEvent(ListRefreshEvent)
                return Unit
            }
            else -> {
                // True dispatches EuroToggleEvent and MicaToggleEvent with no list refresh; false
                // clears the fiat currency, the flag and the fiat wallets, then refreshes the
                // list.
                val isEnabled = event as Boolean
                if (isEnabled) {
                    baseViewModel.dispatchEvent(EuroToggleEvent)
                    baseViewModel.dispatchEvent(MicaToggleEvent)
                } else {
                    baseViewModel.fiatCurrency = null
                    baseViewModel.hasFiatWallets = false
                    baseViewModel.fiatWallets.clear()
                    baseViewModel.dispatchEvent(ListRefreshEvent)
                }
                // Sink branches return Unit, since only mapper, filter and reducer branches have a
                // meaningful result.
                return Unit
            }
        }
    }
}
