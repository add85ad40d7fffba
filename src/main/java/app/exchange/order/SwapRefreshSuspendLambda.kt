/*
 * A coroutine body that asks the view model to watch the amount limits for the given
 * AmountUiModel.
 */
package app.exchange.order

import kotlinx.coroutines.CoroutineScope

class SwapRefreshSuspendLambda(
    val viewModel: SwapViewModel,
    val amountUiModel: AmountUiModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.watchAmountLimits(amountUiModel)
    }
}
