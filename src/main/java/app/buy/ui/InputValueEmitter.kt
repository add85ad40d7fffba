/*
 * Forwards the typed text to the view model as an AmountDiff effect.
 */
package app.buy.ui

class InputValueEmitter(
    val viewModel: BuyAmountViewModel,
    val input: AmountFromInputEvent
) {
    suspend operator fun invoke() {
        viewModel.effectFlow.emit(AmountDiff(input.text))
    }
}
