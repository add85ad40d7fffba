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
                // The buy's Continue (ConfirmCheckoutCollector) shares the amounts as shown ("50 €", "≈ 0.001 BTC"):
                // the screen keeps them as typed and quoted, so the units come off (the challenge mediator's are bare).
                amountFrom = shared.amountFrom.removeSuffix(" " + shared.currencyFrom.symbol),
                amountTo = shared.amountTo.removePrefix("\u2248 ").removeSuffix(" " + shared.currencyTo.systemCode),
                intentAmount = shared.intentAmount,
            )
        }
        else -> throw IllegalArgumentException("No state reducer of kind $kind")
    }
}
