/*
 * Emits an empty AmountDiff effect, which clears the amount input.
 */
package app.buy.ui

class ClearInputEmitter(private val viewModel: BuyAmountViewModel) {

    suspend operator fun invoke() {
        viewModel.effectFlow.emit(AmountDiff(""))
    }
}
