/*
 * Receives DialogEvents from the exchange WebView fragment. It stores the quote and, on success,
 * forwards the callback URL's parameters through the interactor's mediator. The outcome is emitted
 * as a ResultSuccess or ResultCancelled command.
 */
package app.exchange6

import android.net.Uri
import app.analytics.AnalyticsTracker
import app.flow5.MercuryoAdapterAccess
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData
import app.state.BaseState
import kotlinx.coroutines.CoroutineScope

class ExchangeWebViewViewModel(
    tracker: AnalyticsTracker,
    state: BaseState
) : BaseViewModel(
    tracker,state
) {
    /**
     * Filled only by DataEvent. If a SuccessEvent completes first, the read in ResultSuccess
     * throws.
     */
    lateinit var exchangeQuoteData: ExchangeQuoteData

    override fun handleEvent(event: BaseEvent) {
        when (val e = event as DialogEvent) {
            is DataEvent -> {
                exchangeQuoteData = e.exchangeQuoteData
            }
            is SuccessEvent -> {
                // Missing query parameters become empty strings. For
                // "...?address=A&merchant_transaction_id=T", sendCallback receives "A", "T" and
                // "".
                val uri = Uri.parse(e.url)
                // The interactor must implement MercuryoAdapterAccess, or the cast fails inside
                // the request.
                request(e) {
                    (interactor as MercuryoAdapterAccess).mercuryoAdapterMediator.sendCallback(
                        uri.getQueryParameter("address")?:"",
                        uri.getQueryParameter("merchant_transaction_id") ?: "",
                        uri.getQueryParameter("signature") ?: ""
                    )
                }.launchWithErrorHandler({
                    // The result handler reports success with the stored quote; the error handler
                    // reports ResultCancelled, so the fragment finishes either way.
                    emit(ResultSuccess(exchangeQuoteData))
                }, {
                    emit(ResultCancelled) })


            }

        }
    }

    private fun emit(command: DialogCommand) = emitUiEvent(command)

    /**
     * Runs the block as a request tied to the triggering event, through BaseEvent.request.
     */
    private fun request(event: BaseEvent, block: suspend CoroutineScope.() -> Any?) = event.request(request = block)
}
