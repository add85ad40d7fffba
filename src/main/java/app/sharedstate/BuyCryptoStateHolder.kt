package app.sharedstate

import com.jalronex.domain.entities.data.buycrypto.BuyCryptoSharedState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BuyCryptoStateHolder {

    /**
     * Starts as null; only setState replaces it, and nothing here resets it.
     */
    private val _state = MutableStateFlow<BuyCryptoSharedState?>(null)

    /** The current buy flow's shared state, null until the first setState. */
    val state: MutableStateFlow<BuyCryptoSharedState?> get() = _state

    fun setState(newState: BuyCryptoSharedState) {
        _state.value = newState
    }

    /** The dashboard's buy-access step's name for [setState]. */
    fun storeSharedState(newState: BuyCryptoSharedState) = setState(newState)

    /** The buy-crypto entry's name for [setState]. */
    fun set(newState: BuyCryptoSharedState) = setState(newState)

    /** [setState] under the name the trading screen hands a buy flow's state over by. */
    fun handle(newState: BuyCryptoSharedState) = setState(newState)

    private val _selectedWallet = MutableStateFlow<com.jalronex.domain.entities.data.wallet.WalletData?>(null)

    /** The wallet the buy was started from (the wallet details' buy button), null until one is picked. */
    val selectedWallet: StateFlow<com.jalronex.domain.entities.data.wallet.WalletData?> get() = _selectedWallet

    /** The buy starts from [wallet]: it is kept as the flow's wallet. */
    fun selectWallet(wallet: com.jalronex.domain.entities.data.wallet.WalletData) {
        _selectedWallet.value = wallet
    }
}
