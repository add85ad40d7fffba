/*
 * Clears the amount by emitting an empty AmountDiff effect.
 */
package app.buy.ui

class ClearAmountEmitter(private val viewModel: BuyAmountViewModel) {

    suspend operator fun invoke() {
        viewModel.effectFlow.emit(AmountDiff(""))
    }
}
