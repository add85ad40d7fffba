package app.sharedstate

import app.coroutine2.ScopeHolder
import com.jalronex.domain.entities.data.currency.Currency
import kotlinx.coroutines.flow.MutableStateFlow

class CryptoStateHolder(
    applicationScope: ScopeHolder,
) {

    /**
     * Starts as null, so readers must handle having no currency.
     */
    private val _state = MutableStateFlow<SellCryptoSharedState?>(null)

    /**
     * The sell flow's shared state: the sell form emits the pair and amounts on submit, the
     * review and sell-method screens read them.
     */
    val state: MutableStateFlow<SellCryptoSharedState?> get() = _state

    /** [state] under the name the sell-method screen reads it by. */
    val transferState: MutableStateFlow<SellCryptoSharedState?> get() = _state
}

/** The sold crypto and the currency received, as the sell review reads them. */
val SellCryptoSharedState.crypto: Currency.Crypto get() = currencyFrom
val SellCryptoSharedState.currency: Currency get() = currencyTo
