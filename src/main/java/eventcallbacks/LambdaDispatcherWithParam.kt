package eventcallbacks

import app.sumsub.webview.ResolveToken
import app.sumsub.webview.SumsubWebViewModel
import app.sumsub.webview.TokenExpiredEvent

/**
 * A request's success callback that also holds the event it answers; kind picks the body.
 */
class LambdaDispatcherWithParam(
    private val kind: Int,
    private val owner: Any?,
    private val param: Any?
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            // The fresh access token answers the page's token request of the same id.
            29 -> (owner as SumsubWebViewModel).emitUiEvent(
                ResolveToken((param as TokenExpiredEvent).requestId, result as String)
            )
        }
    }
}
