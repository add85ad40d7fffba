package app.elbetra

import app.state.BaseState
import com.jalronex.domain.entities.data.currency.Currency.Crypto as CurrencyModel

/**
 * If isViewAssetsVisible is false, ElbeTraContent renders nothing at all.
 */
data class ElbeTraState(
    val currencyList: List<CurrencyModel>,
    val questions: List<FaqQuestion>,
    val isViewAssetsVisible: Boolean,
) : BaseState()
