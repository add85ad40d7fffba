package app.buy

import app.state.BaseState
import app.transaction.detail.TransactionState2
import com.jalronex.domain.enums.VengaLocale
import transaction.flow.SellExchangeSuccessState

/**
 * Puts the fetched [locale] into a screen's state, the state chosen by [kind]: 5 the transaction
 * details (TransactionState2), 10 the exchange result (SellExchangeSuccessState).
 */
class LocaleUpdater(
    private val locale: VengaLocale,
    private val kind: Int,
) : (BaseState) -> BaseState {
    override fun invoke(state: BaseState): BaseState = when (kind) {
        5 -> (state as TransactionState2).copy(vengaLocale = locale)
        10 -> (state as SellExchangeSuccessState).copy(vengaLocale = locale)
        else -> throw IllegalArgumentException("LocaleUpdater kind $kind is not a project case")
    }
}
