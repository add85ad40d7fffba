/*
 * Turns a Unit callback into a view-model effect carrying the staking's currency: kind 0 sends
 * CurrencyEffect, 1 sends ConfirmEvent2, and any other kind sends AsyncEvent. The function always
 * returns Unit.
 */
package app.staking.confirm

import com.jalronex.domain.entities.data.staking.Staking

class CurrencyNavigator(
    val viewModel: StakingConfirmViewModel,
    val staking: Staking,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // A non-Unit argument makes this cast throw ClassCastException before any effect
                // is sent; the same holds in the other two branches.
                val p0 = p1 as Unit
                viewModel.sendEffect(CurrencyEffect(staking.currency))
            }
            1 -> {
                val p0 = p1 as Unit
                viewModel.sendEffect(ConfirmEvent2(staking.currency))
            }
            else -> {
                val p0 = p1 as Unit
                viewModel.sendEffect(AsyncEvent(staking.currency))
            }
        }
        return Unit
    }
}
