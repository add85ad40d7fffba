/*
 * Emits a single Unit signal into the view model's effects stream when invoked.
 */
package app.kyc2

class ZeroFeeFlowCoroutine(private val viewModel: ExchangeViewModel2) {

    suspend operator fun invoke() {
        viewModel.effects.emit(Unit)
    }
}
