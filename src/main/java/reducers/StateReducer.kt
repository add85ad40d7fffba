package reducers

import app.state.BaseState
import buyamount.BuyAmountState
import com.jalronex.domain.entities.data.buycrypto.BuyCryptoSharedState

/**
 * A state change of a buy-flow screen; [kind] 17 restores the buy amount screen from the buy
 * flow's shared state ([payload]): its currencies, amounts and the amount asked for.
 */
class StateReducer(private val kind: Int, private val payload: Any?) : (BaseState) -> BaseState {
    override fun invoke(state: BaseState): BaseState = when (kind) {
        17 -> {
            val shared = payload as BuyCryptoSharedState
            (state as BuyAmountState).copy(
                currencyFrom = shared.currencyFrom,
                currencyTo = shared.currencyTo,
                amountFrom = shared.amountFrom,
                amountTo = shared.amountTo,
                intentAmount = shared.intentAmount,
            )
        }
        else -> throw IllegalArgumentException("No state reducer of kind $kind")
    }
}
