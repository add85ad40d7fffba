/*
 * Posts ExchangeSuccessEffect with the request's exchange data when the exchange flow completes.
 */
package app.exchange8

/** Completion handler for exchange flow coroutine */
internal class CompletionHandlerLambda(private val viewModel: ExchangeChartViewModel, private val request: UpdateFiatWalletEvent, private val kind: Int) : Function1<Any, Any> {
    /**
     * Both kinds post the same effect; a non-zero kind casts p to Throwable first, so any other
     * input throws ClassCastException.
     */
    override fun invoke(p: Any): Any = when (kind) {
        0 -> viewModel.postEvent(ExchangeSuccessEffect(data = request.exchangeData))
        else -> { p as Throwable; viewModel.postEvent(ExchangeSuccessEffect(data = request.exchangeData)) }
    }
}
