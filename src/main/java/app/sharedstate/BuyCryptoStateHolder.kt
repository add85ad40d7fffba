package app.sharedstate

import com.jalronex.domain.entities.data.buycrypto.BuyCryptoSharedState
import kotlinx.coroutines.flow.MutableStateFlow

class BuyCryptoStateHolder {

    /**
     * Starts as null; only setState replaces it, and nothing here resets it.
     */
    private val _state = MutableStateFlow<BuyCryptoSharedState?>(null)

    fun setState(newState: BuyCryptoSharedState) {
        _state.value = newState
    }
}
