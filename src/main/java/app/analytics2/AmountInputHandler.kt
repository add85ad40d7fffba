/*
 * Starts a background quote-tracking job for each new non-blank amount input, skipping an input
 * equal to the previous one.
 */
package app.analytics2

import kotlinx.coroutines.launch

class AmountInputHandler(private val viewModel: SwapViewModel) : suspend (String) -> Unit {
    override suspend fun invoke(p: String) {
        val inputLen = p.length
        // Only lengths 1 to 12 pass, so a 13-character input is ignored.
        if (1 <= inputLen && inputLen < 13 && !p.isBlank() && p != viewModel.lastInput) {
            viewModel.lastInput = p
            viewModel.scope.launch(
                viewModel.dispatchers.io,
                block = ExchangeQuoteTracker(viewModel, p)
            )
        }
    }
}
