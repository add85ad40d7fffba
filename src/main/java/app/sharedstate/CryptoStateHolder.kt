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
    private val _state = MutableStateFlow<Currency.Crypto?>(null)
}
