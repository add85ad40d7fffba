/*
 * Routes a callback value to BuySuccessViewModel by a fixed index: a loaded Transaction becomes a
 * state update through StateMapper, and the other indices send effects.
 */
package app.buy.success

import com.jalronex.domain.entities.data.transaction.Transaction

internal class ActionHandler(private val presenter: BuySuccessViewModel, private val index: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        // 0: transaction loaded, 1: loading failed, otherwise the effect is forwarded as is.
        when (index) {
            0 -> {
                val transaction = event as Transaction
                // With index 0 the event must be a Transaction, or the cast throws.
                presenter.updateState(StateMapper(presenter, transaction, 0))
            }
            // The event value is ignored here.
            1 -> with(presenter) { ShowConfirm.sendAction() }
            else -> with(presenter) { (event as ConfirmEvent2).sendAction() }
        }
    }
}
