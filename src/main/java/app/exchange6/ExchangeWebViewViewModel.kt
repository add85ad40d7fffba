package app.exchange6

import android.net.Uri
import Ml.AnalyticsTracker
import app.flow5.MercuryoAdapterAccess
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData
import app.state.BaseState

class ExchangeWebViewViewModel(
    tracker: AnalyticsTracker,
    state: BaseState
) : BaseViewModel(
    tracker,state
) {
    /**
     * Set by DataEvent. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var exchangeQuoteData: ExchangeQuoteData

    override fun handleEvent(event: BaseEvent) {
        when (val e = event as DialogEvent) {
            is DataEvent -> {
                exchangeQuoteData = e.exchangeQuoteData
            }
            is SuccessEvent -> {
                val uri = Uri.parse(e.url)
                // Missing query parameters are sent as empty strings. Success emits ResultSuccess
                // and failure emits ResultCancelled, and both close the activity.
                request(e) {
                    (repository as MercuryoAdapterAccess).mercuryoAdapterMediator.sendCallback(
                        uri.getQueryParameter("address")?:"",
                        uri.getQueryParameter("merchant_transaction_id") ?: "",
                        uri.getQueryParameter("signature") ?: ""
                    )
                }.handle({
                    emit(ResultSuccess(exchangeQuoteData))
                }, {
                    emit(ResultCancelled) })


            }

        }
    }
}
